package fullscreen;

import android.content.Context;

/**
 * Puts an activity in and out of full screen, in place of the player's own window flags.
 */
public interface ActivityUtils {

    void enterFullScreen(Context context);

    void exitFullScreen(Context context);
}
