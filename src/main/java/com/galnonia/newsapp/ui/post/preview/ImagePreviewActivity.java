/*
 * Full-screen image preview at route /post/ImagePreviewActivity; it only hosts
 * ImagePreviewFragment.
 */
package com.galnonia.newsapp.ui.post.preview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

/**
 * Full-screen image pager; the intent carries "key_image_objects" and "key_start_index".
 */
@Route(path = "/post/ImagePreviewActivity")
public class ImagePreviewActivity extends SingleFragmentActivity<ImagePreviewFragment> {

    @Override
    protected Class<ImagePreviewFragment> getFragmentClass() {
        return ImagePreviewFragment.class;
    }

    @Override
    protected ImagePreviewFragment createFragmentInstance() {
        // The whole intent is handed over, so the image list and the start index reach the
        // fragment.
        return ImagePreviewFragment.newInstance(getIntent());
    }
}
