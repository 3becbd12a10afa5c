/*
 * Back exits only on a second press within two seconds; any other press stores its time and shows
 * a toast, while a false shouldConfirmExit restores default Back handling.
 */
package com.galnonia.newsapp.base.main;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseActivity;

/**
 * 二次点击返回activity,两次点击间隔不能大于2秒
 */
public abstract class DoubleBackActivity extends BaseActivity {
    private static final long EXIT_INTERVAL_MS = 2000;
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressedSupport() {
        if (shouldConfirmExit()) {
            // With presses at 10000 and 11500 ms the gap is 1500, under 2000, so the activity
            // finishes.
            if (System.currentTimeMillis() - lastBackPressTime < EXIT_INTERVAL_MS) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.show(R.string.c6);
            }
        }else {
            super.onBackPressedSupport();
        }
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
