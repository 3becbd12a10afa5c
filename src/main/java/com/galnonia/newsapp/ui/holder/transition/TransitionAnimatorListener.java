/*
 * Forwards the end or cancellation of a transition animation to the owning VideoTransitionHelper,
 * passing along the overlay view so the owner can remove it.
 */
package com.galnonia.newsapp.ui.holder.transition;

import android.animation.Animator;

class TransitionAnimatorListener implements Animator.AnimatorListener {

    final TransitionPreDrawListener preDrawListener;

    TransitionAnimatorListener(TransitionPreDrawListener transitionPreDrawListener) {
        preDrawListener = transitionPreDrawListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        preDrawListener.owner.onTransitionEnd(preDrawListener.mask);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancellation runs the same cleanup as a normal end, so playback is still handed over
        // when the animation is cut short.
        preDrawListener.owner.onTransitionEnd(preDrawListener.mask);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
