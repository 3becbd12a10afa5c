/*
 * Passes both calls straight to the library view's setZoomable and setMaximumScale, adding no
 * state of its own. The constructors only forward to the library class.
 */
package com.galnonia.newsapp.view.PhotoView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A zoomable photo: enable() turns zooming on, setMaxScale caps it.
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        setZoomable(true);
    }

    public void setMaxScale(float scale) {
        setMaximumScale(scale);
    }
}
