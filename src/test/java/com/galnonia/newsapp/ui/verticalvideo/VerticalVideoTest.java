/*
 * Opens vertical short videos through PageJumper's dispatch with forward type 5 and checks paging,
 * likes, the tools panel's favourite against the server, and the floating window. The window tests
 * grant overlay permission, act through PipManager's singleton and close the window at the end.
 * The last test calls ExoTexturePlayer's singleton directly with dynamic-proxy listeners to count
 * play notifications.
 */
package com.galnonia.newsapp.ui.verticalvideo;

import android.graphics.SurfaceTexture;
import android.view.View;
import android.app.Dialog;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bratetia.player.core.ExoTexturePlayer;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.pip.PipManager;
import com.galnonia.newsapp.ui.pip.WindowVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Proxy;
import java.util.Collections;

import r4.PlayerEventListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Vertical short videos; the floating window it leaves the video in, restored and closed. */
@RunWith(RobolectricTestRunner.class)
public class VerticalVideoTest extends StandIn {

    /**
     * Waits for a non-empty URL on the player, so callers get a page whose video is already set
     * up.
     */
    static VerticalVideoActivity openVideo(long contId) throws Exception {
        ArrayMap<String, Object> arguments = new ArrayMap<>();
        arguments.put("key_cont_id", contId);
        VerticalVideoActivity page = open(() -> PageJumper.INSTANCE.dispatchForwardType(5, arguments));
        await(() -> page.getVideoViewLayout().getBinding().videoView.getUrl().length() > 0);
        return page;
    }

    @Test
    public void swipesPlaysAndLikes() throws Exception {
        VerticalVideoActivity page = openVideo(201);
        // Content 201 yields two pages in the adapter.
        assertEquals(2, page.getAdapter().getCount());
        assertTrue(texts(page).contains("一分钟看懂降准"));
        assertTrue(page.getVideoViewLayout().getBinding().videoView.getUrl().endsWith("/media/v201.mp4"));
        TextView like = page.findViewById(R.id.m9);
        // After the click on m9, the label is expected to read 9.
        like.performClick();
        await(() -> "9".contentEquals(like.getText()));
        page.getBinding().viewPager.setCurrentItem(1);
        // State 0 is ViewPager's idle scroll state.
        page.onPageScrollStateChanged(0); // the swipe settles (Robolectric runs no scroll frames)
        await(() -> page.getVideoViewLayout().getBinding().videoView.getUrl().endsWith("/media/v202.mp4"));
    }

    /**
     * Fetches the user's state for the content id with a blocking call and returns its isData
     * flag, read as the server's record of a favourite.
     */
    private static boolean favorited(long contId) {
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .newDetailUserState(Collections.<String, Object>singletonMap("contId", contId)).blockingFirst().isData();
    }

    @Test
    public void toolsPanelFavoriteAgreesWithTheServer() throws Exception {
        login("13800000001", "pass1234");
        VerticalVideoActivity page = openVideo(202); // its front comments are closed: 更多 is the way to the panel
        assertTrue(page.findViewById(R.id.Xi).isShown());
        assertTrue(texts(page).contains("新能源车下乡实地探访")); // its title shows all the same
        page.findViewById(R.id.Xi).performClick();
        // Runs the app clock for a second so the panel dialog is showing before the latest dialog
        // is taken.
        AppLauncher.runFor(1000);
        Dialog tools = ShadowDialog.getLatestDialog();
        TextView label = tools.findViewById(R.id.U1);
        // The first click on O1 is expected to turn the label to w0 and the server's flag to true;
        // the second click turns them back to t0 and false.
        tools.findViewById(R.id.O1).performClick();
        await(() -> page.getString(R.string.w0).contentEquals(label.getText()));
        assertTrue(favorited(202));
        tools.findViewById(R.id.O1).performClick();
        await(() -> page.getString(R.string.t0).contentEquals(label.getText()));
        assertFalse(favorited(202));
    }

    @Test
    public void pipFloatsTheVideoAndItsRestoreReopensThePage() throws Exception {
        // Granting overlay permission lets PipManager show its window.
        ShadowSettings.setCanDrawOverlays(true);
        VerticalVideoActivity page = openVideo(202);
        page.findViewById(R.id.I7).performClick();
        assertTrue(PipManager.getInstance().isShowing());
        await(() -> PipManager.getInstance().getWindowVideoView().isAttachedToWindow());
        PipManager.getInstance().getWindowVideoView().findViewById(R.id.md).performClick();
        // An empty action lets open pick up the activity that the md click in the window started.
        VerticalVideoActivity again = open(() -> { });
        assertEquals(202, again.getIntent().getLongExtra("key_cont_id", 0));
        // The click on yd must leave PipManager not showing; its singleton would otherwise keep
        // the window into later steps.
        PipManager.getInstance().getWindowVideoView().findViewById(R.id.yd).performClick();
        assertFalse(PipManager.getInstance().isShowing());
    }

    @Test
    public void theFloatingWindowKeepsTheNodeThePageWasOpenedWith() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ArrayMap<String, Object> arguments = new ArrayMap<>();
        // Both values are longs; node 7 must be carried into the PipBody of the window.
        arguments.put("key_cont_id", 202L);
        arguments.put("key_node_id", 7L);
        VerticalVideoActivity page = open(() -> PageJumper.INSTANCE.dispatchForwardType(5, arguments));
        await(() -> page.getVideoViewLayout().getBinding().videoView.getUrl().length() > 0);
        page.findViewById(R.id.I7).performClick();
        assertEquals(7, PipManager.getInstance().getPipBody().getNodeId());
        // Closes the window so the singleton holds no open window afterwards.
        PipManager.getInstance().getWindowVideoView().findViewById(R.id.yd).performClick();
    }

    @Test
    public void aPausedFloatingVideoResumesOnATap() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        VerticalVideoActivity page = openVideo(201);
        page.findViewById(R.id.I7).performClick();
        WindowVideoView window = PipManager.getInstance().getWindowVideoView();
        await(window::isPrepare);
        // Robolectric draws no texture: the surface the player waits for is handed in, and the engine reports playing.
        ExoTexturePlayer.getInstance().onSurfaceTextureAvailable(new SurfaceTexture(false), 16, 9);
        ExoTexturePlayer.getInstance().onIsPlayingChanged(true);
        // Once the engine reports playing, the window is expected to be in its started state.
        assertTrue(window.isStart());
        View start = window.findViewById(com.bratetia.player.R.id.M);
        // The same view is clicked twice; the first click is expected to pause and the second to
        // start again.
        start.performClick();
        await(window::isPause);
        start.performClick();
        await(window::isStart);
        window.findViewById(R.id.yd).performClick();
    }

    @Test
    public void theEngineTellsEachListenerOnceThatItPlays() {
        // One counter per listener, indexed by the captured at.
        int[] starts = new int[2];
        PlayerEventListener[] two = new PlayerEventListener[2];
        for (int i = 0; i < 2; i++) {
            int at = i;
            // The proxy implements PlayerEventListener, counts only onStart calls and returns null
            // for every call.
            two[i] = (PlayerEventListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlayerEventListener.class},
                    (proxy, method, args) -> { if (method.getName().equals("onStart")) starts[at]++; return null; });
            ExoTexturePlayer.getInstance().addListener(two[i]);
        }
        // A single change to playing must reach each of the two registered listeners exactly once.
        ExoTexturePlayer.getInstance().onIsPlayingChanged(true);
        assertEquals(1, starts[0]);
        assertEquals(1, starts[1]);
    }
}
