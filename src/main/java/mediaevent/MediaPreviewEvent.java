package mediaevent;

import android.view.View;

import media.MediaItem;

/**
 * Preview a media item; action 1 image, 2 video (shown over view).
 */
public class MediaPreviewEvent {
    public MediaItem item;
    public int action;
    public View view;

    public MediaPreviewEvent(MediaItem item, int action) {
        this(item, action, null);
    }

    public MediaPreviewEvent(MediaItem item, int action, View view) {
        this.item = item;
        this.action = action;
        this.view = view;
    }
}
