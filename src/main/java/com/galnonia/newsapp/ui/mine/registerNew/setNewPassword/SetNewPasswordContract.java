/*
 * Contract for setting a new password: the presenter has no extra methods, and the view, a
 * PageView, receives the server reply through onPasswordSet.
 */
package com.galnonia.newsapp.ui.mine.registerNew.setNewPassword;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.BaseInfo;

public interface SetNewPasswordContract {

    public interface Presenter extends com.galnonia.newsapp.base.Presenter {

    }

    public interface View2 extends PageView {

        void onPasswordSet(BaseInfo info);
    }
}
