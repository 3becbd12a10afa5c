package media;

import android.net.Uri;

import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.ui.mine.leaknews.state.UploadState;

import java.util.ArrayList;

/**
 * A picked image or video on its way to OSS: the picked item, its upload state, progress (0 to
 * 100), the size of the bytes sent and the object name it is stored under. A tag marks the "add"
 * placeholder in the lists.
 */
public class MediaItem {

    public ImageItem imageItem;
    public VideoItem videoItem;
    public String path;
    public Uri uri;
    public String extension;
    public String tag;
    public UploadState uploadState = UploadState.WAIT;
    public float progress;
    public long fileSize;
    public String uploadName;

    private static MediaItem from(ImageItem item) {
        MediaItem media = new MediaItem();
        media.path = item.path;
        media.uri = item.uri;
        media.fileSize = item.size;
        String path = item.path == null ? "" : item.path;
        int dot = path.lastIndexOf('.');
        if (dot >= 0 && dot > path.lastIndexOf('/')) {
            media.extension = path.substring(dot + 1);
        } else if (item.mimeType != null) {
            media.extension = item.mimeType.substring(item.mimeType.indexOf('/') + 1);
        }
        return media;
    }

    public static MediaItem fromImage(ImageItem item) {
        MediaItem media = from(item);
        media.imageItem = item;
        return media;
    }

    public static MediaItem fromVideo(VideoItem item) {
        MediaItem media = from(item);
        media.videoItem = item;
        return media;
    }

    public static ArrayList<MediaItem> fromImages(ArrayList<ImageItem> items) {
        ArrayList<MediaItem> list = new ArrayList<>();
        for (ImageItem item : items) {
            list.add(fromImage(item));
        }
        return list;
    }

    /**
     * Before a new submit: an item not yet stored waits again from 0.
     */
    public void reset() {
        if (uploadState != UploadState.COMPLETED) {
            uploadState = UploadState.WAIT;
            progress = 0f;
        }
    }
}
