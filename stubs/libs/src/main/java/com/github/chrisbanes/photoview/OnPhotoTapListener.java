// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry doesn't serve.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** A tap on the photo, at x and y as fractions (0..1) of the shown photo's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
