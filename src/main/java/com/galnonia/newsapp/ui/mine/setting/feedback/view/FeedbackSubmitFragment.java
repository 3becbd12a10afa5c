/*
 * Reuses the leak-news submit fragment for feedback, overriding only its layout and its progress
 * and completion text resources, and holds a result message for callers.
 */
package com.galnonia.newsapp.ui.mine.setting.feedback.view;

import android.os.Bundle;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.mine.leaknews.dialog.LeakNewsSubmitFragment;

public class FeedbackSubmitFragment extends LeakNewsSubmitFragment {

    private String resultMsg; // 提交结果消息

    public static FeedbackSubmitFragment newInstance2(float progress) {
        // The initial progress is stored in the arguments under "key_upload_progress", so it
        // survives fragment recreation.
        Bundle args = new Bundle();
        args.putFloat("key_upload_progress", progress);
        FeedbackSubmitFragment fragment = new FeedbackSubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getCompleteTextRes() {
        return R.string.A1;
    }

    @Override
    protected int getProgressTextRes() {
        return R.string.B1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g0;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

}
