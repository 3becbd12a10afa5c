package t4;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;

import java.lang.ref.WeakReference;

/**
 * The pause a player view takes while another app holds the audio focus for a moment.
 */
public class ViewVisibility {
    private static WeakReference<IPlayerView> pausedView = new WeakReference<>(null);

    /**
     * A view that starts playing forgets an earlier transient pause.
     */
    public static void refresh(IPlayerView view) {
        if (pausedView.get() == view) {
            pausedView.clear();
        }
    }

    public static void onTransientFocusLoss(IPlayerView view) {
        MediaPlayerManager manager = MediaPlayerManager.getInstance();
        if (manager.isRunning(view) || manager.isPrepared(view)) {
            manager.pause(view);
            pausedView = new WeakReference<>(view);
        }
    }

    /**
     * Only the view paused by the loss resumes, and only while it is still on screen.
     */
    public static void onTransientFocusGain(IPlayerView view) {
        if (pausedView.get() == view && visibility.ViewVisibility.isVisibleOnScreen(view)) {
            view.continuePlay();
        }
        pausedView.clear();
    }
}
