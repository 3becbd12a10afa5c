package share;

import com.bratetia.player.video.PPVideoView;

/**
 * Asked to share what a video view shows.
 */
public interface ShareCallback {
    void share(PPVideoView view);
}
