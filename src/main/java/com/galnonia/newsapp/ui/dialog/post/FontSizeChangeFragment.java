/*
 * Lets the user pick one of five font size levels (1–5) saved through AppPrefs, using a seek bar
 * scaled 0–MAX_PROGRESS and five labels. On pre-draw it measures the labels to get a snap target
 * for each level and four boundaries between neighbouring levels, then sets the bar to the saved
 * level. When a drag ends, onStopTrackingTouch snaps to the level whose range holds the position
 * and saves it. Tapping a label jumps straight to that level and saves it. The close and done
 * views only dismiss.
 */
package com.galnonia.newsapp.ui.dialog.post;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;

import app.prefs.AppPrefs;

import predraw.PreDrawListener;

/**
 * 字体大小调整
 */
public class FontSizeChangeFragment extends CompatDialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Every horizontal position is mapped to progress as position / container width × 1500.
     */
    private static final int MAX_PROGRESS = 1500;
    public SeekBar seekBar;
    public TextView closeButton;
    public ViewGroup sliderContainer;
    public TextView smallestLabel;
    public TextView smallLabel;
    public TextView mediumLabel;
    public TextView largeLabel;
    public TextView largestLabel;
    protected View doneButton;
    /**
     * Boundaries between neighbouring levels, used only in onStopTrackingTouch; levelN is chosen
     * when progress is below levelNThreshold.
     */
    private int level1Threshold;
    private int level2Threshold;
    private int level3Threshold;
    private int level4Threshold;
    /**
     * Snap targets: level 1 is 0, level 5 is MAX_PROGRESS, and levels 2–4 are the centres of their
     * labels.
     */
    private int level1Progress;
    private int level2Progress;
    private int level3Progress;
    private int level4Progress;
    private int level5Progress;

    /**
     * Any stored value outside 1–5 falls through to level 2.
     */
    private int getCurrentProgress() {
        switch (AppPrefs.getFontSize()) {
            case 1:
                return level1Progress;
            case 3:
                return level3Progress;
            case 4:
                return level4Progress;
            case 5:
                return level5Progress;
            case 2:
            default:
                return level2Progress;
        }
    }

    /**
     * Must run after the pre-draw callback has filled the level progress fields; before that they
     * are all 0. The listener is attached before setProgress, but onProgressChanged is empty, so
     * nothing is saved here.
     */
    private void initSeekBar() {
        seekBar.setMax(MAX_PROGRESS);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgress(getCurrentProgress());
    }

    public static FontSizeChangeFragment newInstance() {
        Bundle args = new Bundle();
        FontSizeChangeFragment fragment = new FontSizeChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        seekBar = view.findViewById(R.id.font_size_seek_bar);
        closeButton = view.findViewById(R.id.cancel);
        sliderContainer = view.findViewById(R.id.font_size_labels);
        smallestLabel = view.findViewById(R.id.font_size_smallest);
        smallLabel = view.findViewById(R.id.font_size_small);
        mediumLabel = view.findViewById(R.id.font_size_medium);
        largeLabel = view.findViewById(R.id.font_size_large);
        largestLabel = view.findViewById(R.id.font_size_largest);
        doneButton = view.findViewById(R.id.dismiss_area);
        closeButton.setOnClickListener(this::onCloseClick);
        doneButton.setOnClickListener(this::onDoneClick);
        smallestLabel.setOnClickListener(this::onSmallestClick);
        smallLabel.setOnClickListener(this::onSmallClick);
        mediumLabel.setOnClickListener(this::onMediumClick);
        largeLabel.setOnClickListener(this::onLargeClick);
        largestLabel.setOnClickListener(this::onLargestClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_size_change;
    }

    /**
     * Only the smallest, medium, large and largest ids are matched explicitly; the small label and
     * any other view fall into the final branch and select level 2.
     */
    public void onLevelClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.font_size_smallest) {
            seekBar.setProgress(level1Progress);
            AppPrefs.setFontSize(1);
        } else if (viewId == R.id.font_size_medium) {
            seekBar.setProgress(level3Progress);
            AppPrefs.setFontSize(3);
        } else if (viewId == R.id.font_size_large) {
            seekBar.setProgress(level4Progress);
            AppPrefs.setFontSize(4);
        } else if (viewId == R.id.font_size_largest) {
            seekBar.setProgress(level5Progress);
            AppPrefs.setFontSize(5);
        } else {
            seekBar.setProgress(level2Progress);
            AppPrefs.setFontSize(2);
        }
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);

        // Widths are read in a pre-draw callback because they are known only after layout.
        // Returning true lets the draw go ahead.
        seekBar.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(seekBar, new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int containerWidth = sliderContainer.getWidth();
                int level1Width = smallestLabel.getWidth();
                int level2Width = smallLabel.getWidth();
                int level3Width = mediumLabel.getWidth();
                int level4Width = largeLabel.getWidth();
                int level5Width = largestLabel.getWidth();

                int totalLabelWidth = level1Width + level2Width + level3Width + level4Width + level5Width;
                int remainWidth = containerWidth - totalLabelWidth;

                // 各档位的分界点位于相邻两个标签之间
                level1Threshold = (level1Width + remainWidth / 8) * MAX_PROGRESS / containerWidth;
                // Example: container 1000 with five 100-wide labels leaves 500 spare. The
                // boundaries come out as 243, 580, 918 and 1255 after integer truncation. The 1/8,
                // 3/8, 5/8 and 7/8 fractions put each boundary mid-gap when the spare width forms
                // four equal gaps between the labels. These divisions need a non-zero
                // containerWidth.
                level2Threshold = (level1Width + level2Width + remainWidth * 3 / 8) * MAX_PROGRESS / containerWidth;
                level3Threshold = (level1Width + level2Width + level3Width + remainWidth * 5 / 8) * MAX_PROGRESS / containerWidth;
                level4Threshold = (level1Width + level2Width + level3Width + level4Width + remainWidth * 7 / 8) * MAX_PROGRESS / containerWidth;

                level1Progress = 0;
                // Float arithmetic, truncated to int. In the same example the small label spans
                // 225–325, so its centre 275 gives 275 / 1000 × 1500 = 412.5, or 412. The medium
                // and large labels give 750 and 1087.
                level2Progress = (int) (((smallLabel.getLeft() + (smallLabel.getWidth() / 2)) * 1f) / containerWidth * MAX_PROGRESS);
                level3Progress = (int) (((mediumLabel.getLeft() + (mediumLabel.getWidth() / 2)) * 1f) / containerWidth * MAX_PROGRESS);
                level4Progress = (int) (((largeLabel.getLeft() + (largeLabel.getWidth() / 2)) * 1f) / containerWidth * MAX_PROGRESS);
                level5Progress = MAX_PROGRESS;

                // Applies the saved level only now, after the snap targets have been computed.
                initSeekBar();
                return true;
            }

        }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialogTheme);
    }

    @Override
    protected void setupImmersionBar() {
        immersionBar.init();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The transparent background and full-screen size let the layout draw its own backdrop
        // across the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogWindowAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Positions during a drag are neither saved nor snapped; only the release in
     * onStopTrackingTouch counts.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Example with the boundaries above: releasing at 600 is not below 243 or 580 but is below
        // 918, so the bar snaps to 750 and level 3 is saved.
        final int progress = seekBar.getProgress();
        int level;
        if (progress < level1Threshold) {
            seekBar.setProgress(level1Progress);
            level = 1;
        } else if (progress < level2Threshold) {
            seekBar.setProgress(level2Progress);
            level = 2;
        } else if (progress < level3Threshold) {
            seekBar.setProgress(level3Progress);
            level = 3;
        } else if (progress < level4Threshold) {
            seekBar.setProgress(level4Progress);
            level = 4;
        } else {
            seekBar.setProgress(level5Progress);
            level = 5;
        }
        // The level is saved on every release, even when it equals the stored one.
        AppPrefs.setFontSize(level);
    }

    private void onCloseClick(View view) {
        closeDialog(view);
    }

    private void onDoneClick(View view) {
        closeDialog(view);
    }

    private void onSmallestClick(View view) {
        onLevelClick(view);
    }

    private void onSmallClick(View view) {
        onLevelClick(view);
    }

    private void onMediumClick(View view) {
        onLevelClick(view);
    }

    private void onLargeClick(View view) {
        onLevelClick(view);
    }

    private void onLargestClick(View view) {
        onLevelClick(view);
    }

    public void closeDialog(View view) {
        dismiss();
    }

}
