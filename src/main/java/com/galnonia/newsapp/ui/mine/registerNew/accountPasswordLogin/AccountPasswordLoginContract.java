/*
 * Declares the contract for account-password login: the view reports API errors and receives a
 * possibly null Login on success, and the presenter adds nothing to the base Presenter.
 */
package com.galnonia.newsapp.ui.mine.registerNew.accountPasswordLogin;

import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.bean.Login;

public interface AccountPasswordLoginContract {
    interface View2 extends com.galnonia.newsapp.base.PageView {

        void showError(ApiException e);

        void onLoginSuccess(@Nullable Login items);

    }

    interface Presenter extends com.galnonia.newsapp.base.Presenter {

    }

}
