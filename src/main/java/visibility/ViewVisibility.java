package visibility;

import android.graphics.Rect;
import android.view.View;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;

import java.lang.ref.WeakReference;

/**
 * Where a player view stands on screen, and the pause it takes while another app holds the audio
 * focus for a moment.
 */
public class ViewVisibility {
    private static WeakReference<IPlayerView> pausedView = new WeakReference<>(null);

    public static boolean isVisibleOnScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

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
        if (manager.isStart(view) || manager.isPrepare(view)) {
            manager.pause(view);
            pausedView = new WeakReference<>(view);
        }
    }

    /**
     * Only the view paused by the loss resumes, and only while it is still on screen.
     */
    public static void onTransientFocusGain(IPlayerView view) {
        if (pausedView.get() == view && isVisibleOnScreen(view)) {
            view.continuePlay();
        }
        pausedView.clear();
    }
}
