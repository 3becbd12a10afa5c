/*
 * Presenter for identity verification that adds nothing of its own: all behaviour comes from
 * RegisterPresenter, typed to this screen's view.
 */
package com.galnonia.newsapp.ui.mine.registerNew.identityVerify;

import com.galnonia.newsapp.ui.mine.registerNew.RegisterPresenter;

public class IdentityVerifyPresenter extends RegisterPresenter<IdentityVerifyContract.View2> implements IdentityVerifyContract.Presenter {

    public IdentityVerifyPresenter(IdentityVerifyContract.View2 view) {
        super(view);
    }
}
