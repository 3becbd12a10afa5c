package com.galnonia.newsapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bratetia.android.util.PreferenceStore;

import com.android.volley.RequestQueue;
import com.galnonia.newsapp.common.comment.CommentActivity;
import com.galnonia.newsapp.framework.view.SlidingTabLayout;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.module.news.activity.FourHourContentActivity;
import com.galnonia.newsapp.module.comment.FooterViewHolder;
import com.galnonia.newsapp.module.conference.ConferenceActivity;
import com.galnonia.newsapp.module.living.fragment.LivingFragment;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;
import com.galnonia.newsapp.module.newspaper.NewspaperActivity;
import com.galnonia.newsapp.module.newspaper.NewspaperContentActivity;
import com.galnonia.newsapp.module.search.SearchActivity;
import com.galnonia.newsapp.module.setting.fragment.PrivacyPolicyDialog;
import com.galnonia.newsapp.module.setting.fragment.SettingFragment;
import com.galnonia.newsapp.module.stock.StockFragment;
import com.galnonia.newsapp.util.VolleyUtil;
import com.galnonia.newsapp.view.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static com.galnonia.newsapp.ui.post.ContentTest.first;
import static com.galnonia.newsapp.ui.post.ContentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old line's own start: its splash asks for consent, asks the stand-in for the start-up message, then opens FrameworkActivity. */
@RunWith(RobolectricTestRunner.class)
public class OldLineStartTest extends StandIn {

    @Test
    public void oldSplashTakesConsentThenOpensTheFramework() throws Exception {
        PreferenceStore.saveBoolean("first", false);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        splash.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_sure).performClick();
        assertTrue(PreferenceStore.readBoolean(MainActivity.KEY_PRIVACY_OK, false));
        splash.onRequestPermissionsResult(MainActivity.REQUEST_CODE_PERMISSION, MainActivity.PERMISSION_LIST, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        await(() -> PreferenceStore.readBoolean("hashq", false)); // the start-up message answered
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNotNull(opened(FrameworkActivity.class));
    }

    /** A start-up answer without 200 and data still opens the framework after the full wait (it crashed the splash). */
    @Test
    public void oldSplashOpensTheFrameworkAfterAFailedStartUpAnswer() throws Exception {
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", ex -> {
            byte[] body = "{\"code\":\"500\",\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        busy.start();
        String base = System.getProperty("newsapp.baseUrl");
        PreferenceStore.saveBoolean("first", false);
        PreferenceStore.saveBoolean(MainActivity.KEY_IS_FIRST, false); // consent given on an earlier run
        System.setProperty("newsapp.baseUrl", "http://127.0.0.1:" + busy.getAddress().getPort() + "/");
        try {
            MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.setProperty("newsapp.baseUrl", base); // the start-up request is made; the rest go to the stand-in
            await(() -> {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the answer, then the 10 s wait
                return splash.isFinishing();
            });
            assertNotNull(opened(FrameworkActivity.class));
        } finally {
            System.setProperty("newsapp.baseUrl", base);
            PreferenceStore.saveBoolean(MainActivity.KEY_IS_FIRST, true); // the store outlives a test
            busy.stop(0);
        }
    }

