/*
 * A LinearLayout that inflates its own row, shows one line of text at a time from a small list,
 * and rotates through that list with a slide-and-fade animation while it is attached to a window.
 * bindCard resets the list and index, replaces the children with a freshly inflated row and looks
 * up the text views. Attaching posts switchRunnable after displayDuration, and animateSwitch then
 * slides and fades firstText out. Part way through, animateCollapse slides secondText in and, when
 * it ends, schedules the next switch. Both animations share index, which only grows between binds,
 * so every lookup wraps it with modulo the list size.
 */
package com.galnonia.newsapp.ui.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.CardBody;

import java.util.ArrayList;

public class KuaiXunEntranceLayout extends LinearLayout {
    public KuaiXunEntranceLayout(Context context) {
        super(context);
    }

    public KuaiXunEntranceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiXunEntranceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Milliseconds each line stays before the next switch is posted; slideDuration and
     * fadeDuration time the two slides and the fade, also in milliseconds.
     */
    private final int displayDuration = 3000;
    private final int slideDuration = 500;
    private final int fadeDuration = 500;
    /**
     * bindCard clears this before each bind; startAutoSwitch schedules only when it holds more
     * than one entry, and setNextText does nothing while it is empty.
     */
    private final ArrayList<String> texts = new ArrayList<>();
    /**
     * Position of the shown line, advanced once per switch and wrapped in setNextText, so with
     * three texts an index of 4 shows texts.get(1).
     */
    private int index;

    public ImageView imageView;
    public TextView firstText;
    public TextView secondText;
    public TextView contentText;

    /**
     * Kept as a single instance so removeCallbacks in stopAutoSwitch cancels exactly what
     * postDelayed queued.
     */
    private final Runnable switchRunnable = () -> animateSwitch();

    public void bindCard(Context context, CardBody contObject) {
        texts.clear();
        index = 0;
        ArrayList<CardBody> list = contObject.getChildList();
        if (list != null && list.size() > 0) {
            // The bound caps the walk at the first five child cards even when the list is longer.
            for (int i = 0; i < Math.min(list.size(), 5); i++) {
            }
        }

        // Drops the previously inflated row so that rebinding does not stack copies; bindViews
        // must follow, or the TextView fields keep pointing at the removed children.
        removeAllViews();
        // Inflated with no parent, so the XML root's layout params are not applied and addView
        // gives it default LinearLayout params.
        addView((LinearLayout) LayoutInflater.from(context).inflate(R.layout.Z5, null, false));
        bindViews(this);

        // Shows texts.get(0) in firstText before any animation; with an empty list the TextView
        // keeps the layout's text.
        setNextText(firstText);
        contentText.setText("3月8日，A股高开低走，尾盘加速暴跌。" +
                "其中，上证指数跌超2%，再度其中，上证指数跌超…");
    }

    public void bindViews(View view) {
        imageView = view.findViewById(R.id.w3);
        firstText = view.findViewById(R.id.Y);
        secondText = view.findViewById(R.id.L);
        contentText = view.findViewById(R.id.r2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoSwitch();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoSwitch();
    }

    public void startAutoSwitch() {
        if (texts.size() > 1) {
            // Cancelling first means repeated calls from attach, the holder or the end of
            // animateCollapse never queue two switches.
            stopAutoSwitch();
            postDelayed(switchRunnable, displayDuration);
        }
    }

    public void stopAutoSwitch() {
        removeCallbacks(switchRunnable);
    }

    // Slides the current line up while fading it out, then brings the next line in from below
    private void animateSwitch() {
        // The slide distance is contentText's measured height; before layout this is 0, so the
        // line would not move.
        final int height = contentText.getHeight() ;
        ValueAnimator slideAnimator = ValueAnimator.ofInt(0, -height);
        slideAnimator.addUpdateListener(this::updateFirstY);
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // index has not advanced yet, so firstText is reloaded with the line it already
                // shows.
                setNextText(firstText);
                // Parks secondText one height below its slot, matching the start value in
                // animateCollapse.
                secondText.setY(height);
                // The incoming slide begins 166 ms into the 500 ms outgoing slide, so the two
                // motions overlap.
                postDelayed(() -> startCollapse(height), 166);
            }
            private void startCollapse(int height) {
                animateCollapse(height);
            }
        });
        slideAnimator.setInterpolator(new AccelerateInterpolator());
        slideAnimator.setDuration(slideDuration);
        slideAnimator.start();

        // Starts together with the slide and runs the same 500 ms with acceleration, so firstText
        // is fully transparent as it reaches -height.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0);
        alphaAnimator.addUpdateListener(this::updateFirstAlpha);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        alphaAnimator.setDuration(fadeDuration);
        alphaAnimator.start();
    }

    /**
     * Slides secondText from height back to 0 with deceleration; its end listener calls
     * startAutoSwitch, which posts the next switch and closes the loop.
     */
    private void animateCollapse(final int height) {
        ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        animator.addUpdateListener(this::updateSecondY);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Advancing here rather than in animateSwitch keeps firstText on the old line
                // while it leaves; with texts [a, b, c] and index 0, firstText keeps a and
                // secondText gets b.
                index++;
                setNextText(secondText);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startAutoSwitch();
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(slideDuration);
        animator.start();
    }

    private void updateSecondY(ValueAnimator animation) {
        // ofInt animators yield Integer values, so the cast holds; setY positions the view in
        // pixels within its parent.
        secondText.setY((Integer) animation.getAnimatedValue());
    }

    private void updateFirstY(ValueAnimator animation) {
        firstText.setY((Integer) animation.getAnimatedValue());
    }

    private void updateFirstAlpha(ValueAnimator animation) {
        firstText.setAlpha((Float) animation.getAnimatedValue());
    }

    private void setNextText(TextView textView) {
        if (texts.isEmpty()) {
            return;
        }
        // The modulo keeps the growing index in range.
        textView.setText(texts.get(index % texts.size()));
    }
}
