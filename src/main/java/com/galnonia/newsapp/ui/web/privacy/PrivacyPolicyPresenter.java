/*
 * Reuses the news detail presenter unchanged for the privacy policy view.
 */
package com.galnonia.newsapp.ui.web.privacy;

import com.galnonia.newsapp.ui.web.NewsDetailPresenterImpl;
import com.galnonia.newsapp.ui.web.WebContract;

public class PrivacyPolicyPresenter extends NewsDetailPresenterImpl {

    public PrivacyPolicyPresenter(WebContract.NewsDetailView view) {
        super(view);
    }
}
