/*
 * Pairs a preview view that receives a save result with a presenter that downloads an image by
 * URL.
 */
package com.galnonia.newsapp.ui.post.preview;

import com.galnonia.newsapp.base.PageView;

public interface ImagePreviewContract {
    interface View2 extends PageView{
        void onSaveResult(boolean result);
    }

    interface Presenter extends com.galnonia.newsapp.base.Presenter {
        void downloadImage(String url);
    }
}
