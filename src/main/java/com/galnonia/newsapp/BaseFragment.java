/*
 * Base fragment that records the visibility hint, hides the shared CustomLoadView progress on
 * pause, and shows long toasts only while an activity is attached.
 */
package com.galnonia.newsapp;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.CustomLoadView;

public class BaseFragment extends Fragment {

    protected boolean mIsVisibleToUser;

    public Boolean isVisibleToUser() {
        return mIsVisibleToUser;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.mIsVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        // Hides the shared loader before pausing so it is not left showing over the next screen.
        dismissProgress();
        super.onPause();
    }

    public void showProgress() {
        // Uses the application instance as context rather than the host activity.
        CustomLoadView.getInstance(AppApplication.getInstance()).showProgress();
    }

    public void dismissProgress() {
        CustomLoadView.getInstance(AppApplication.getInstance()).dismissProgress();
    }

    public void showToast(String text) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ToastUtil.showToast(text, Toast.LENGTH_LONG);
    }

    public void showToast(int resId) {
        // Checks only for a null activity; the String overload it calls also skips activities that
        // are finishing.
        if (getActivity() == null) {
            return;
        }
        showToast(getString(resId));
    }
}
