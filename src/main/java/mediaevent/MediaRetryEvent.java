package mediaevent;

import media.MediaItem;

/**
 * Retry the upload of a media item; action 1 image, 2 video.
 */
public class MediaRetryEvent {
    public MediaItem item;
    public int action;

    public MediaRetryEvent(MediaItem item, int action) {
        this.item = item;
        this.action = action;
    }
}