    /** Back during the splash's wait closes it: the wait's end opens no framework (it reopened the app). */
    @Test
    public void oldSplashOpensNothingAfterBackDuringItsWait() throws Exception {
        PreferenceStore.saveBoolean("first", false);
        PreferenceStore.saveBoolean(MainActivity.KEY_IS_FIRST, false); // consent given on an earlier run
        try {
            MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> PreferenceStore.readBoolean("hashq", false)); // the start-up message answered
            splash.onBackPressed();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            assertNull(opened(FrameworkActivity.class));
        } finally {
            PreferenceStore.saveBoolean(MainActivity.KEY_IS_FIRST, true);
        }
    }

    /** A start-up answer whose ad has no picture opens the framework after the short wait (it crashed the splash). */
    @Test
    public void oldSplashOpensTheFrameworkAfterAnAdWithoutAPicture() throws Exception {
        oldSplashOpensTheFrameworkAfter(data -> data.getAsJsonObject("advertisement").remove("adPicUrl"));
    }

    /** A start-up answer without an ad opens the framework after the short wait (it crashed the splash). */
    @Test
    public void oldSplashOpensTheFrameworkAfterAnAnswerWithoutAnAd() throws Exception {
        oldSplashOpensTheFrameworkAfter(data -> data.remove("advertisement"));
    }

    /** Starts the old splash on the stand-in's start-up answer with this change to its data, and waits for the framework. */
    private static void oldSplashOpensTheFrameworkAfter(Consumer<JsonObject> edit) throws Exception {
        String base = System.getProperty("newsapp.baseUrl");
        HttpServer edited = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        edited.createContext("/", ex -> {
            JsonObject answer;
            try (Reader in = new InputStreamReader(new URL(base + "a/app/getStartUpMessage").openStream(), StandardCharsets.UTF_8)) {
                answer = new Gson().fromJson(in, JsonObject.class);
            }
            edit.accept(answer.getAsJsonObject("data"));
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        edited.start();
        PreferenceStore.saveBoolean("first", false);
        PreferenceStore.saveBoolean(MainActivity.KEY_IS_FIRST, false); // consent given on an earlier run
        System.setProperty("newsapp.baseUrl", "http://" + edited.getAddress().getHostString() + ":" + edited.getAddress().getPort() + "/");
        try {
            MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.setProperty("newsapp.baseUrl", base);
            await(() -> {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return splash.isFinishing();
            });
            assertNotNull(opened(FrameworkActivity.class));
        } finally {
            System.setProperty("newsapp.baseUrl", base);
            PreferenceStore.saveBoolean(MainActivity.KEY_IS_FIRST, true);
            edited.stop(0);
        }
    }

    /**
     * Every channel has a tab wide enough to read; the first channel's flash items open the old line's flash page
     * (typeId 102), the next channel's news their article (001), whose body gets room on the page.
     */
    @Test
    public void oldLineFlashAndNewsItemsOpenTheirPages() throws Exception {
        FrameworkActivity framework = Robolectric.buildActivity(FrameworkActivity.class).setup().get();
        await(() -> texts(framework).contains("沪指高开0.8%"));
        ViewGroup tabs = ((SlidingTabLayout) framework.findViewById(R.id.scrollabletabview)).getTabStrip();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertTrue(tabs.getChildAt(i).getWidth() > 0);
        }
        tap(framework, "沪指高开0.8%");
        assertNotNull(opened(FourHourContentActivity.class));
        first(framework.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1, false);
        await(() -> texts(framework).contains("央行宣布降准0.5个百分点"));
        tap(framework, "央行宣布降准0.5个百分点");
        Intent article = opened(BaseNewsContentActivity.class);
        WebView body = Robolectric.buildActivity(BaseNewsContentActivity.class, article).setup().get().findViewById(R.id.webView);
        assertTrue(body.getMeasuredHeight() > 0); // the room the page gives it (Robolectric's WebView takes no frame)
    }

    private static void tap(FrameworkActivity framework, String title) {
        View row = withText(framework.getWindow().getDecorView(), title);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The stock tab's top-10 rows: a name cell's second line, the code, is not under the next row. */
    @Test
    public void frameworkTabsReadTheirNamesAndTheStockTabDrawsItsTop10() throws Exception {
        FrameworkActivity framework = Robolectric.buildActivity(FrameworkActivity.class).setup().get();
        assertTrue(texts(framework).contains("新闻\n直播\n股市\n设置\n"));
        framework.findViewById(R.id.radio_stock_state).performClick();
        await(() -> framework.findViewById(R.id.table_top10) instanceof GridView
                && ((GridView) framework.findViewById(R.id.table_top10)).getChildCount() > 4);
        GridView top10 = framework.findViewById(R.id.table_top10);
        assertTrue(top10.getChildAt(4).getTop() >= top10.getChildAt(0).getBottom());
    }

    /** The stock tab draws its top-10 again in a framework opened after the last one closed (its closed page came back, polling nothing). */
    @Test
    public void stockTabDrawsItsTop10AgainAfterTheFrameworkCloses() throws Exception {
        Field shared = StockFragment.class.getDeclaredField("m_instance");
        shared.setAccessible(true);
        shared.set(null, null); // the tab's shared page may still sit in another test's framework
        for (int open = 0; open < 2; open++) {
            ActivityController<FrameworkActivity> framework = Robolectric.buildActivity(FrameworkActivity.class).setup();
            framework.get().findViewById(R.id.radio_stock_state).performClick();
            await(() -> framework.get().findViewById(R.id.table_top10) instanceof GridView
                    && ((GridView) framework.get().findViewById(R.id.table_top10)).getChildCount() > 4);
            framework.pause().stop().destroy();
        }
    }

    /** The stock tab's answer that comes after the framework closed is dropped (it filled the closed page and crashed). */
    @Test
    public void stockAnswerAfterTheFrameworkClosesIsDropped() throws Exception {
        Field shared = StockFragment.class.getDeclaredField("m_instance");
        shared.setAccessible(true);
        shared.set(null, null);
        ActivityController<FrameworkActivity> framework = Robolectric.buildActivity(FrameworkActivity.class).setup();
        framework.get().findViewById(R.id.radio_stock_state).performClick();
        await(() -> framework.get().findViewById(R.id.table_top10) instanceof GridView);
        boolean[] done = {false};
        VolleyUtil.getQueue().addRequestFinishedListener(request -> done[0] |= request.getUrl().contains("getStockIndex"));
        Method poll = StockFragment.class.getDeclaredMethod("stockRequest");
        poll.setAccessible(true);
        poll.invoke(shared.get(null)); // a request is out when the framework closes
        framework.pause().stop().destroy();
        await(() -> done[0]);
    }

    /** The stock tab draws its top-10 in a framework rebuilt after the tab gave way to another (the old pages, held by the screen, took the new pager's place). */
    @Test
    public void stockTabDrawsItsTop10InARebuiltFramework() throws Exception {
        Field shared = StockFragment.class.getDeclaredField("m_instance");
        shared.setAccessible(true);
        shared.set(null, null);
        ActivityController<FrameworkActivity> framework = Robolectric.buildActivity(FrameworkActivity.class).setup();
        framework.get().findViewById(R.id.radio_stock_state).performClick();
        await(() -> framework.get().findViewById(R.id.table_top10) instanceof GridView);
        framework.get().findViewById(R.id.radio_news).performClick();
        framework.recreate();
        framework.get().findViewById(R.id.radio_stock_state).performClick();
        await(() -> framework.get().findViewById(R.id.table_top10) instanceof GridView
                && ((GridView) framework.get().findViewById(R.id.table_top10)).getChildCount() > 4);
        framework.pause().stop().destroy();
    }

    /** The 直播 timeline takes the screen's width (not a narrow column); each 设置 row has its label and a size to tap. */
    @Test
    public void livingTakesTheScreensWidthAndSettingRowsHaveLabels() throws Exception {
        LivingFragment.newsFragment = null; // shared instances, built anew for this activity
        SettingFragment.newsFragment = null;
        FrameworkActivity framework = Robolectric.buildActivity(FrameworkActivity.class).setup().get();
        int width = framework.findViewById(R.id.center_layout).getWidth();
        framework.findViewById(R.id.radio_living).performClick();
        await(() -> texts(framework).contains("银河电力开盘涨停。"));
        assertEquals(width, framework.findViewById(R.id.dispath_list).getWidth());
        assertTrue(withText(framework.getWindow().getDecorView(), "银河电力开盘涨停。").getWidth() > width / 2);
        framework.findViewById(R.id.radio_setting).performClick();
        ShadowLooper.idleMainLooper();
        for (int id : new int[] {R.id.favorite, R.id.clear_cache, R.id.push_history, R.id.advice, R.id.version, R.id.about_us, R.id.privacy}) {
            ViewGroup row = framework.findViewById(id);
            assertTrue(row.getWidth() == width && row.getHeight() > 0 && ((TextView) row.getChildAt(0)).getText().length() > 0);
        }
    }

    /** Search keeps its box and its 新闻/行情 buttons on screen above the results (they sat at the foot, pushed off by the list). */
    @Test
    public void searchKeepsItsBoxAboveTheResults() throws Exception {
        FrameworkActivity framework = Robolectric.buildActivity(FrameworkActivity.class).setup().get();
        framework.findViewById(R.id.left_top_button).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened(SearchActivity.class)).setup().get();
        ((TextView) search.findViewById(R.id.search_edittext)).setText("降准");
        search.findViewById(R.id.search_go).performClick();
        await(() -> texts(search).contains("央行宣布降准0.5个百分点"));
        View box = search.findViewById(R.id.search_edittext);
        int[] boxAt = new int[2], resultsAt = new int[2];
        box.getLocationInWindow(boxAt);
        search.findViewById(R.id.listview_search_news).getLocationInWindow(resultsAt);
        assertTrue(box.getHeight() > 0 && boxAt[1] + box.getHeight() <= resultsAt[1]);
        assertEquals("新闻", ((TextView) search.findViewById(R.id.btn_news)).getText().toString());
        assertEquals("行情", ((TextView) search.findViewById(R.id.btn_market)).getText().toString());
    }

    /** A topic (专题) opens its page with a back on top, 收藏/评论/分享 with a size to tap (0 px before) and its tabs. */
    @Test
    public void topicPageHasItsBackAndBar() throws Exception {
        tapInNewsChannel("专题：2024降准观察");
        ConferenceActivity topic = Robolectric.buildActivity(ConferenceActivity.class, opened(ConferenceActivity.class)).setup().get();
        assertEquals(0, topic.findViewById(R.id.news_content_head_back).getTop());
        for (int id : new int[] {R.id.news_content_collection, R.id.news_content_comment, R.id.news_content_share}) {
            ViewGroup tap = topic.findViewById(id);
            assertTrue(tap.getHeight() > 0 && tap.getChildCount() > 0);
        }
        assertTrue(texts(topic).contains("评论\n分享\n"));
        await(() -> texts(topic).contains("最新进展\n深度解读\n")); // the topic's tabs, from the stand-in's answer
    }

    /** Opens the older line's main screen, turns to its second channel (news) and taps the item with the given title. */
    private static void tapInNewsChannel(String title) throws Exception {
        FrameworkActivity framework = Robolectric.buildActivity(FrameworkActivity.class).setup().get();
        await(() -> texts(framework).contains("沪指高开0.8%"));
        first(framework.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1, false);
        await(() -> texts(framework).contains(title));
        tap(framework, title);
    }

    /** The intent that started the given activity among those started so far (taken off the queue), or null. */
    private static Intent opened(Class<?> type) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        return null;
    }

    /** The article's 评论 opens the old comment page (back on top, list, 写评论 bar at the foot; 0 px before); a full first page (10 of the article's comments) brings its 加载更多… footer row. */
    @Test
    public void oldCommentPageShowsItsFooterAfterAFullPage() throws Exception {
        tapInNewsChannel("央行宣布降准0.5个百分点");
        Robolectric.buildActivity(BaseNewsContentActivity.class, opened(BaseNewsContentActivity.class)).setup().get()
                .findViewById(R.id.news_content_comment).performClick();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, opened(CommentActivity.class)).setup().get();
        RecyclerView list = comments.findViewById(R.id.comment_recyclerView);
        await(() -> list.getAdapter().getItemCount() == 11);
        View back = comments.findViewById(R.id.left_top_button), bar = comments.findViewById(R.id.go_to_comment);
        int[] at = new int[2];
        list.getLocationInWindow(at); // the page starts at the window's top, so the bars' tops and bottoms are window rows
        assertTrue(back.getHeight() > 0 && back.getBottom() <= at[1] && at[1] + list.getHeight() <= bar.getTop() && bar.getHeight() > 0);
        list.scrollToPosition(10);
        await(() -> list.findViewHolderForAdapterPosition(10) instanceof FooterViewHolder);
        assertTrue(texts(comments).contains("加载更多…"));
    }

    /** 上证快讯 opens and lists its flash news when the stored home labels are a single one (it read a second). */
    @Test
    public void livingPageOpensWithOneStoredLabel() throws Exception {
        com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean label = new com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean();
        label.setName("快讯");
        label.setUrl("https://xcx.newsportal.example/a/column/getList?channel=szkx");
        label.setImgon("on.png");
        label.setImgoff("off.png");
        label.setImgonLocalPath("");
        label.setImgoffLocalPath("");
        label.setColoron("#E8001D");
        label.setColoroff("#333333");
        com.galnonia.newsapp.db.NewsFrameLabelHelper.open(RuntimeEnvironment.getApplication())
                .insertAllQuotationInfos(java.util.Collections.singletonList(label));
        android.app.Activity living = Robolectric.buildActivity(com.galnonia.newsapp.module.living.LivingActivity.class).setup().get();
        await(() -> texts(living).contains("银河电力开盘涨停。"));
    }

    /** The old splash's consent dialog shows the policy at its address (the one the start-up answer stored), not a local page. */
    @Test
    public void oldConsentDialogShowsThePolicyAtItsAddress() {
        String policy = System.getProperty("newsapp.baseUrl") + "html/privacy";
        PreferenceStore.saveBoolean(MainActivity.KEY_IS_FIRST, true); // not yet agreed (the store outlives a test)
        PreferenceStore.saveBoolean(MainActivity.KEY_PRIVACY_OK, false);
        PreferenceStore.saveString(PrivacyPolicyDialog.KEY_POLICY_URL, policy);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        WebView page = splash.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.webView);
        assertEquals(policy, page.getUrl());
    }

    /** A web link in an article's body that answers with a page (not a link description) leaves the article open. */
    @Test
    public void articleBodyLinkToAWebPageKeepsTheArticle() throws Exception {
        tapInNewsChannel("央行宣布降准0.5个百分点");
        BaseNewsContentActivity article = Robolectric.buildActivity(BaseNewsContentActivity.class, opened(BaseNewsContentActivity.class)).setup().get();
        Field queue = BaseNewsContentActivity.class.getDeclaredField("mQueue");
        queue.setAccessible(true);
        boolean[] answered = {false};
        ((RequestQueue) queue.get(article)).addRequestFinishedListener(request -> answered[0] |= request.getUrl().endsWith("html/about"));
        WebView body = article.findViewById(R.id.webView);
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, System.getProperty("newsapp.baseUrl") + "html/about");
        await(() -> answered[0]);
        assertFalse(article.isFinishing());
    }

    /** Loading more at the end of one channel, then turning to the next, shows the next channel's first page. */
    @Test
    public void nextChannelShowsItsFirstPageAfterLoadMoreInAnother() throws Exception {
        FrameworkActivity framework = Robolectric.buildActivity(FrameworkActivity.class).setup().get();
        await(() -> texts(framework).contains("沪指高开0.8%"));
        View list = withText(framework.getWindow().getDecorView(), "沪指高开0.8%");
        while (!(list instanceof SwipeRecyclerView)) {
            list = (View) list.getParent();
        }
        ((SwipeRecyclerView) list).mOnLoadMoreListener.onLoadMore(); // the channel's end reached: its next page is empty
        await(() -> framework.getString(R.string.no_more).equals(ShadowToast.getTextOfLatestToast()));
        first(framework.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1, false);
        await(() -> texts(framework).contains("央行宣布降准0.5个百分点"));
    }

    /** A two-page issue of the paper: next to its last page, back to the first and next again each move. */
    @Test
    public void twoPagePaperMovesBothWays() throws Exception {
        Intent issue = new Intent(RuntimeEnvironment.getApplication(), NewspaperContentActivity.class).putExtra("date", "2024-05-06").putExtra("node", "A01");
        NewspaperContentActivity paper = Robolectric.buildActivity(NewspaperContentActivity.class, issue).setup().get();
        ViewPager pages = paper.findViewById(R.id.view_pager);
        await(() -> texts(paper).contains("北辰科技推出新一代芯片")); // the next page, loaded beside the first
        for (int[] step : new int[][] {{R.id.btn_next, 3}, {R.id.btn_prev, 2}, {R.id.btn_next, 3}}) {
            paper.findViewById(step[0]).performClick();
            for (int frame = 0; frame < 30; frame++) { // the frames Robolectric doesn't draw carry the pager's scroll to its end
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                pages.computeScroll();
            }
            assertEquals(step[1], pages.getCurrentItem());
        }
    }

    /** A one-page issue of the paper: next keeps its page and says it is the last (it moved on to an empty page). */
    @Test
    public void onePagePaperKeepsItsPageOnNext() throws Exception {
        Intent issue = new Intent(RuntimeEnvironment.getApplication(), NewspaperContentActivity.class).putExtra("date", "2024-05-05").putExtra("node", "A01");
        NewspaperContentActivity paper = Robolectric.buildActivity(NewspaperContentActivity.class, issue).setup().get();
        await(() -> texts(paper).contains("第A01版：要闻"));
        paper.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, ((ViewPager) paper.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
    }

    /** A paper page's section list, shorter than a full page, ends with its footer saying there is no more. */
    @Test
    public void paperPageListEndsWithNoMore() throws Exception {
        Intent issue = new Intent(RuntimeEnvironment.getApplication(), NewspaperContentActivity.class).putExtra("date", "2024-05-05").putExtra("node", "A01");
        NewspaperContentActivity paper = Robolectric.buildActivity(NewspaperContentActivity.class, issue).setup().get();
        await(() -> texts(paper).contains("没有更多了"));
    }

    /** Pulling the paper's issue list to refresh stops its spinner once the answer comes (it spun on). */
    @Test
    public void paperListStopsItsSpinnerAfterARefresh() throws Exception {
        NewspaperActivity papers = Robolectric.buildActivity(NewspaperActivity.class).setup().get();
        SwipeRecyclerView list = papers.findViewById(R.id.list_body);
        list.setRefreshing(true); // the pull
        papers.onRefresh();
        await(() -> !list.isRefreshing());
    }
}
