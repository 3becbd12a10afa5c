/*
 * Sizes a texture view to the video's aspect ratio within the space its parent offers.
 * setVideoSize and setScaleType store their values and request a layout. For a known video size,
 * onMeasure keeps one side of the offered size and derives the other from the video ratio; crop or
 * fit decides which side. createLayoutParams centres the view, so an oversized crop spills evenly
 * past both edges.
 */
package com.bratetia.player.view;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Texture the core player draws into. It keeps the video's aspect ratio inside its parent:
 * scale type 2 fills the parent and crops, any other type fits the whole frame.
 */
public class ResizeTextureView extends TextureView {
    public static final int SCALE_CROP = 2;

    private Point videoSize = new Point();
    private int scaleType;

    public ResizeTextureView(Context context) {
        super(context);
    }

    public void setVideoSize(Point videoSize) {
        if (!this.videoSize.equals(videoSize)) {
            this.videoSize = videoSize;
            requestLayout();
        }
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    public int getScaleType() {
        return scaleType;
    }

    public FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A quarter turn swaps the frame's sides on screen.
        boolean turned = Math.abs(getRotation()) % 180 == 90;
        int videoWidth = turned ? videoSize.y : videoSize.x;
        int videoHeight = turned ? videoSize.x : videoSize.y;
        // With an unknown video size or a zero spec size, the offered size is used unchanged.
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // Compares the ratios by cross-multiplying in long, which avoids division and int
            // overflow. E.g. a 1920x1080 frame in 1080x1920 is wider. Fit keeps the width and
            // gives a height of 1080*1080/1920 = 607. Crop keeps the height and gives a width of
            // 1920*1920/1080 = 3413.
            boolean wider = (long) videoWidth * height > (long) width * videoHeight;
            if (wider == (scaleType == SCALE_CROP)) {
                width = (int) ((long) height * videoWidth / videoHeight);
            } else {
                height = (int) ((long) width * videoHeight / videoWidth);
            }
        }
        setMeasuredDimension(width, height);
    }
}
