/*
 * No-op Animation.AnimationListener whose three callbacks ignore their argument, so a subclass
 * overrides only the events it needs and a null animation is tolerated.
 */
package com.galnonia.newsapp.ui.dialog;

import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(@Nullable Animation animation) {
    }

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {
    }
}
