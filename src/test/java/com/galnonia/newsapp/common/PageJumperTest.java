/*
 * Robolectric tests of PageJumper's routing. Each case hands it a forward type, a parsed card or a
 * parsed link, drains the main looper and reads the next activity intent recorded by the
 * application shadow. The before hook points ARouter at the current test's application. The table
 * test checks each known forward type against its screen, a zero content id and an unknown type.
 * The other tests cover a stock card and links from web pages.
 */
package com.galnonia.newsapp.common;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.ui.epaper.EPaperActivity;
import com.galnonia.newsapp.ui.link.LinkBody;
import com.galnonia.newsapp.ui.main.fragment.home.ArticleActivity;
import com.galnonia.newsapp.ui.main.MainActivity;
import com.galnonia.newsapp.ui.personal.WorksShowActivity;
import com.galnonia.newsapp.ui.post.act.ActDetailActivity;
import com.galnonia.newsapp.ui.post.atlas.ImageAtlasActivity;
import com.galnonia.newsapp.ui.post.live.video.video.VideoLiveActivity;
import com.galnonia.newsapp.ui.post.news.norm.NewsNormActivity;
import com.galnonia.newsapp.ui.post.subject.detail.SubjectDetailActivity;
import com.galnonia.newsapp.ui.verticalvideo.VerticalVideoActivity;
import com.galnonia.newsapp.ui.web.WebActivity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** dispatchForwardType, the one router of cards, links, pushes and the boot ad. */
@RunWith(RobolectricTestRunner.class)
public class PageJumperTest {

    /**
     * One map carries both a content id and a link, so it serves every type in the table. A null
     * result means no activity was started.
     */
    private static String started(int forwardType, long contId) {
        ArrayMap<String, Object> arguments = new ArrayMap<>();
        arguments.put("key_cont_id", contId);
        arguments.put("link", "http://127.0.0.1/html/about");
        PageJumper.INSTANCE.dispatchForwardType(forwardType, arguments);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // dispatch started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Before
    public void arouterOnThisApp() throws Exception {
        // ARouter keeps the application of its first init, which is an earlier test's under Robolectric
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void forwardTypesOpenTheirScreensAndUnknownOnesAskForAnUpgrade() throws Exception {
        // Pairs of forward type and expected activity class, read two at a time by the loop below.
        // Types 4 and 10 both lead to NewsNormActivity.
        Object[] screens = {4, NewsNormActivity.class, 10, NewsNormActivity.class, 5, VerticalVideoActivity.class,
                6, WebActivity.class, 7, ImageAtlasActivity.class, 8, VideoLiveActivity.class,
                9, SubjectDetailActivity.class, 13, ActDetailActivity.class, 14, WorksShowActivity.class,
                40, MainActivity.class, 45, EPaperActivity.class};
        for (int i = 0; i < screens.length; i += 2) {
            assertEquals("forwardType " + screens[i], ((Class<?>) screens[i + 1]).getName(), started((Integer) screens[i], 101));
        }
        // Type 13 with content id 0 is expected to start nothing.
        assertNull("an activity without its content id", started(13, 0));
        // A resumed FragmentActivity is set up before the unknown type 99 is dispatched. The test
        // expects no activity start and a fragment tagged upgrade in that activity's manager.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertNull(started(99, 101));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("upgrade"));
    }

    /** A hot stock's card (search) opens the stock's tag page from its tagInfo. */
    @Test
    public void stockCardOpensItsTagPage() {
        // Forward type 44 with a tagInfo. The tagId, a number in the JSON, must reach
        // ArticleActivity as the string extra key_node_id, here "2002".
        CardBody card = new Gson().fromJson("{\"forwardType\":44,\"tagInfo\":{\"tagId\":2002,\"name\":\"星河地产\"}}", CardBody.class);
        PageJumper.jumpByCard(card, null);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("key_node_id"));
    }

    /** A link tapped in a web page: the page may give no forward type, or an empty content id. */
    @Test
    public void aWebPageLinkWithoutForwardTypeFailsWithAToastAndOneWithAnEmptyContentIdOpensItsPage() {
        // The first link has no forwardType, so no activity and the failure toast are expected.
        // The second gives forwardType as the string "6" and an empty contId, and must still open
        // WebActivity.
        PageJumper.INSTANCE.jumpLinkForward(new Gson().fromJson("{\"link\":\"http://127.0.0.1/html/link\"}", LinkBody.class));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("跳转失败，请稍后重试（PE）", ShadowToast.getTextOfLatestToast());
        PageJumper.INSTANCE.jumpLinkForward(new Gson().fromJson("{\"forwardType\":\"6\",\"contId\":\"\",\"link\":\"http://127.0.0.1/html/link\"}", LinkBody.class));
        ShadowLooper.idleMainLooper();
        assertEquals(WebActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
