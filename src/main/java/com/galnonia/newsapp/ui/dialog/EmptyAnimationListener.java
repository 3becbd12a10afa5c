package com.galnonia.newsapp.ui.dialog;

import android.view.animation.Animation;

import p8.e_2;

/**
 * No-op base so subclasses override only the callbacks they need.
 */
public class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(@e_2 Animation animation) {
    }

    @Override
    public void onAnimationEnd(@e_2 Animation animation) {
    }

    @Override
    public void onAnimationRepeat(@e_2 Animation animation) {
    }
}
