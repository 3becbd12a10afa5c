/*
 * Image-atlas pager that reuses ImagePreviewPagerAdapter and overrides its photo tap setup without
 * calling the parent's version. An outside tap, through a method reference, and a confirmed single
 * tap both post a RefreshEvent. Double-tap callbacks return false.
 */
package com.galnonia.newsapp.ui.post.atlas.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.event.RefreshEvent;
import com.galnonia.newsapp.ui.post.preview.adapter.ImagePreviewPagerAdapter;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ImageAtlasPagerAdapter extends ImagePreviewPagerAdapter {
    public ImageAtlasPagerAdapter(Context context, ArrayList<ImageObject> array) {
        super(context, array);
    }

    /**
     * Outside taps and confirmed single taps both hand a new RefreshEvent to EventBus.getDefault().post.
     */
    @Override
    protected void setPhotoTapListeners(PhotoView imageView) {
        // An IllegalArgumentException from setting either listener is printed instead of thrown,
        // so page setup goes on.
        try {
            imageView.setOnOutsidePhotoTapListener(ImageAtlasPagerAdapter::onPhotoTapOutside);
            imageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    EventBus.getDefault().post(new RefreshEvent());
                    // Returning true marks the single tap as consumed once the event has been
                    // posted.
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Returning false reports the double tap as not consumed by this listener.
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The signature matches the outside-tap callback, which passes in only the ImageView, so a
     * method reference can be used.
     */
    private static void onPhotoTapOutside(ImageView view) {
            EventBus.getDefault().post(new RefreshEvent());
    }
}
