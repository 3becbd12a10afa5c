/*
 * Base fragment for the mine screens. It turns on immersion bar setup and, when views are bound,
 * looks up the content container. It also wires the back button to a throttled handler that hides
 * the soft keyboard and pops back.
 */
package com.galnonia.newsapp.ui.mine.common;

import android.view.View;
import android.widget.FrameLayout;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.lib.click.ClickThrottle;

public abstract class MineBaseFragment extends BaseFragment {
    protected View backButton;
    public FrameLayout contentContainer;

    @Override
    protected boolean shouldInitImmersionBar() {
        return true;
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);

        contentContainer = v.findViewById(R.id.content_container);
        // The layout must contain R.id.back, since the listener is set on the lookup result
        // without a null check.
        backButton = v.findViewById(R.id.back);
        backButton.setOnClickListener(V -> {
            handleBackClick(V);

        });
    }

    public void onBackClick(View view) {
        // A fast repeat tap is dropped before hideSoftInput, so a double tap pops only once.
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        hideSoftInput();
        popBack();
    }

    private void handleBackClick(View view) {
        onBackClick(view);
    }
}
