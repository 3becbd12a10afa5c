/*
 * Single-fragment activity that enters with R.anim.c and exits with R.anim.d; unlike the bottom
 * variant, it leaves the window background as it is.
 */
package com.galnonia.newsapp.ui.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;

public abstract class SingleFragmentFadeActivity<FF extends BaseFragment> extends BaseSingleFragmentActivity<FF>{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The transition is chosen before super.onCreate loads the fragment.
        overridePendingTransition(R.anim.c,0);
        super.onCreate(savedInstanceState);
    }

    protected boolean isAnimationDisabled() {
        return false;
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.d);
    }

}
