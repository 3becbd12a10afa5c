/*
 * Animates Android views for reveal and dismiss effects: it grows or shrinks a view's layout
 * height, slides a view vertically through its translation, rotates it, and morphs a second view
 * out of or back into the bounds of a first one. Per-view state lives in two view tags.
 * tag_animation_done is false while an expand, collapse or rotation runs, and a new call of any of
 * the three is ignored until that one ends or is cancelled. tag_slide_state holds one of the
 * STATE_ constants so slideIn and slideOut start only when the view is moving the other way. The
 * FrameLayout morphs run five parallel 300 ms ValueAnimators on one shared LayoutParams object,
 * while the Animation-based grow and shrink change only how the view is drawn, not its layout.
 */
package com.galnonia.newsapp.util.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;

import display.DisplayUtils;

/**
 * Animation helpers for view transitions, show/hide, expand/collapse, and crossfade.
 */
public class ViewAnimations {

    // View states for animation.
    static final int STATE_SHOWN = 1;
    static final int STATE_HIDDEN = 2;
    static final int STATE_SHOWING = 3;
    static final int STATE_HIDING = 4;
    /**
     * Used by the expand, collapse and rotation methods; the slide and morph methods pass the same
     * 300 ms as a literal, so changing this alone leaves them unchanged.
     */
    static final int ANIMATION_DURATION_MS = 300;

    /**
     * Performs crossfade animation from view1 to view2.
     * @param view1 with alpha going from 1 to 0.
     * @param view2 with alpha going from 0 to 1.
     * @param getFrameAnimation information about current state of the morphing process.
     */
    private static void crossfadeToTarget(View view1, View view2, ValueAnimator getFrameAnimation) {
        // In expandFromOriginWithListener the value runs from 0 to 1, so at 0.25 view1 is at alpha
        // 0.75 and view2 at 0.25. The width, height and margin updaters only change the params
        // object, and this requestLayout on each frame is what applies them to the screen.
        float progress = (Float) getFrameAnimation.getAnimatedValue();
        view1.setAlpha(1 - progress);
        view2.setAlpha(progress);
        view2.requestLayout();
    }

    /**
     * Shrinks the target view back into the bounds of the origin view and hides it at the end.
     */
    public static void collapseIntoOrigin(final View v1, final View v2, @Nullable Animator.AnimatorListener listener) {
        // v2 must be a direct child of a FrameLayout or this cast throws. All four layout updaters
        // below write into this same params object.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)v2.getLayoutParams();

        // Decelerating interpolator shared by all animators below
        final DecelerateInterpolator interpolator = new DecelerateInterpolator();

        // The reverse of expandFromOriginWithListener: v2 starts as wide as the screen and ends as
        // wide as v1.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(DisplayUtils.getScreenWidth(v2.getContext()), v1.getWidth());
        widthAnimator.addUpdateListener(animation -> {
            applyWidthShrink(layoutParams, animation);
        });

        widthAnimator.setInterpolator(interpolator);
        widthAnimator.setDuration(300).start();

        // Starts from the full height of v2's parent and ends at v1's height.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(((View)v2.getParent()).getHeight(), v1.getHeight());
        heightAnimator.addUpdateListener(animation -> {
            applyHeightShrink(layoutParams, animation);
        });

        heightAnimator.setInterpolator(interpolator);
        heightAnimator.setDuration(300).start();

        int position[] = new int[2];
        // Window coordinates are used directly as margins, so v2 lands over v1 only when v2's
        // parent starts at the window's top-left corner.
        v1.getLocationInWindow(position);

        // The left margin goes from 0 to v1's x position. The updater used here only copies the
        // animated value, the same as applyLeftMarginIn.
        ValueAnimator leftAnimator = ValueAnimator.ofInt(0, position[0]);
        leftAnimator.addUpdateListener(animation -> {
            applyLeftMarginOut(layoutParams, animation);
        });

        leftAnimator.setInterpolator(interpolator);
        leftAnimator.setDuration(300).start();

        // The top margin goes from 0 to v1's y position. The updater used here only copies the
        // animated value, the same as applyTopMarginOut.
        ValueAnimator topAnimator = ValueAnimator.ofInt(0, position[1]);
        topAnimator.addUpdateListener(animation -> {
            applyTopMarginIn(layoutParams, animation);
        });

        topAnimator.setInterpolator(interpolator);
        topAnimator.setDuration(300).start();

        // Running from 1 to 0 reverses the crossfade: v2 fades out while v1 fades back in. Its
        // per-frame requestLayout also applies the size and margin changes made by the other four
        // animators.
        ValueAnimator getFrameAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        getFrameAnimator.addUpdateListener(animation -> {
            crossfadeToOrigin(v1, v2, animation);
        });

        getFrameAnimator.setInterpolator(interpolator);
        // Only this animator forwards to the caller's listener. All five animators share the same
        // duration, so its end marks the end of the whole morph.
        getFrameAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Without GONE, v2 would stay in the FrameLayout at v1's size with alpha 0 and
                // could still receive touches.
                v2.setVisibility(View.GONE);

                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            // Cancel and repeat are not passed to the caller's listener, and a cancel leaves v2
            // visible at whatever size it had reached.
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        getFrameAnimator.setDuration(300).start();
    }

