package com.galnonia.newsapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.NewsFlashBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.body.UserBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;
import com.galnonia.newsapp.lib.audio.global.AudioGlobalTest;
import com.galnonia.newsapp.lib.audio.global.service.AudioGlobalService;
import com.galnonia.newsapp.ui.advertise.view.AdvertiseWebView;
import com.galnonia.newsapp.ui.advertise.view.onPop.OnPopAdUtils;
import com.galnonia.newsapp.ui.holder.widget.BannerTicker;
import com.galnonia.newsapp.ui.holder.widget.MarqueeView;
import com.galnonia.newsapp.ui.main.fragment.home.ArticleActivity;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card105Adapter;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card125Adapter;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card126Adapter;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.HomeFragmentAdapter;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsFlashContentAdapter;
import com.galnonia.newsapp.ui.main.fragment.home.adapter.NewsCardAdapter;
import com.galnonia.newsapp.ui.post.news.norm.NewsNormActivity;
import com.galnonia.newsapp.ui.search.SearchActivity;
import com.galnonia.newsapp.ui.web.WebActivity;
import com.galnonia.newsapp.widget.BottomBar;
import com.galnonia.newsapp.widget.BottomBarTab;
import com.galnonia.newsapp.widget.text.AlignTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.galnonia.newsapp.ui.post.ContentTest.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: bottom tabs, the home and news-flash channel bars and the channel pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MainTest extends StandIn {

    private static MainActivity home() throws Exception {
        MainActivity main = open(PageJumper.INSTANCE::openMainActivity);
        shown(main);
        return main;
    }

    /** Waits for the first channel's cards, and for the channel bar to select its first tab (300 ms later). */
    private static void shown(MainActivity main) throws InterruptedException {
        await(() -> texts(main).contains("央行宣布降准0.5个百分点"));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private static boolean shown(MainActivity main, String tab) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab);
        return fragment != null && fragment.isVisible();
    }

    /** The channel page a tab shows now. */
    private static View page(MainActivity main, String tab) {
        ViewPager2 pager = main.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.wa);
        HomeFragmentAdapter adapter = (HomeFragmentAdapter) pager.getAdapter();
        return adapter.getFragment(adapter.getItem(pager.getCurrentItem())).getView();
    }

    /** The clickable view that shows this text (or holds the view that does). */
    private static View clickable(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = clickable(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View root) {
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    private static Class<?> started() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void homeShowsTheChannelBarTheFirstChannelsCardsAndTheBottomTabs() throws Exception {
        MainActivity main = home();
        String texts = texts(main);
        for (String text : new String[] {"推荐", "快讯", "要闻", "首页", "行情", "我的", "一分钟看懂降准"}) {
            assertTrue(text, texts.contains(text));
        }
        assertTrue(shown(main, "HOME"));
        clickable(page(main, "HOME"), "央行宣布降准0.5个百分点").performClick();
        assertEquals(NewsNormActivity.class, started());
    }

    @Test
    public void bottomTabsAndLinksSwitchTheTab() throws Exception {
        MainActivity main = home();
        ((BottomBar) main.findViewById(R.id.v0)).getTab(1).performClick();
        await(() -> texts(main).contains("沪指高开0.8%")); // its first channel is the flash timeline
        assertTrue(shown(main, "NEWS_FLASH"));
        assertFalse(shown(main, "HOME"));
        assertTrue(texts(main).contains("理财"));
        PageJumper.INSTANCE.openMainTab("MARKET", null);
        ActivityController<MainActivity> link = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertTrue(shown(link.get(), "MARKET"));
    }

    /** The link comes right after the channels fill, before the channel bar selects its first one (300 ms later). */
    @Test
    public void linkToAChannelSelectsIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ((ViewPager2) controller.get().findViewById(R.id.wa)).getAdapter().getItemCount() > 0);
        NodeBody node = new NodeBody();
        node.setNodeId(4L);
        PageJumper.INSTANCE.openMainTab("HOME", node);
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TabLayout channels = controller.get().findViewById(R.id.va);
        await(() -> channels.getSelectedTabPosition() == 3);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(3, channels.getSelectedTabPosition());
    }

    /** On a fresh start the channels are still loading: the link's channel is selected once they come. */
    @Test
    public void linkToAChannelOnAFreshStartSelectsItOnceTheChannelsCome() throws Exception {
        NodeBody node = new NodeBody();
        node.setNodeId(4L);
        MainActivity main = open(() -> PageJumper.INSTANCE.openMainTab("HOME", node));
        shown(main);
        await(() -> ((TabLayout) main.findViewById(R.id.va)).getSelectedTabPosition() == 3);
    }

    /** The channel sheet is shown under the home tab's tag; a link that comes while it is open still reaches the home tab. */
    @Test
    public void linkToAChannelWhileTheChannelSheetIsOpenSelectsIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shown(controller.get());
        controller.get().findViewById(R.id.Za).performClick();
        await(() -> controller.get().getSupportFragmentManager().getFragments().size() > 1);
        NodeBody node = new NodeBody();
        node.setNodeId(4L);
        PageJumper.INSTANCE.openMainTab("HOME", node);
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> ((TabLayout) controller.get().findViewById(R.id.va)).getSelectedTabPosition() == 3);
    }

    @Test
    public void hotWordsRollInTheSearchBoxAndTheLogoReturnsToTheFirstChannel() throws Exception {
        MainActivity main = home();
        ViewFlipper words = main.findViewById(R.id.sl);
        assertEquals(5, words.getChildCount());
        assertEquals("央行降准0.5个百分点", ((TextView) words.getChildAt(0)).getText().toString());
        assertTrue(words.isFlipping());
        words.getCurrentView().performClick();
        assertEquals(SearchActivity.class, started());
        TabLayout channels = main.findViewById(R.id.va);
        channels.getTabAt(3).select();
        await(() -> texts(main).contains("宏观"));
        main.findViewById(R.id.x5).performClick();
        await(() -> channels.getSelectedTabPosition() == 0);
    }

    @Test
    public void channelPageLoadsMoreAndRefreshes() throws Exception {
        MainActivity main = home();
        RecyclerView list = first(page(main, "HOME"), RecyclerView.class);
        SmartRefreshLayout refresh = first(page(main, "HOME"), SmartRefreshLayout.class);
        int firstPage = list.getAdapter().getItemCount();
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() > firstPage && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        await(() -> list.getAdapter().getItemCount() == firstPage && refresh.getState() == RefreshState.None);
    }

    /** The special's card (mode 114) is bound through the name the list calls (bindData). */
    @Test
    public void channelWithSubChannelsShowsThemAndTheirCards() throws Exception {
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.va)).getTabAt(3).select();
        await(() -> texts(page(main, "HOME")).contains("公司") && texts(page(main, "HOME")).contains("专题：2024降准观察"));
    }

    @Test
    public void newsFlashChannelShowsTheTimeline() throws Exception {
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.va)).getTabAt(1).select();
        await(() -> texts(page(main, "HOME")).contains("沪指高开0.8%"));
        String timeline = texts(page(main, "HOME"));
        assertTrue(timeline, timeline.contains("2024年5月6日，星期一"));
        RecyclerView list = first(page(main, "HOME"), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> texts(page(main, "HOME")).contains("2024年5月5日，星期日"));
    }

    @Test
    public void newsFlashShowsItsImageAndItsVoicesPlayFromTheDayHeader() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<AudioGlobalService> service = AudioGlobalTest.audioService();
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.va)).getTabAt(1).select();
        await(() -> texts(page(main, "HOME")).contains("沪指高开0.8%"));
        assertTrue(page(main, "HOME").findViewById(R.id.image).isShown());
        page(main, "HOME").findViewById(R.id.icon_voice).performClick();
        AudioGlobalManager audio = AudioGlobalManager.instance();
        await(() -> audio.getVoiceInfos() != null);
        assertEquals(2, audio.getVoiceInfos().size());
        assertTrue(audio.getVoiceInfos().get(0).getSrc().endsWith("/media/voice901.mp3"));
        AudioGlobalManager.finishGlobalAudio();
        service.destroy();
    }

    /** The flash page hears the audio only while resumed: a pause takes it off, a resume puts it on once (it piled up). */
    @Test
    public void newsFlashPageListensToTheAudioWhileResumed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shown(main);
        ((TabLayout) main.findViewById(R.id.va)).getTabAt(1).select();
        await(() -> texts(page(main, "HOME")).contains("沪指高开0.8%"));
        ViewPager2 pager = main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.wa);
        HomeFragmentAdapter adapter = (HomeFragmentAdapter) pager.getAdapter();
        Fragment flash = adapter.getFragment(adapter.getItem(pager.getCurrentItem()));
        controller.pause();
        assertEquals(0, listening(flash));
        controller.resume();
        assertEquals(1, listening(flash));
    }

    /** How many times the audio manager holds this listener. */
    private static long listening(Object listener) throws Exception {
        Field field = AudioGlobalManager.class.getDeclaredField("mAudioListeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(AudioGlobalManager.instance());
        return listeners == null ? 0 : listeners.stream().filter(ref -> ((WeakReference<?>) ref).get() == listener).count();
    }

    @Test
    public void newsFlashStockOpensTheStocksPage() throws Exception {
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.va)).getTabAt(1).select();
        await(() -> clickable(page(main, "HOME"), "银河电力") != null);
        clickable(page(main, "HOME"), "银河电力").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("key_node_id"));
    }

    @Test
    public void webPageOpensAPopUpAdThatBackCloses() throws Exception {
        ArrayMap<String, Object> card = new ArrayMap<>();
        card.put("key_cont_id", 401L);
        card.put("link", System.getProperty("newsapp.baseUrl") + "html/hq");
        Activity web = open(() -> PageJumper.INSTANCE.dispatchForwardType(6, card));
        assertTrue(web instanceof WebActivity);
        WebView view = first(web.getWindow().getDecorView(), WebView.class);
        Object page = shadowOf(view).getJavascriptInterface("galnonia");
        page.getClass().getMethod("webOnPopView", String.class).invoke(page,
                "{\"key_event\":\"0\",\"close_type\":\"1\",\"url\":\"" + System.getProperty("newsapp.baseUrl") + "html/about\"}");
        await(() -> OnPopAdUtils.hasOnPopAdLayout(web));
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(OnPopAdUtils.hasOnPopAdLayout(web));
    }

    /** A gesture that starts in a region the ad page reports with vertical touch is kept from the scrolling parent. */
    @Test
    public void adPageRegionWithVerticalTouchKeepsTheGestureFromItsParent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] disallowed = new boolean[1];
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] = disallow;
            }
        };
        AdvertiseWebView ad = new AdvertiseWebView(activity);
        parent.addView(ad, 500, 500);
        Object page = shadowOf(ad).getJavascriptInterface("galnonia");
        java.lang.reflect.Method touchRange = page.getClass().getMethod("touchRange", String.class);
        touchRange.setAccessible(true); // the page's object is an anonymous class, as a device's bridge reaches it
        touchRange.invoke(page,
                "{\"touchRange\":[{\"leftX\":0,\"rightX\":200,\"topY\":0,\"bottomY\":200}],\"needVerticalTouch\":true}");
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)); // Robolectric's WebView measures 0, so the touch is given to it
        assertTrue(disallowed[0]);
    }

    /** The home feed's card adapter in a list shown as the main screen's content, given cards as the server's JSON gives them. */
    private static RecyclerView cards(String json) throws Exception {
        MainActivity main = home();
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main));
        NewsCardAdapter adapter = new NewsCardAdapter("HOME", androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(main));
        list.setAdapter(adapter);
        main.setContentView(list);
        adapter.setItems(true, new Gson().fromJson(json, new TypeToken<ArrayList<CardBody>>() {}.getType()));
        return list;
    }

    /** Cards the app's server sends and the stand-in doesn't (carousels 108, 123, 101 and 144, title list 124, row 126) build and show their titles; the carousels' pages span their card and rest whole. */
    @Test
    public void carouselTitleListAndRowCardsShowTheirItems() throws Exception {
        String child = "{'name':'一季度GDP同比增长5.3%','pic':'x','isAutoLooper':false}";
        String page = "{'name':'一季度GDP同比增长5.3%','pic':'x','pubTime':'2024-05-05 10:00'}", pages = page + "," + page + "," + page;
        RecyclerView list = cards("[{'cardMode':108,'isAutoLooper':false,'childList':[" + pages + "]},{'cardMode':123,'childList':[" + child + "]},"
                + "{'cardMode':124,'titleList':[" + child + "]},{'cardMode':101,'childList':[" + pages + "]},{'cardMode':144,'childList':[" + pages + "]},"
                + "{'cardMode':126,'childList':[" + child + "]}]");
        long end = SystemClock.uptimeMillis() + 5000; // carousels 101 and 144 loop, so the looper never idles: tasks run one by one till they have moved on once (at 3 s)
        for (int task = 0; task < 2000 && SystemClock.uptimeMillis() < end; task++) {
            ShadowLooper.runMainLooperOneTask();
            for (int i = 3; i < 5 && list.getChildCount() == 6; i++) { // every page they lay out is as wide as its card
                RecyclerView pager = pages(list.getChildAt(i));
                for (int k = 0; k < pager.getChildCount(); k++) {
                    assertEquals(list.getChildAt(i).getWidth(), pager.getChildAt(k).getWidth());
                }
            }
        }
        for (int i : new int[] {0, 3, 4}) { // each carousel rests on a whole page, 108 (which doesn't loop) too
            RecyclerView pager = pages(list.getChildAt(i));
            boolean whole = false;
            for (int k = 0; k < pager.getChildCount(); k++) {
                whole |= pager.getChildAt(k).getLeft() == 0;
            }
            assertTrue(whole);
        }
        for (int i = 0; i < 5; i++) {
            assertTrue(texts(list.getChildAt(i)).contains("一季度GDP同比增长5.3%"));
        }
        assertTrue(((RecyclerView) list.getChildAt(5).findViewById(R.id.recyclerView)).getChildAt(0).getHeight() > 0);
    }

    /** The pages a carousel card (its Banner first in the card) has laid out. */
    private static RecyclerView pages(View card) {
        return (RecyclerView) ((com.youth.banner.Banner) ((ViewGroup) card).getChildAt(0)).getViewPager2().getChildAt(0);
    }

    /** The ad card (mode 107) shows its picture, as high as its width and height give, with its 广告 label. */
    @Test
    public void adCardShowsItsPicture() throws Exception {
        RecyclerView list = cards("[{'cardMode':107,'contId':101,'forwardType':4,'showAdLabel':true,'image':{'url':'"
                + System.getProperty("newsapp.baseUrl") + "img/600x300/ad.png','width':600,'height':300}}]");
        await(() -> list.getChildCount() == 1 && ((ImageView) list.getChildAt(0).findViewById(R.id.k)).getDrawable() != null);
        ImageView picture = list.getChildAt(0).findViewById(R.id.k);
        assertTrue(picture.isShown() && picture.getHeight() > 0 && Math.abs(2 * picture.getHeight() - picture.getWidth()) <= 2);
        assertTrue(list.getChildAt(0).findViewById(R.id.o7).isShown());
    }

    /** Card 100 (a marquee of its children's names, layout O2) builds and shows its first line. */
    @Test
    public void marqueeCardShowsItsLine() throws Exception {
        android.animation.ValueAnimator.setDurationScale(0); // animations off, as a user may set: the marquee's endless cycle would keep the looper busy
        RecyclerView list = cards("[{'cardMode':'100','childList':[{'contId':'1','name':'一季度GDP同比增长5.3%'},{'contId':'2','name':'央行宣布降准'}]}]");
        await(() -> texts(list).contains("一季度GDP同比增长5.3%"));
    }

    /** Carousel card 123 whose child list comes empty builds (its pager keeps at least one page alive). */
    @Test
    public void carouselCardWithNoChildrenBuilds() throws Exception {
        RecyclerView list = cards("[{'cardMode':123,'childList':[]}]");
        await(() -> list.getChildCount() == 1);
    }

    /** A tap on marquee card 100 whose child list comes empty opens nothing and doesn't crash. */
    @Test
    public void marqueeCardWithNoChildrenTakesATap() throws Exception {
        RecyclerView list = cards("[{'cardMode':100,'childList':[]}]");
        await(() -> list.findViewById(R.id.Va) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.findViewById(R.id.Va).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Marquee card 100 taken out of view is no longer ticked: a round that ends meanwhile doesn't switch its line when it comes back. */
    @Test
    public void marqueeOutOfViewIsNotTicked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View card = LayoutInflater.from(activity).inflate(R.layout.O2, root, false);
        BannerTicker ticker = new BannerTicker(1);
        ((MarqueeView) card.findViewById(R.id.e0)).setDataSource(new Gson().fromJson("[{'name':'一季度GDP同比增长5.3%'},{'name':'央行宣布降准'}]",
                new TypeToken<ArrayList<CardBody>>() {}.getType()), ticker);
        root.addView(card);
        root.removeView(card); // scrolled out of the list
        java.lang.reflect.Method notifyCallbacks = BannerTicker.class.getDeclaredMethod("notifyCallbacks");
        notifyCallbacks.setAccessible(true); // the round's end, as the ticker's tick posts it
        notifyCallbacks.invoke(ticker);
        root.addView(card);
        assertFalse(texts(card).contains("央行宣布降准"));
    }

    /** A tap on another bottom tab tells the listener the tab it leaves. */
    @Test
    public void bottomTabTapReportsTheTabItLeaves() {
        BottomBar bar = new BottomBar(RuntimeEnvironment.getApplication());
        bar.addTab(new BottomBarTab(RuntimeEnvironment.getApplication())).addTab(new BottomBarTab(RuntimeEnvironment.getApplication()));
        List<BottomBarTab> left = new ArrayList<>();
        bar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BottomBarTab tab, int newPosition, int oldPosition) {
            }

            @Override
            public void onTabUnselected(BottomBarTab tab, int position) {
                left.add(tab);
            }

            @Override
            public void onTabReselected(BottomBarTab tab, int position) {
            }
        });
        bar.getTab(1).performClick();
        assertEquals(List.of(bar.getTab(0)), left);
    }

    /** The bottom bar's saved state reads back from a parcel, as when the killed process is restored (it had no CREATOR). */
    @Test
    public void bottomBarStateReadsBackFromAParcel() {
        BottomBar bar = new BottomBar(RuntimeEnvironment.getApplication());
        bar.setId(1);
        SparseArray<Parcelable> states = new SparseArray<>();
        bar.saveHierarchyState(states);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(states.get(1), 0);
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(BottomBar.class.getClassLoader()) instanceof BottomBar.SavedState);
    }

    /** A list shown as the main screen's content with this adapter. */
    private static RecyclerView shownWith(RecyclerView.Adapter<?> adapter) throws Exception {
        MainActivity main = home();
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main));
        list.setAdapter(adapter);
        main.setContentView(list);
        return list;
    }

    /** The users' row of card 105, given fewer users than it shows, shows just those. */
    @Test
    public void userRowTakesFewerUsers() throws Exception {
        ArrayList<UserBody> users = new Gson().fromJson("[{'userId':1,'nickname':'甲'},{'userId':2,'nickname':'乙'},{'userId':3,'nickname':'丙'}]",
                new TypeToken<ArrayList<UserBody>>() {}.getType());
        ArrayList<UserBody> fewer = new ArrayList<>(users.subList(0, 1));
        Card105Adapter adapter = new Card105Adapter(users);
        RecyclerView list = shownWith(adapter);
        await(() -> list.getChildCount() == 3);
        adapter.updateList(fewer);
        await(() -> list.getChildCount() == 1 && texts(list).contains("甲"));
    }

    /** The title columns of card 125, given no columns after some, show none. */
    @Test
    public void titleColumnsClearOnAnEmptyList() throws Exception {
        Card125Adapter adapter = new Card125Adapter();
        RecyclerView list = shownWith(adapter);
        adapter.setItems(new Gson().fromJson("[{'childList':[{'name':'央行宣布降准'}]},{'childList':[{'name':'一季度GDP同比增长5.3%'}]}]",
                new TypeToken<ArrayList<CardBody>>() {}.getType()));
        await(() -> list.getChildCount() == 2);
        adapter.setItems(new ArrayList<>());
        await(() -> list.getChildCount() == 0);
    }

    /** The picture row of card 126, given no pictures after some, shows none. */
    @Test
    public void pictureRowClearsOnAnEmptyList() throws Exception {
        Card126Adapter adapter = new Card126Adapter();
        RecyclerView list = shownWith(adapter);
        adapter.setItems(new Gson().fromJson("[{'contId':'1'},{'contId':'2'}]", new TypeToken<ArrayList<CardBody>>() {}.getType()));
        await(() -> list.getChildCount() == 2);
        adapter.setItems(new ArrayList<>());
        await(() -> list.getChildCount() == 0);
    }

    /** A further page of the news flash is reported to its list as rows inserted after the old ones (its day, row and footer). */
    @Test
    public void newsFlashFurtherPageIsInsertedAfterTheOldRows() throws Exception {
        MainActivity main = home();
        NewsFlashContentAdapter adapter = new NewsFlashContentAdapter("NEWS_FLASH", androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(main));
        List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        java.lang.reflect.Type days = new TypeToken<ArrayList<NewsFlashBody>>() {}.getType();
        adapter.replaceItems(new Gson().fromJson("[{'year':2024,'month':5,'day':6,'timeList':[{'contId':1,'text':'沪指高开0.8%'}]}]", days), true);
        adapter.appendItems(new Gson().fromJson("[{'year':2024,'month':5,'day':5,'timeList':[{'contId':2,'text':'央行宣布降准'}]}]", days), false);
        assertEquals(List.of("2+3"), inserted);
    }

    /** The news-flash poster's justified text (AlignTextView): a paragraph one wide glyph longer than its line wraps that glyph, as the layout it sizes by does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void justifiedTextWrapsTheGlyphThatDoesNotFit() {
        AlignTextView text = new AlignTextView(RuntimeEnvironment.getApplication(), null);
        float glyph = text.getPaint().measureText("中");
        text.setText("央行宣布降准");
        text.measure(View.MeasureSpec.makeMeasureSpec((int) (glyph * 5.5f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
        assertEquals(0, text.getPaddingBottom()); // all six on one line (the layout has two) took a line's height off its foot
    }

    /** No layout of the project throws when a screen inflates it (the first-launch guide's h and i aside, which nothing opens). */
    @Test
    public void everyLayoutInflates() throws Exception {
        MainActivity main = home();
        List<String> failed = new ArrayList<>();
        for (File file : new File("../src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            try {
                if (!name.equals("h") && !name.equals("i")) {
                    LayoutInflater.from(main).inflate(main.getResources().getIdentifier(name, "layout", main.getPackageName()), new FrameLayout(main), true);
                }
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
