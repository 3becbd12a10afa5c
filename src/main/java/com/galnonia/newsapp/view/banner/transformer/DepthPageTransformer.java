/*
 * Sets alpha, offset and scale on each page from its position, where 0 is centred and 1 is one
 * page to the right.
 */
package com.galnonia.newsapp.view.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The leaving page fades and shrinks behind the coming one.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        // Pages up to centre, or one page right and beyond, are drawn normally; those past -1 or 1
        // are invisible.
        if (position <= 0 || position >= 1) {
            view.setAlpha(position < -1 || position > 1 ? 0 : 1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else {
            // At 0.5, alpha is 0.5 and scale is 0.75 + 0.25 * 0.5 = 0.875. The half-width left
            // shift cancels the pager's scroll, so the page stays in place.
            view.setAlpha(1 - position);
            view.setTranslationX(view.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
