/*
 * Contract for identity verification before logoff: the view extends the register view with a
 * success callback, and the presenter adds logoff.
 */
package com.galnonia.newsapp.ui.mine.setting.cancellationIdentityVerify;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.ui.mine.registerNew.RegisterContract;

public class IdentityVerifyContract {

    interface IdentityVerifyView extends RegisterContract.RegisterView {
        void onLogoffSucceeded();
    }

    interface IdentityVerifyPresenter extends Presenter {
        void logoff();
    }
}
