package playback;

import com.bratetia.player.video.PPVideoView;

/**
 * Told when a video view has finished preparing.
 */
public interface PrepareEndListener {

    void onPrepareEnd(PPVideoView player);
}