    // -------------------------------------------------------------------------
    // Utilities
    // -------------------------------------------------------------------------

    /**
     * Checks if system animations are enabled.
     * @return true if animations are enabled.
     */
    public static boolean areAnimationsEnabled() {

        boolean areAnimationsEnabled = true;
        // ValueAnimator.areAnimatorsEnabled exists only from API 26. Older devices always report
        // true, even if the animator duration scale is set to zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            areAnimationsEnabled = ValueAnimator.areAnimatorsEnabled();
        }
        return areAnimationsEnabled;
    }

    /**
     * Expands a view to a given height.
     * @param v target view.
     * @param height final height in pixels.
     */
    public static void expandHeight(final View v, int height) {
        expandHeightWithListener(v, height, null);
    }

    /**
     * Expands the view height with a listener.
     * @param v target view.
     * @param getFrameHeight final height.
     * @param listener optional listener for Animator events.
     */
    public static void expandHeightWithListener(final View v, int getFrameHeight, final Animator.AnimatorListener listener) {
        // A false tag means a height or rotation animation is still running on this view, so the
        // call returns without doing anything. A missing tag (never animated) or true lets it
        // continue. The cast unboxes the stored Boolean.
        Object tag_g = v.getTag(R.id.tag_animation_done);
        if (tag_g != null && ((boolean)tag_g) == false) return;
        // getAnimation returns only a legacy view Animation, such as one started by
        // growFromOriginWithListener. It is cancelled here so it does not draw over the height
        // change.
        final Animation an = v.getAnimation();
        if (an != null) {
            an.cancel();
        }

        // Always starts from 0, not from the current height. Expanding a half-open view first
        // snaps it shut, then grows it to getFrameHeight, for example 0 to 200 px over 300 ms.
        ValueAnimator anim = ValueAnimator.ofInt(0, getFrameHeight);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyExpandHeight(v, valueAnimator);
            }
        });

        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The view becomes visible as the first frame starts, which reverses the GONE left
                // by a collapse. The busy flag is set at the same moment.
                v.setVisibility(View.VISIBLE);
                v.setTag(R.id.tag_animation_done, false);
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is cleared on both end and cancel, so an interrupted animation does not
                // block later calls on this view.
                v.setTag(R.id.tag_animation_done, true);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }


            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }


            @Override
            public void onAnimationCancel(Animator animation) {
                v.setTag(R.id.tag_animation_done, true);
                if (listener != null) {
                    listener.onAnimationCancel(animation);
                }
            }
        });

        anim.setTarget(v);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(ANIMATION_DURATION_MS).start();

    }

    /**
     * Collapses the view height until hidden.
     * @param v target view.
     * @param listener optional listener for Animator events.
     */
    public static void collapseHeightWithListener(final View v, final Animator.AnimatorListener listener) {
        Object tag_g = v.getTag(R.id.tag_animation_done);
        if (tag_g != null && ((boolean)tag_g) == false) return;
        final Animation an = v.getAnimation();
        if (an != null) {
            an.cancel();
        }

        // Starts from the current laid-out height. A view not yet measured has height 0 here, so
        // nothing visibly moves, but it still ends GONE.
        ValueAnimator anim = ValueAnimator.ofInt(v.getHeight(), 0);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyCollapseHeight(v, valueAnimator);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                v.setTag(R.id.tag_animation_done, false);
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                // Afterwards the layout height stays at 0. A later expandHeight restores it,
                // because it writes an explicit height on every frame.
                v.setVisibility(View.GONE);
                v.setTag(R.id.tag_animation_done, true);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }


            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }


            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled collapse still hides the view, even though its height stopped
                // partway.
                v.setVisibility(View.GONE);
                v.setTag(R.id.tag_animation_done, true);
                if (listener != null) {
                    listener.onAnimationCancel(animation);
                }
            }

        });

        anim.setTarget(v);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(ANIMATION_DURATION_MS).start();

    }


    /**
     * Slides a view in (translationY to 0).
     * @param v target view.
     */
    public static void slideIn(final View v) {
        Object stateObj = v.getTag(R.id.tag_slide_state);
        // Slides in only when no slide has been recorded yet or the view is hidden or hiding.
        // Repeated calls while shown or showing are ignored.
        if (stateObj == null || (int)stateObj == STATE_HIDDEN || (int)stateObj == STATE_HIDING) {
            v.clearAnimation();
            ObjectAnimator anim;
            // Starting from the current translationY lets a slide-in that interrupts a
            // half-finished slide-out continue from where it stopped. It still takes the full 300
            // ms however short the remaining distance is.
            anim = ObjectAnimator.ofFloat(v, "translationY", v.getTranslationY(), 0);
            anim.setDuration(300);
            // With auto-cancel, a later translationY ObjectAnimator on the same view cancels this
            // one, so slideOut can reverse a slide-in midway.
            anim.setAutoCancel(true);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    v.setTag(R.id.tag_slide_state, STATE_SHOWING);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setTag(R.id.tag_slide_state, STATE_SHOWN);
                }

                // Cancelling records SHOWN even if the view stopped partway, so a following
                // slideOut is accepted and a following slideIn is ignored.
                @Override
                public void onAnimationCancel(Animator animation) {
                    v.setTag(R.id.tag_slide_state, STATE_SHOWN);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.start();
        }
    }

    /**
     * Slides a view out (translationY to its own height).
     * @param v target view.
     */
    public static void slideOut(final View v) {
        Object stateObj = v.getTag(R.id.tag_slide_state);
        // The mirror of the slideIn guard: slides out only when no state is recorded or the view
        // is shown or showing.
        if (stateObj == null || (int)stateObj == STATE_SHOWN || (int)stateObj == STATE_SHOWING) {
            v.clearAnimation();
            ObjectAnimator anim;
            // Moves the view down by its own height; for example, a 56 px bar at translation 0
            // ends at 56 and sits fully below its laid-out position.
            anim = ObjectAnimator.ofFloat(v, "translationY", v.getTranslationY(), v.getHeight());
            anim.setDuration(300);
            anim.setAutoCancel(true);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    v.setTag(R.id.tag_slide_state, STATE_HIDING);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setTag(R.id.tag_slide_state, STATE_HIDDEN);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // As in slideIn, a cancel records the end state even though the view may be
                    // only partly off screen.
                    v.setTag(R.id.tag_slide_state, STATE_HIDDEN);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.start();
        }
    }

    /**
     * Update collapse height.
     */
    private static void applyCollapseHeight(View view, ValueAnimator animation) {

        // The cast requires an int animator; both height methods create one with ofInt.
        // setLayoutParams asks for a new layout, so each frame changes the view's real height and
        // not only its drawing.
        int height = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Update the crossfade back from the second view to the first.
     */
    private static void crossfadeToOrigin(View v1, View v2, ValueAnimator getFrameAnimation) {

        // The same math as crossfadeToTarget; the direction comes only from collapseIntoOrigin
        // running its value from 1 to 0.
        float progress = (Float) getFrameAnimation.getAnimatedValue();
        v1.setAlpha(1 - progress);
        v2.setAlpha(progress);
        v2.requestLayout();

    }

    /**
     * Update expand height.
     */
    private static void applyExpandHeight(View view, ValueAnimator animation) {

        int height = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Update top margin for exit.
     */
    private static void applyTopMarginOut(FrameLayout.LayoutParams params, ValueAnimator animation) {

        // Used by expandFromOriginWithListener to move v2's top edge from v1's y position up to 0.
        // Like the other margin and size updaters, it does not request a layout itself.
        params.topMargin = (Integer)animation.getAnimatedValue();

    }

    /**
     * Expands from origin view to target view.
     * @param v1 source origin.
     * @param v2 target view.
     */
    public static void expandFromOrigin(final View v1, final View v2) {
        expandFromOriginWithListener(v1, v2, null);
    }

    /**
     * Expands from origin view to target view with listener.
     * @param v1 source origin.
     * @param v2 target view.
     * @param listener optional listener for Animator events.
     */
    public static void expandFromOriginWithListener(final View v1, final View v2, @Nullable Animator.AnimatorListener listener) {
        // The same FrameLayout child requirement as collapseIntoOrigin; the four updaters share
        // this params object.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)v2.getLayoutParams();

        // The end size is the full screen width and the full height of v2's parent, with both
        // margins at 0, so v2 ends up filling its parent.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(v1.getWidth(), DisplayUtils.getScreenWidth(v2.getContext()));
        widthAnimator.addUpdateListener(animation -> {
            applyWidthGrow(layoutParams, animation);
        });

        widthAnimator.setInterpolator(new DecelerateInterpolator());
        widthAnimator.setDuration(300).start();

        ValueAnimator heightAnimator = ValueAnimator.ofInt(v1.getHeight(), ((View)v2.getParent()).getHeight());
        heightAnimator.addUpdateListener(animation -> {
            applyHeightGrow(layoutParams, animation);
        });

        heightAnimator.setInterpolator(new DecelerateInterpolator());
        heightAnimator.setDuration(300).start();

        int position[] = new int[2];
        // The window position of v1 becomes the starting margins, which matches v1 only when v2's
        // parent starts at the window origin.
        v1.getLocationInWindow(position);

        ValueAnimator leftAnimator = ValueAnimator.ofInt(position[0], 0);
        leftAnimator.addUpdateListener(animation -> {
            applyLeftMarginIn(layoutParams, animation);
        });

        leftAnimator.setInterpolator(new DecelerateInterpolator());
        leftAnimator.setDuration(300).start();

        ValueAnimator topAnimator = ValueAnimator.ofInt(position[1], 0);
        topAnimator.addUpdateListener(animation -> {
            applyTopMarginOut(layoutParams, animation);
        });

        topAnimator.setInterpolator(new DecelerateInterpolator());
        topAnimator.setDuration(300).start();

        // The caller's listener is attached only to this crossfade animator; with equal durations
        // its end coincides with the size and margin animators.
        ValueAnimator getFrameAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        getFrameAnimator.addUpdateListener(animation -> {
            crossfadeToTarget(v1, v2, animation);
        });

        if (listener != null) {
            getFrameAnimator.addListener(listener);
        }
        getFrameAnimator.setInterpolator(new DecelerateInterpolator());
        getFrameAnimator.setDuration(300).start();
    }


    /**
     * Update grow width.
     */
    private static void applyWidthGrow(FrameLayout.LayoutParams params, ValueAnimator animation) {

        // The new width appears on screen only when crossfadeToTarget calls requestLayout in the
        // same frame.
        params.width = (Integer)animation.getAnimatedValue();
    }

    /**
     * Update grow height.
     */
    private static void applyHeightGrow(FrameLayout.LayoutParams params, ValueAnimator animation) {

        params.height = (Integer)animation.getAnimatedValue();
    }

    /**
     * Update top margin for enter.
     */
    private static void applyTopMarginIn(FrameLayout.LayoutParams params, ValueAnimator animation) {

        params.topMargin = (Integer)animation.getAnimatedValue();

    }

    /**
     * Update width shrink.
     */
    private static void applyWidthShrink(FrameLayout.LayoutParams params, ValueAnimator animation) {

        params.width = (Integer)animation.getAnimatedValue();
    }

    /*
  Update height shrink.
   */
    private static void applyHeightShrink(FrameLayout.LayoutParams params, ValueAnimator animation) {

        params.height = (Integer)animation.getAnimatedValue();
    }

    /**
     * Update left margin for exit.
     */
    private static void applyLeftMarginOut(FrameLayout.LayoutParams params, ValueAnimator animation) {

        params.leftMargin = (Integer)animation.getAnimatedValue();
    }

    /**
     * Update left margin for enter.
     */
    private static void applyLeftMarginIn(FrameLayout.LayoutParams params, ValueAnimator animation) {

        params.leftMargin = (Integer)animation.getAnimatedValue();
    }

    /**
     * Collapses with no listener; the same busy-tag guard applies.
     */
    public static void collapseHeight(View view) {
        collapseHeightWithListener(view, null);
    }

    public static void animateRotation(View view, float startDegree, float targetDegree) {
        // Rotation shares the busy tag with expand and collapse, so a running height animation on
        // this view makes the rotation call do nothing, and the reverse also holds.
        Object tag_g = view.getTag(R.id.tag_animation_done);
        if (tag_g != null && ((boolean)tag_g) == false) return;

        Animation an = view.getAnimation();
        if(an != null) {
            an.cancel();
        }
        // Starts from startDegree, not from the view's current rotation, so a view at another
        // angle jumps there first; for example, (0, 180) turns an arrow to point the other way.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", startDegree, targetDegree);
        rotate.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setTag(R.id.tag_animation_done, false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTag(R.id.tag_animation_done, true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setTag(R.id.tag_animation_done, true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setDuration(ANIMATION_DURATION_MS).start();
    }

    public static void growFromOrigin(final View v1, final View v2) {
        growFromOriginWithListener(v1, v2, null);
    }

    /**
     * Uses the legacy Animation framework, which changes only how v2 is drawn. v2 keeps its real
     * size and position throughout, and its click area never moves.
     */
    public static void growFromOriginWithListener(final View v1, final View v2, @Nullable Animation.AnimationListener listener) {
        v2.clearAnimation();

        // Scale from the origin's size up to the target's own size.
        ScaleAnimation scale;
        // The start scale is v1's size over v2's size; for example, a 100 px wide v1 and a 400 px
        // wide v2 give 0.25. This constructor scales around v2's top-left corner. v2 must already
        // be laid out, because zero width or height makes the float ratio infinite.
        scale = new ScaleAnimation(v1.getWidth()*1.0f/v2.getWidth(),
                1.0f,
                v1.getHeight()*1.0f/v2.getHeight(),
                1.0f);
        int position[] = new int[2];
        v1.getLocationInWindow(position);

        int position1[] = new int[2];
        v2.getLocationInWindow(position1);

        // Offsets v2 by the window distance between the two top-left corners. Together with the
        // top-left scale, the first frame draws v2 exactly over v1.
        TranslateAnimation thisTrans = new TranslateAnimation(position[0] - position1[0],
                0,
                position[1] - position1[1],
                0);

        // true makes the scale and translate share one decelerate interpolator and one duration.
        AnimationSet animationSetTrans = new AnimationSet(true);
        animationSetTrans.addAnimation(scale);
        animationSetTrans.addAnimation(thisTrans);
        animationSetTrans.setInterpolator(new DecelerateInterpolator());
        animationSetTrans.setDuration(300);
        // No fill-after, so when it ends v2 is drawn at its own layout again, which is the state
        // it was growing toward.
        animationSetTrans.setFillAfter(false);

        if (listener != null) {
            animationSetTrans.setAnimationListener(listener);
        }

        v2.startAnimation(animationSetTrans);
    }

    public static void shrinkIntoOrigin(final View v1, final View v2, @Nullable Animation.AnimationListener listener) {
        // Stop any current animation.
        v2.clearAnimation();

        // Scale from the target's own size down to the origin's size.
        ScaleAnimation scale;
        // The reverse of growFromOriginWithListener: from full size down to v1's size, again
        // scaled around v2's top-left corner.
        scale = new ScaleAnimation(1.0f,
                v1.getWidth()*1.0f/v2.getWidth(),
                1.0f,
                v1.getHeight()*1.0f/v2.getHeight());
        int position[] = new int[2];
        v1.getLocationInWindow(position);

        int position1[] = new int[2];
        v2.getLocationInWindow(position1);

        TranslateAnimation thisTrans = new TranslateAnimation(0,
                position[0] - position1[0],
                0,
                position[1] -position1[1] );
        // The fade makes v2 disappear as it reaches v1. Because fill-after is off, v2 is drawn at
        // full size and opacity again when the animation ends unless the caller's listener hides
        // it.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet animationSetTrans = new AnimationSet(true);
        animationSetTrans.addAnimation(scale);
        animationSetTrans.addAnimation(thisTrans);
        animationSetTrans.addAnimation(alphaAnimation);
        animationSetTrans.setInterpolator(new DecelerateInterpolator());
        // The listener is passed without a null check, so a null listener just means no callbacks.
        animationSetTrans.setAnimationListener(listener);
        animationSetTrans.setDuration(300);
        animationSetTrans.setFillAfter(false);
        v2.startAnimation(animationSetTrans);
    }
}
