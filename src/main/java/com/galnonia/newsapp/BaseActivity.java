package com.galnonia.newsapp;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.CustomLoadView;

/**
 * Base of the old line's screens: the shared loading view and toasts, as BaseFragment has them.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onPause() {
        dismissProgress();
        super.onPause();
    }

    public void showProgress() {
        CustomLoadView.getInstance(this).showProgress();
    }

    public void showProgress(String message) {
        CustomLoadView.getInstance(this).showProgress(message);
    }

    public void dismissProgress() {
        CustomLoadView.getInstance(this).dismissProgress();
    }

    public void showToast(String text) {
        if (isFinishing()) {
            return;
        }
        ToastUtil.showToast(text, Toast.LENGTH_LONG);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /** True when the activity is finishing or destroyed, so no dialog or load may start on it. */
    public boolean customIsDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
