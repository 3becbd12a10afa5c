/*
 * Rating prompt built on the guide dialog. showIfNeeded reuses the shared once-per-process key set
 * and the persisted flag under its own key, and the layout comes from a fixed resource instead of
 * arguments. onBindView wires three buttons, and each handler first drops rapid repeat clicks
 * through ClickThrottle. Rate opens the store page for this package, later only dismisses, and
 * never hands LoginGate an action that opens the feedback page; all three then dismiss.
 */
package com.galnonia.newsapp.ui.dialog.guide;

import android.os.Bundle;
import android.view.View;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;

import app.cache.LoginGate;

import cn.bratetia.android.util.MarketLauncher;

import cn.bratetia.android.util.AppContext;

public class RatingPopupFragment extends NoviceGuideFragment {
    protected View rateButton;
    protected View laterButton;
    protected View neverButton;
    
    /**
     * The arguments bundle stays empty because getLayoutId is overridden and never reads the
     * inherited layout key.
     */
    public static RatingPopupFragment newInstance() {

        Bundle args = new Bundle();

        RatingPopupFragment fragment = new RatingPopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void showIfNeeded(BaseFragment baseFragment) {
        String guideKey = "guide_rating_cont";
        // Same check, clear, show and record sequence as showGuideOnce, but it shows this fragment
        // rather than a generic guide.
        if (!shownGuideKeys.contains(guideKey)) {
            if (shouldShowGuide(guideKey)) {
                clearGuideShown(guideKey);
                newInstance().show(baseFragment.getChildFragmentManager(), baseFragment.getClass().getSimpleName());
            }
            shownGuideKeys.add(guideKey);
        }
    }

    /**
     * The empty override stops the parent's tap-anywhere dismissal, so only the buttons close the
     * popup.
     */
    @Override
    public void onClick(View v) {

    }
    
    public void onLaterClick(View view) {
        // A throttled click returns before dismiss, so the popup stays open.
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        dismiss();
    }

    public void onRateClick(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        // The application's own package name is passed, so the store opens this app's entry.
        MarketLauncher.INSTANCE.openAppStore(requireContext(), AppContext.getApp().getPackageName());
        dismiss();
    }

    public void onNeverClick(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        // dismiss is called right after the action is handed to LoginGate, without waiting for it
        // to run.
        LoginGate.requireLogin(() -> markRatingPrompted());
        dismiss();
    }

    @Override
    public void onBindView(View realContentView) {
        super.onBindView(realContentView);
        // Each id must exist in the layout; a null result would make the setOnClickListener call
        // below throw.
        rateButton = realContentView.findViewById(R.id.rate_button);
        laterButton = realContentView.findViewById(R.id.later_button);
        neverButton = realContentView.findViewById(R.id.never_button);
        rateButton.setOnClickListener(this::onRateButtonClicked);
        laterButton.setOnClickListener(this::onLaterButtonClicked);
        neverButton.setOnClickListener(this::onNeverButtonClicked);
    }

    private void onRateButtonClicked(View view) {
        onRateClick(view);
    }

    private void onLaterButtonClicked(View view) {
        onLaterClick(view);
    }

    private void onNeverButtonClicked(View view) {
        onNeverClick(view);
    }

    /**
     * Only opens the feedback page; nothing is stored here.
     */
    private static void markRatingPrompted() {
        PageJumper.openFeedback();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rating_popup;
    }
}
