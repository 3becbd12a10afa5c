/*
 * Routed screen that hosts a single VideoPickerFragment, passing the whole launching intent, not
 * just its extras, to VideoPickerFragment.newInstance.
 */
package com.galnonia.newsapp.lib.mediapicker.ui;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ui/VideoPickerActivity")
public class VideoPickerActivity extends SingleFragmentActivity<VideoPickerFragment> {

    @Override
    protected Class<VideoPickerFragment> getFragmentClass() {
        return VideoPickerFragment.class;
    }

    @Override
    protected VideoPickerFragment createFragmentInstance() {
        return VideoPickerFragment.newInstance(getIntent());
    }

}
