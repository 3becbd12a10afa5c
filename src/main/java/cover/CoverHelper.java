package cover;

import android.graphics.Bitmap;

import com.bratetia.player.video.PPVideoView;

/**
 * Puts a video's last frame on its cover image.
 */
public class CoverHelper {

    public static void setCoverBitmap(PPVideoView videoView, Bitmap bitmap) {
        if (bitmap != null) {
            videoView.getThumb().setImageBitmap(bitmap);
        }
    }
}
