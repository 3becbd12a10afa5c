/*
 * Routed screen that hosts a single ImagePickerFragment, built by handing the launching intent's
 * extras bundle to ImagePickerFragment.newInstance so the fragment reads the picker options as its
 * arguments.
 */
package com.galnonia.newsapp.lib.mediapicker.ui;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ui/ImagePickerActivity")
public class ImagePickerActivity extends SingleFragmentActivity<ImagePickerFragment> {

    @Override
    protected Class<ImagePickerFragment> getFragmentClass() {
        return ImagePickerFragment.class;
    }

    @Override
    protected ImagePickerFragment createFragmentInstance() {
        return ImagePickerFragment.newInstance(getIntent().getExtras());
    }

}
