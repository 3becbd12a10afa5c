/*
 * On a pre-draw pass, slides two parts of the transition overlay vertically over 350 ms with
 * deceleration: the top container by transitionTop and the bottom image by transitionBottom. One
 * TransitionAnimatorListener is shared by both animations and reports to the owner with the mask
 * view.
 */
package com.galnonia.newsapp.ui.holder.transition;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final VideoTransitionHelper owner;
    final View mask;
    final View top;
    final int transitionTop;
    final View bottom;
    final int transitionBottom;

    @Override
    public boolean onPreDraw() {
        // The same listener is attached to both animators, so the owner's onTransitionEnd runs
        // once for each of them. Its parent check stops the overlay removal from running a second
        // time.
        TransitionAnimatorListener listener = new TransitionAnimatorListener(this);
        top.animate().translationY(transitionTop).setDuration(350L)
                .setInterpolator(new DecelerateInterpolator()).setListener(listener).start();
        bottom.animate().translationY(transitionBottom).setDuration(350L)
                .setInterpolator(new DecelerateInterpolator()).setListener(listener).start();
        // Returning true lets the current frame draw.
        return true;
    }

    TransitionPreDrawListener(VideoTransitionHelper videoTransitionHelper, View overlay, View container, int translationY, View image_bottom, int bottomTranslationY) {
        owner = videoTransitionHelper;
        mask = overlay;
        top = container;
        transitionTop = translationY;
        bottom = image_bottom;
        transitionBottom = bottomTranslationY;
    }
}
