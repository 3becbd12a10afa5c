/*
 * Single-fragment activity that enters with R.anim.a, gives its window a transparent background
 * and exits with R.anim.b.
 */
package com.galnonia.newsapp.ui.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;

public abstract class SingleFragmentBottomActivity<FF extends BaseFragment> extends BaseSingleFragmentActivity<FF>{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This is set before super.onCreate so the enter animation applies to this opening.
        overridePendingTransition(R.anim.a,0);
        super.onCreate(savedInstanceState);
        // The transparent window lets the screen behind show around the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    protected boolean isAnimationDisabled() {
        return false;
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.b);
    }

}
