/*
 * Opens the ordinary video page from a PPVideoView card in a plain Activity through
 * PageJumper.startVideoNormWithView. The first test checks the details, a related video, the
 * comments further down the list, the pending player's URL, and closing by a real touch sequence.
 * The second test puts the connectivity manager on Wi-Fi and starts the card before the jump, then
 * expects the page's player to leave its normal state.
 */
package com.galnonia.newsapp.ui.post.video.nom;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetia.player.video.PPVideoView;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video card opens the video page with its player, details, related videos and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class VideoNormTest extends StandIn {

    @Test
    public void videoCardOpensDetailsRelatedAndComments() throws Exception {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // The card becomes the feed's content view, so it is attached to a window when it is
        // handed to the jump.
        PPVideoView card = new PPVideoView(feed);
        feed.setContentView(card);
        ListContObject video = new ListContObject();
        // Only the content id is set; everything else on the page comes from loading 201.
        video.setContId("201");
        VideoNormActivity page = open(() -> PageJumper.startVideoNormWithView(video, feed, card, null, true));
        await(() -> texts(page).contains("新能源车下乡实地探访"));
        assertTrue(texts(page).contains("一分钟看懂降准"));
        RecyclerView list = page.getBinding().recyclerView;
        // Scrolling to the last position lets the rows at the end of the list be bound, where the
        // comment text is awaited.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> texts(page).contains("讲得很清楚。"));
        assertTrue(page.getBinding().videoPlayer.getPendingPlayer().getUrl().endsWith("/media/v201.mp4"));
        View back = page.findViewById(R.id.Bh); // a finger's tap on the back icon closes the page
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // Takes the centre of the view in window coordinates; for example, a 48×48 view at (0,
        // 100) gives x = 24 and y = 124.
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap that passes through the
        // page's touch dispatch rather than performClick.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work queued on the main looper, so anything the tap posted has run before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCardPlayingAtTheJumpPlaysOnInThePage() throws Exception {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // on Wi-Fi: no 4G warning
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PPVideoView card = new PPVideoView(feed);
        feed.setContentView(card);
        // The card plays from the same base URL property plus the media path that the page is
        // expected to use.
        card.setUp(System.getProperty("newsapp.baseUrl") + "media/v201.mp4");
        card.start(); // the feed's card is playing when it is tapped
        ListContObject video = new ListContObject();
        video.setContId("201");
        VideoNormActivity page = open(() -> PageJumper.startVideoNormWithView(video, feed, card, null, true));
        // Leaving the normal state shows that the page's player picked up the playback instead of
        // sitting idle.
        await(() -> !page.getBinding().videoPlayer.getPendingPlayer().isNormal());
    }
}
