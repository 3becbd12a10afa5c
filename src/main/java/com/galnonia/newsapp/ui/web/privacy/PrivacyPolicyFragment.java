/*
 * Shows the privacy policy on top of the general web fragment, with a fixed title. On a load error
 * it may load a locally cached copy of the policy page instead of the error screen: this needs
 * "key_from_guide" to be false or absent and AppPrefs.getWelcomeInfo() to be non-null. In all
 * other cases the base error handling is used.
 */
package com.galnonia.newsapp.ui.web.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.network.NetworkConfig;
import com.galnonia.newsapp.ui.web.WebFragment;
import com.galnonia.newsapp.util.ui.HtmlFileCache;

import java.io.File;

import app.prefs.AppPrefs;

public class PrivacyPolicyFragment extends WebFragment {

    @NonNull
    public static PrivacyPolicyFragment createFromIntent(Intent intent) {
        // Extras are handed over unchanged as arguments; showErrorView later reads
        // "key_from_guide" from them and would fail if the intent carried no extras at all.
        Bundle bundle = intent.getExtras();
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showErrorView(WebView web_view) {
        boolean fromGuide = getArguments().getBoolean("key_from_guide");
        // outside the guide, show the cached copy of the policy page
        if (!fromGuide && AppPrefs.getWelcomeInfo() != null) {
            contentContainer.setVisibility(View.GONE);
            File file = HtmlFileCache.getCachedHtmlFile(NetworkConfig.getPrivacyPolicyUrl());
            String url = "file://" + file.getAbsolutePath();
            stateSwitchLayout.setVisibility(View.VISIBLE);
            web_view.loadUrl(url);
        } else {
            // Reached when opened from the guide or when no welcome info is stored.
            super.showErrorView(web_view);
        }
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(R.string.privacy_policy_title);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press to the default handling.
        return false;
    }
}
