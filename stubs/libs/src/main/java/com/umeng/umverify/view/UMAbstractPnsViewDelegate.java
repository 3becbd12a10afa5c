// Stand-in for Umeng verify (com.umeng.umsdk:verify), which the registry doesn't serve.
package com.umeng.umverify.view;

import android.view.View;

/** Binds the app's own views on the one-key sign-in page; that page never opens here, so it holds no views. */
public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
