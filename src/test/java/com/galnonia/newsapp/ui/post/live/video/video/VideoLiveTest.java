/*
 * Drives the live-broadcast screens under Robolectric on a fixed phone-sized screen. Two tests
 * open the whole page through PageJumper's dispatch with forward type 8 and a content id. They
 * then check booking, the timeline text, the player's URL, the 4G warning dialog and the tab
 * titles. The other tests build LiveHallAdapter, LiveCommentFragment or NewLiveHallFragment
 * directly inside a bare FragmentActivity and check the text they render. State shared across
 * steps is the static Warning4GFragment.isWarningAccepted flag and the session set by login.
 */
package com.galnonia.newsapp.ui.post.live.video.video;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratetia.player.video.PPVideoView;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.body.NewsDetailBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.post.live.tab.comment.LiveCommentFragment;
import com.galnonia.newsapp.ui.post.live.tab.hall.NewLiveHallFragment;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.LiveHallAdapter;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.ContentDateHolder;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.ContentVideoHolder;
import com.galnonia.newsapp.ui.dialog.video.Warning4GFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A live broadcast opened by its forwardType: player, timeline, comments, booking; the 4G warning. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class VideoLiveTest extends StandIn {

    /**
     * Puts the id under "key_cont_id" as a long and runs the dispatch inside open, which returns
     * the activity that the dispatch starts; both page-level tests use it.
     */
    static Activity openLive(long contId) throws Exception {
        ArrayMap<String, Object> arguments = new ArrayMap<>();
        arguments.put("key_cont_id", contId);
        return open(() -> PageJumper.INSTANCE.dispatchForwardType(8, arguments));
    }

    @Test
    public void signedInReaderBooksAnUpcomingLive() throws Exception {
        // Logging in comes before opening, so the page loads with a signed-in session.
        login("13800000001", "pass1234");
        Activity live = openLive(702);
        // The label exists and is shown only after the page's data arrives, so the null check
        // comes first; calling isShown on a missing view would throw.
        await(() -> live.findViewById(R.id.tv_subscribe) != null && live.findViewById(R.id.tv_subscribe).isShown());
        TextView subscribe = live.findViewById(R.id.tv_subscribe);
        assertEquals("预约", subscribe.getText().toString());
        live.findViewById(R.id.w9).performClick();
        // contentEquals compares the label's CharSequence directly; the change from 预约 to 已预约 is
        // the sign that the booking went through.
        await(() -> "已预约".contentEquals(subscribe.getText()));
        Dialog booked = ShadowDialog.getLatestDialog();
        // A width above zero shows the dialog was laid out, not only created.
        assertTrue(booked.getWindow().getDecorView().getWidth() > 0);
        booked.findViewById(R.id.confirmButton).performClick();
        assertFalse(booked.isShowing());
    }

    @Test
    public void liveShowsItsTimelineAndPlaysAfterThe4GWarning() throws Exception {
        // The flag is static and outlives a test, so a true value left behind would skip the
        // warning; resetting it makes Warning4GFragment appear.
        Warning4GFragment.isWarningAccepted = false; // a new process
        Activity live = openLive(701);
        await(() -> texts(live).contains("圆桌讨论开始。"));
        assertTrue(texts(live).contains("直播：陆家嘴论坛"));
        PPVideoView player = live.findViewById(R.id.video_normal); // the comment area is open
        // Only the path suffix is checked, so the test holds whatever base URL the run uses.
        assertTrue(player.getUrl().endsWith("/media/live701.mp4"));
        Warning4GFragment warning = (Warning4GFragment) ((FragmentActivity) live).getSupportFragmentManager()
                .findFragmentByTag("Warning4GFragment");
        // The dialog is taken from the fragment found by its tag; after the click on Nb the player
        // is expected to prepare and the static flag to turn true.
        warning.getDialog().findViewById(R.id.Nb).performClick();
        await(player::isPrepare);
        assertTrue(Warning4GFragment.isWarningAccepted);
        ViewPager tabs = live.findViewById(R.id.view_pager);
        // Index 1 is the second tab of the pager.
        assertEquals("评论", tabs.getAdapter().getPageTitle(1));
    }

    /** The text-live timeline's list (LiveHallAdapter, as LiveHallFragment makes it from the live page): a video entry's row. */
    @Test
    public void aVideoEntryOfTheTimelineShowsItsCoverDurationAndName() throws Exception {
        // A bare FragmentActivity hosts the rows; parent is its content view, so rows added to it
        // are reachable by texts.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        host.setContentView(parent);
        // blockingFirst fetches live 701 synchronously, so the adapter is built from loaded data
        // before any row is created.
        LiveDetailPage page = ApiClient.getInstance().getGsonService(PaperService.class).getVideoLive(701).blockingFirst();
        LiveHallAdapter hall = new LiveHallAdapter(host, page);
        // Creates a holder for every position from its view type, but binds and attaches only
        // video rows; other holders are dropped.
        for (int i = 0; i < hall.getItemCount(); i++) {
            RecyclerView.ViewHolder row = hall.onCreateViewHolder(parent, hall.getItemViewType(i));
            if (row instanceof ContentVideoHolder) {
                hall.onBindViewHolder(row, i);
                parent.addView(row.itemView);
                // Waits for the cover to be laid out with a height, so the row is measured before
                // its text is collected.
                await(() -> ((ContentVideoHolder) row).coverImage.getHeight() > 0);
            }
        }
        // The duration and the description are expected on consecutive lines of the collected
        // text.
        assertTrue(texts(host).contains("02:30\n嘉宾围绕金融开放发表演讲。"));
    }

    /** The text-live timeline's list (LiveHallAdapter): the row heading each day shows that day. */
    @Test
    public void aDayOfTheTimelineShowsItsDate() throws Exception {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        host.setContentView(parent);
        // Same data as the video-row test, but only date rows are bound and attached.
        LiveHallAdapter hall = new LiveHallAdapter(host, ApiClient.getInstance().getGsonService(PaperService.class).getVideoLive(701).blockingFirst());
        for (int i = 0; i < hall.getItemCount(); i++) {
            RecyclerView.ViewHolder row = hall.onCreateViewHolder(parent, hall.getItemViewType(i));
            if (row instanceof ContentDateHolder) {
                hall.onBindViewHolder(row, i);
                parent.addView(row.itemView);
            }
        }
        // The two dates must appear in this order, later day first, which pins how the adapter
        // orders days.
        assertTrue(texts(host).contains("2024-05-06\n2024-05-05"));
    }

    /** A text live's comment tab (LiveCommentFragment, as LivePagerAdapter makes it), opened empty and pulled down, shows its content's comments. */
    @Test
    public void commentTabPulledDownShowsTheContentsComments() throws Exception {
        // The controller is kept so the activity can later be taken through pause, stop and
        // destroy.
        ActivityController<FragmentActivity> shown = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = shown.get();
        // The starting list is parsed from JSON with an empty data object, so the tab opens with
        // no comments and must load them itself for content "101".
        LiveCommentFragment tab = LiveCommentFragment.newInstance("101", new Gson().fromJson("{\"data\":{}}", CommentList.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // autoRefresh triggers the pull-down load.
        tab.refreshLayout.autoRefresh();
        await(() -> texts(host).contains("利好股市！"));
        shown.pause().stop().destroy(); // the tab leaves the event bus
    }

    /** A live's hall whose first page the server refuses shows the server's message. */
    @Test
    public void hallOfALiveTheServerLacksShowsItsMessage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                NewLiveHallFragment.Factory.newInstance(new Gson().fromJson("{\"contId\":999}", NewsDetailBody.class))).commitNow();
        await(() -> texts(host).contains("内容不存在: 999"));
    }
}
