package mediaevent;

import media.MediaItem;

/**
 * Delete an item of a media list; action 1 image, 2 video.
 */
public class MediaDeleteEvent {
    public MediaItem item;
    public int action;

    public MediaDeleteEvent(MediaItem item, int action) {
        this.item = item;
        this.action = action;
    }
}
