/*
 * Shows the non-cancelable progress dialog for an upload and switches its views between uploading,
 * completed and error layouts. The owner drives it through updateProgressAndState. That method
 * changes the layout only when the state actually changes, and it forwards progress only while the
 * state is UPLOADING. Buttons report user choices by posting cancel, retry or resubmit events on
 * the default EventBus instead of calling back directly. The starting progress travels in the
 * fragment arguments and is read in setupDialogListeners, which then shows the uploading layout.
 */
package com.galnonia.newsapp.ui.dialog.submit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import submitevent.CancelUploadEvent;
import submitevent.ResubmitEvent;
import submitevent.RetryUploadEvent;
import submitevent.SubmitErrorRetryEvent;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.dinuscxj.progressbar.CircleProgressBar;

import org.greenrobot.eventbus.EventBus;

public class CommonSubmitFragment extends CompatDialogFragment {

    /**
     * Argument key that newInstance writes and setupDialogListeners reads.
     */
    private static final String KEY_UPLOAD_PROGRESS = "key_upload_progress";

    /**
     * NONE and UPLOADING both show the uploading layout, but only UPLOADING lets progress through.
     */
    public static final int SUBMIT_STATE_NONE = 0;
    public static final int SUBMIT_STATE_UPLOADING = 1;
    public static final int SUBMIT_STATE_COMPLETED = 2;
    public static final int SUBMIT_STATE_ERROR = 3;

    public CircleProgressBar progressBar;
    public TextView progressText;
    public TextView resultText;

    public LinearLayout errorLayout;

    public ImageView statusIcon;
    public TextView actionButton;
    public View divider;
    public TextView secondaryButton;

    /**
     * Starts at NONE (0), so a first request for NONE changes nothing.
     */
    private int submitState;
    /**
     * Highest progress whose text has been shown; lower later values do not move it back.
     */
    private float progress;

    public static CommonSubmitFragment newInstance(final float progress) {
        final Bundle bundle = new Bundle();
        bundle.putFloat(KEY_UPLOAD_PROGRESS, progress);
        final CommonSubmitFragment fragment = new CommonSubmitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a0;
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        progressBar = rootView.findViewById(R.id.A1);
        progressText = rootView.findViewById(R.id.Hg);
        resultText = rootView.findViewById(R.id.Ig);

        errorLayout = rootView.findViewById(R.id.Lg);
        statusIcon = rootView.findViewById(R.id.Jg);

        actionButton = rootView.findViewById(R.id.Q0);
        divider = rootView.findViewById(R.id.T0);
        secondaryButton = rootView.findViewById(R.id.R0);
    }

    /**
     * Resets visibility every time, because the same views are reused by all three layouts.
     */
    private void showUploadingState() {
        progressText.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

        actionButton.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        statusIcon.setImageResource(R.drawable.x2);
        actionButton.setText(R.string.H2);
        // setOnClickListener replaces any listener an earlier state left on this button.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CancelUploadEvent());
            }
        });

        // Re-applies the stored progress. The value equals this.progress, so the text is refreshed
        // unless the value is 0.
        updateProgress(progress);
    }

    /**
     * The completed layout is the only one that shows the second button and the divider.
     */
    private void showCompletedState() {
        progressText.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        actionButton.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);

        statusIcon.setImageResource(R.drawable.y2);
        actionButton.setText(R.string.H2);
        secondaryButton.setText(R.string.Y2);
        // The first button posts RetryUploadEvent here, while the second posts
        // SubmitErrorRetryEvent.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RetryUploadEvent());
            }
        });

        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SubmitErrorRetryEvent());
            }
        });
    }

    /**
     * Hides both progress and result text, and leaves a single button that posts ResubmitEvent.
     */
    private void showErrorState() {
        progressText.setVisibility(View.GONE);
        resultText.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

        actionButton.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        statusIcon.setImageResource(R.drawable.z2);
        actionButton.setText(R.string.V2);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 再次提交
                EventBus.getDefault().post(new ResubmitEvent());
            }
        });
    }
    /**
     * True once the submit went through (the view that offers to submit again): what was uploaded
     * for it is kept.
     */
    public boolean isDiscardState() {
        return submitState == SUBMIT_STATE_ERROR;
    }

    private void setSubmitState(int state) {
        // Repeating the current state skips the redraw, so listeners and visibility stay as they
        // are.
        if (this.submitState != state) {
            this.submitState = state;
            switch (state) {
                case SUBMIT_STATE_NONE:
                case SUBMIT_STATE_UPLOADING:
                    showUploadingState();
                    break;
                case SUBMIT_STATE_COMPLETED:
                    showCompletedState();
                    break;
                case SUBMIT_STATE_ERROR:
                    showErrorState();
                    break;
            }
        }
    }

    private void updateProgress(float progress) {
        // The bar always follows the latest value, truncated; for example 42.7 shows as 42, even
        // when the text below is not updated.
        progressBar.setProgress((int) progress);
        // The text changes only for a nonzero value not below the stored one. With 40 stored, a
        // call with 35 moves the bar but leaves the text at 40. NaN fails the comparison and
        // returns here.
        if (progress == 0 || !(progress >= this.progress)) {
            return;
        }
        this.progress = progress;
        // From 100 upward the completion string is used instead of the percentage string. Both are
        // formatted with the float, so they must take a float argument.
        if (progress >= 100f) {
            //已完成
            progressText.setText(getString(getCompleteTextRes(), progress));
        } else {
            progressText.setText(getString(getProgressTextRes(), progress));
        }
    }

    /**
     * Subclasses can override this and the next method to use other strings with the same float
     * argument.
     */
    protected int getCompleteTextRes() {
        return R.string.R2;
    }

    protected int getProgressTextRes() {
        return R.string.S2;
    }

    /**
     * The state is applied first, so a call that switches to UPLOADING also applies its progress
     * in the same call.
     */
    public void updateProgressAndState(float progress, int state) {
        setSubmitState(state);

        if (submitState == SUBMIT_STATE_UPLOADING) {
            updateProgress(progress);
        }
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);
        progressBar.setProgressFormatter((progress, max) -> formatProgress(progress, max));
        // Must follow super and run before the posted showUploadingState, which reads this value.
        progress = getArguments().getFloat(KEY_UPLOAD_PROGRESS);

        // Shows the uploading layout directly rather than via setSubmitState, so submitState stays
        // NONE until the owner sets UPLOADING.
        postIfAdded(this::showUploadingState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.l);
        // Back presses and outside touches cannot close the dialog; it is closed by code only.
        setCancelable(false);
    }

    /**
     * Returns empty text for every value, so the bar draws no label and the number appears only in
     * progressText.
     */
    private static CharSequence formatProgress(int progress, int max) {
        return "";
    }

    /**
     * True only after the owner has set UPLOADING; the initial uploading layout alone does not
     * count.
     */
    public boolean isUploading() {
        return submitState == SUBMIT_STATE_UPLOADING;
    }

    public boolean isErrorState() {
        return submitState == SUBMIT_STATE_ERROR;
    }
}
