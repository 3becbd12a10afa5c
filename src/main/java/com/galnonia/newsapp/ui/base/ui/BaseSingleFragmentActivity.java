/*
 * Base activity that hosts a single fragment of type F in R.id.root of its layout. On a first
 * create it builds the fragment through createFragmentInstance and loads it. After recreation it
 * looks up the restored fragment by getFragmentClass, so subclasses must return the same type from
 * both methods.
 */
package com.galnonia.newsapp.ui.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseActivity;
import com.galnonia.newsapp.base.BaseFragment;

public abstract class BaseSingleFragmentActivity<F extends BaseFragment> extends BaseActivity {
    protected F fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start; otherwise the fragment manager has already restored
        // the fragment, so it is found rather than loaded again.
        if (savedInstanceState == null) {
            fragment = createFragmentInstance();
            loadRootFragment(R.id.root, fragment);
        } else {
            fragment = (F) findFragment(getFragmentClass());
        }
    }

    protected abstract F createFragmentInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.A;
    }

    protected abstract Class<F> getFragmentClass();

    @Override
    protected boolean shouldRecordPageOnResume() {
        return true;
    }

}
