/*
 * Contract for the forgot-password screen: the view reuses the registration view callbacks, and
 * the presenter adds nothing to the base Presenter.
 */
package com.galnonia.newsapp.ui.mine.registerNew.forgetPassword;

import com.galnonia.newsapp.ui.mine.registerNew.RegisterContract;

/**
 * <b>功能描述：</b>忘记密码<br>
 */
public interface ForgetPasswordContract {

    interface View2 extends RegisterContract.RegisterView {
    }

    interface Presenter extends com.galnonia.newsapp.base.Presenter {
    }
}
