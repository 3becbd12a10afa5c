/*
 * Keeps one process-wide loading dialog bound to one activity at a time. getInstance picks the
 * activity: the given context if it is an Activity, otherwise the current activity from
 * AppContext. When that activity differs from the bound one, getInstance dismisses the old dialog
 * and drops it, so the next showProgress builds a fresh dialog for the new window. showProgress
 * reuses an existing dialog and only updates its text, while dismissProgress hides the dialog but
 * keeps it for reuse.
 */
package com.galnonia.newsapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bratetia.android.util.AppContext;

/**
 * The one loading indicator of the old line: a small dialog with a spinner and an optional text,
 * over the activity given (or, for the application context, the activity in front).
 */
public class CustomLoadView {
    private static CustomLoadView sInstance;

    private Context mContext;
    private Dialog mDialog;
    private TextView mText;

    public static synchronized CustomLoadView getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CustomLoadView();
        }
        Context target = context instanceof Activity ? context : AppContext.currentActivity();
        // A null target keeps the old binding. A non-activity context passed while no activity is
        // current therefore leaves the instance unchanged.
        if (target != null && target != sInstance.mContext) {
            sInstance.dismissProgress();
            sInstance.mContext = target;
            sInstance.mDialog = null;
        }
        return sInstance;
    }

    public void showProgress() {
        showProgress(null);
    }

    public void showProgress(String message) {
        // Nothing is shown until an activity is bound, or while it is finishing, because the
        // dialog needs a live activity window.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(mContext));
            mText = new TextView(mContext);
            mText.setTextColor(Color.WHITE);
            layout.addView(mText);
            mDialog = new Dialog(mContext);
            mDialog.setContentView(layout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mText.setText(message);
        // A message that is null, empty or only whitespace hides the text line and leaves the
        // spinner alone; the text is still set first.
        mText.setVisibility(TextUtils.isEmpty(message == null ? null : message.trim()) ? TextView.GONE : TextView.VISIBLE);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window of a finished activity is gone already
            }
        }
    }
}
