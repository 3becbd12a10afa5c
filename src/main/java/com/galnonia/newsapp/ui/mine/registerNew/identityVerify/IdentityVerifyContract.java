/*
 * Declares the presenter and view contracts for identity verification; the view reuses the
 * register view contract unchanged.
 */
package com.galnonia.newsapp.ui.mine.registerNew.identityVerify;

import com.galnonia.newsapp.ui.mine.registerNew.RegisterContract;

public class IdentityVerifyContract {

    interface Presenter extends com.galnonia.newsapp.base.Presenter {
    }

    interface View2 extends RegisterContract.RegisterView {

    }
}
