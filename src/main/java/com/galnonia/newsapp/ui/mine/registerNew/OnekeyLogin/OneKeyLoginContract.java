/*
 * Empty view and presenter marker interfaces that type OneKeyLoginPresenter and the view it is
 * built with.
 */
package com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.base.Presenter;

public interface OneKeyLoginContract {
    interface OneKeyLoginView extends PageView {  }
    interface OneKeyLoginPresenterView extends Presenter {   }

}
