// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry doesn't serve.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** A tap on the view outside the shown photo. */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView view);
}
