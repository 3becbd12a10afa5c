/*
 * Presenter for the About view that only hands the view to BasePresenter; doSubscribe is empty, so
 * it starts no request of its own.
 */
package com.galnonia.newsapp.ui.mine.setting.adbout;

import com.galnonia.newsapp.base.BasePresenter;

public class AboutPresenterImpl extends BasePresenter<AboutContract.AboutView> implements AboutContract.AboutPresenter {

    public AboutPresenterImpl(AboutContract.AboutView view) {
        super(view);
    }

    @Override
    public void doSubscribe() {
    }

}
