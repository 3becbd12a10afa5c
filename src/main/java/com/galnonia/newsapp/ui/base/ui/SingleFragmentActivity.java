/*
 * Single-fragment activity whose finish plays R.anim.h as the closing animation, with no animation
 * for the screen underneath.
 */
package com.galnonia.newsapp.ui.base.ui;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;

public abstract class SingleFragmentActivity<FF extends BaseFragment> extends BaseSingleFragmentActivity<FF> {
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.h);
    }
}
