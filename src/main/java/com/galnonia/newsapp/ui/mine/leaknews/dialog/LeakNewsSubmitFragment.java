/*
 * Submit dialog that uses its own layout and is created with an initial upload progress in its
 * arguments.
 */
package com.galnonia.newsapp.ui.mine.leaknews.dialog;

import android.os.Bundle;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.dialog.submit.CommonSubmitFragment;

public class LeakNewsSubmitFragment extends CommonSubmitFragment {

    public static LeakNewsSubmitFragment newInstanceWithProgress(float progress) {
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, so the progress is still there after a
        // configuration change.
        args.putFloat("key_upload_progress", progress);
        LeakNewsSubmitFragment fragment = new LeakNewsSubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r0;
    }
}
