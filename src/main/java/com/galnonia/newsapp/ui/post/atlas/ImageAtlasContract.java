/*
 * Pairs an image-atlas view, which shows an ImageAssemble and reports whether a save worked, with
 * a presenter that downloads an image by URL.
 */
package com.galnonia.newsapp.ui.post.atlas;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.bean.ImageAssemble;

public interface ImageAtlasContract {
    interface ImageAtlasView extends PageView {

        void showImageSet(ImageAssemble assemble);

        void setSaveResult(boolean success);
    }

    interface ImageAtlasPresenter extends Presenter {

        void loadImage(String url);
    }
}
