/*
 * Same two-press exit as the activity version, but inside a fragment: a second press within two
 * seconds finishes the host activity, and the press is reported as handled.
 */
package com.galnonia.newsapp.base.main;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;

/**
 * 二次点击返回fragment,两次点击间隔不能大于2秒
 */
public abstract class DoubleBackFragment extends BaseFragment {
    private static final long EXIT_INTERVAL_MS = 2000;
    private long lastBackPressTime = 0;

    @Override
    public boolean onBackPressedSupport() {
        if(shouldConfirmExit()){
            if (System.currentTimeMillis() - lastBackPressTime < EXIT_INTERVAL_MS) {
                getActivity().finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.show(R.string.c6);
            }
            // Returning true marks the press consumed in either branch; only a false
            // shouldConfirmExit passes it on to the superclass.
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * 探测是否应该二次点击返回
     *
     * @return true
     */
    protected boolean shouldConfirmExit(){
        return true;
    }
}
