/*
 * Robolectric tests that drive the main screen, the channel sheet and the follow pages through
 * real taps, then assert what ends up visible. Each test opens a screen through PageJumper or the
 * home helper, and next turns the last started intent into a built, resumed activity. The helpers
 * click, withText and onScreen walk the decor view to find and tap what a reader would. Time
 * passes only through AppLauncher.runFor, so every step waits a fixed span for answers and layout
 * before asserting. The before and after hooks reset the static ARouter context, the signed-in
 * user and the database singleton between tests.
 */
package com.galnonia.newsapp.ui.main.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.databinding.FragmentDialogDownloadBinding;
import com.galnonia.newsapp.databinding.FragmentFollowBinding;
import com.galnonia.newsapp.databse.AppDatabaseManager;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.main.dialog.HideChannelAdapter;
import com.galnonia.newsapp.ui.main.dialog.ShowChannelAdapter;
import com.galnonia.newsapp.ui.mine.MineListsTest;
import com.galnonia.newsapp.ui.main.widget.MenuHomeView;
import com.galnonia.newsapp.ui.web.InnerWebFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home channels as the main screen shows them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ChannelsTest {

    /** Each test is a new process on a device; ARouter keeps the Application of the first test. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // The class is looked up by name and its private static field is set through reflection; a
        // missing class or field throws ReflectiveOperationException, so the test fails before it
        // starts.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The process ends signed out, and the next one opens its own database (the channels hidden here stay here). */
    @After
    public void endProcess() throws ReflectiveOperationException {
        // Signing out comes first because login state would otherwise carry into the next test;
        // nulling the static instance field then drops this test's database handle from that
        // field.
        UserManager.logout();
        Field database = AppDatabaseManager.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
    }

    /** The main screen on the home tab, with the reader's tap on the channel of this name. */
    static Activity home(String channel) throws Exception {
        // Only a start request comes out of this call; next picks up the intent it started and
        // builds the main activity from it.
        PageJumper.INSTANCE.openMainTab("HOME", null);
        Activity main = next();
        TabLayout tabs = main.findViewById(R.id.va);
        // Polls in 100 ms steps, at most 50 times (about 5 s), until a first tab exists; if none
        // ever appears, the loop below matches nothing and no tab is selected.
        for (int i = 0; i < 50 && tabs.getTabCount() == 0; i++) { // the channels come from the server
            AppLauncher.runFor(100);
        }
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Matches on the name of the NodeBody behind each custom tab view, not on the tab's
            // text; an unknown name leaves the selection unchanged, and a duplicate name ends with
            // the last match selected.
            if (channel.equals(((MenuHomeView) tabs.getTabAt(i).getCustomView()).getNodeBody().getName())) {
                tabs.getTabAt(i).select();
            }
        }
        // Gives the selected channel's page 1.5 s to load before callers inspect it.
        AppLauncher.runFor(1500);
        return main;
    }

    /** The activity the app started last, created and run until its answers are shown. */
    static Activity next() throws Exception {
        // The short wait lets the start request be posted before the shadow application is asked
        // for it; if nothing was started, intent is null and the next line throws.
        AppLauncher.runFor(50);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup drives the activity through create, start and resume and makes it visible, so its
        // views report visible rects to withText and onScreen.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        AppLauncher.runFor(2500);
        return activity;
    }

    /** Taps the view, or the parent that takes its taps. */
    static void click(View view) throws InterruptedException {
        // Climbs parents until one has a listener, since a label often sits inside the container
        // that takes the tap; reaching the window root without a listener ends in an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppLauncher.runFor(1000);
    }

    /** The first view on screen under root showing this text. */
    static View withText(View root, String text) {
        // Hidden subtrees are pruned here, so a view that is gone, or scrolled out of its parent's
        // bounds, is never returned.
        if (!root.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // contentEquals compares characters with any CharSequence, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first in child order, so the first match is the earliest in the tree, for example
        // a tab label before a same-named row further down.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view on screen under root with this id. */
    static View onScreen(View root, int id) {
        // One check serves both exits: a hidden root gives null, and a visible root with the id
        // returns itself; only visible roots without the id go on to search their children.
        if (!root.getGlobalVisibleRect(new Rect()) || root.getId() == id) {
            return root.getGlobalVisibleRect(new Rect()) ? root : null;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Signs in as the stand-in's third user (seed.json), as the password login does. */
    static void login() {
        // Calls the login endpoint directly and blocks on its first emission instead of using the
        // login screen; a failed request throws here, so the test fails before any screen opens.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000003");
        params.put("pwd", "editor123");
        UserManager.saveUserInfo(ApiClient.getInstance().getGsonService(PaperService.class).loginRequest(params)
                .blockingFirst().getData().getUserInfo());
    }

    @Test
    public void followFeedFollowsARecommendedChannel() throws Exception {
        // Signing in first is what leads the follow tab to show the empty-feed message rather than
        // the sign-in button checked in the next test.
        login();
        Activity main = home("关注");
        assertNotNull(withText(root(main), "还没有关注栏目哦"));
        // The row is the parent of the channel's label; its button is looked up inside that row so
        // that another row's button is not tapped.
        View row = (View) withText(root(main), "理财").getParent();
        click(row.findViewById(R.id.ng));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(withText(row, "已关注"));
        ((HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("HOME")).onTitleChanged("home_logo");
        // onTitleChanged is called directly on the home fragment to bring the feed back after
        // following, and the wait lets the followed channel's article arrive.
        AppLauncher.runFor(2500);
        assertNotNull(withText(root(main), "银行理财规模回升"));
    }

    @Test
    public void signedOutReaderIsAskedToSignInForTheFollowFeed() throws Exception {
        Activity main = home("关注");
        // Signed out, the empty-follow message must be absent; tapping the sign-in text must start
        // an activity whose class name contains Login.
        assertNull(withText(root(main), "还没有关注栏目哦"));
        click(withText(root(main), "登录"));
        assertTrue(next().getClass().getSimpleName().contains("Login"));
    }

    @Test
    public void followFeedAndDownloadDialogBindingsInflateTheirOwnLayouts() {
        // A bare FragmentActivity is used so that only the generated bindings and their layouts
        // are exercised, not any app screen.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        assertNotNull(FragmentFollowBinding.inflate(inflater).btnLogin);
        assertNotNull(FragmentDialogDownloadBinding.inflate(inflater).tvDownload);
    }

    @Test
    public void readerHidesAChannelFromTheHomeTabs() throws Exception {
        Activity main = home("推荐");
        click(main.findViewById(R.id.Za));
        // The sheet is read from the latest dialog, so the tap before must have shown one; each
        // click waits one second, so the sheet has settled between taps.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(sheet.findViewById(R.id.I0));
        click(withText(sheet, "快讯"));
        click(sheet.findViewById(R.id.P0));
        click(sheet.findViewById(R.id.J1));
        AppLauncher.runFor(1000);
        // The channel must be gone from the tab layout while another tab stays, which tells hiding
        // one channel apart from clearing all tabs.
        assertNull(withText(main.findViewById(R.id.va), "快讯"));
        assertNotNull(withText(main.findViewById(R.id.va), "关注"));
    }

    /** Rows the list's adapter reports as inserted or removed. */
    static void record(RecyclerView list, String name, List<String> events) {
        // Only inserts and removals are overridden, so plain change notifications add no event and
        // the ordered list holds exactly the moves.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // For example, one row added at index 7 records "shown inserted 7+1".
                events.add(name + " inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add(name + " removed " + start + "+" + count);
            }
        });
    }

    /** A channel tapped from the shown list to the hidden one and back leaves the one and joins the other's end. */
    @Test
    public void channelMovesToTheHiddenListAndBack() throws Exception {
        Activity main = home("推荐");
        click(main.findViewById(R.id.Za));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView shown = sheet.findViewById(R.id.Cf), hidden = sheet.findViewById(R.id.r5);
        List<String> events = new ArrayList<>();
        record(shown, "shown", events);
        record(hidden, "hidden", events);
        click(sheet.findViewById(R.id.I0));
        // The position and both counts are taken before the first move, since the expected events
        // are computed from them.
        int position = shown.getChildAdapterPosition(shown.findContainingItemView(withText(shown, "快讯")));
        int shownCount = shown.getAdapter().getItemCount(), hiddenCount = hidden.getAdapter().getItemCount();
        click(withText(shown, "快讯"));
        assertNull(withText(shown, "快讯"));
        click(withText(hidden, "快讯"));
        assertNull(withText(hidden, "快讯"));
        assertNotNull(withText(shown, "快讯"));
        // Trace with hiddenCount 3, position 2 and shownCount 10: hiding inserts at hidden 3, then
        // removes shown 2; showing inserts at shown 9, the end of the nine-row list, then removes
        // hidden 3. The insert-then-remove order within each pair is part of what is asserted.
        assertEquals(List.of("hidden inserted " + hiddenCount + "+1", "shown removed " + position + "+1",
                "shown inserted " + (shownCount - 1) + "+1", "hidden removed " + hiddenCount + "+1"), events);
    }

    /** A whole list handed to either side of the channel sheet is told to the list as a whole change (one row was told). */
    @Test
    public void channelListsHandedWholeAreToldWhole() throws Exception {
        click(home("推荐").findViewById(R.id.Za));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ShowChannelAdapter shown = (ShowChannelAdapter) ((RecyclerView) sheet.findViewById(R.id.Cf)).getAdapter();
        HideChannelAdapter hidden = (HideChannelAdapter) ((RecyclerView) sheet.findViewById(R.id.r5)).getAdapter();
        // The first counter from countSeen for each adapter must equal the size of the list handed
        // over, 20 here.
        int[] shownSeen = MineListsTest.countSeen(shown), hiddenSeen = MineListsTest.countSeen(hidden);
        // nCopies gives 20 references to one empty NodeBody; only the size matters, not the
        // content.
        List<NodeBody> nodes = Collections.nCopies(20, new NodeBody());
        shown.updateNodes(nodes);
        hidden.setHideList(nodes);
        assertEquals(List.of(nodes.size(), nodes.size()), List.of(shownSeen[0], hiddenSeen[0]));
    }

    /** A channel page whose view is taken down and built again keeps the scope its cards and loader run in. */
    @Test
    public void channelPageKeepsItsScopeWhenItsViewIsRebuilt() throws Exception {
        FragmentManager pages = ((FragmentActivity) home("推荐")).getSupportFragmentManager().findFragmentByTag("HOME")
                .getChildFragmentManager();
        // get throws if no NullChildNodeFragment is among the children, and the test fails there.
        Fragment page = pages.getFragments().stream().filter(NullChildNodeFragment.class::isInstance).findFirst().get();
        // commitNow runs detach and then attach synchronously, so the view is torn down and built
        // again before the assertion.
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        // The page must have a view again and its lifecycle scope must still be active, since that
        // scope belongs to the fragment, not to its view.
        assertTrue(page.getView() != null && CoroutineScopeKt.isActive(LifecycleOwnerKt.getLifecycleScope(page)));
    }

    @Test
    public void webChannelLoadsItsLink() throws Exception {
        Activity main = home("关于");
        WebView page = ((InnerWebFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("HOME")
                .getChildFragmentManager().getFragments().stream().filter(InnerWebFragment.class::isInstance)
                .findFirst().get()).getWebView();
        // The shadow only records the last URL passed to the WebView; nothing is fetched.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.endsWith("/html/about"));
        // The page never finishes loading on its own under Robolectric, so the client's
        // onPageFinished is called by hand before checking that the page is shown.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        AppLauncher.runFor(500);
        assertTrue(page.isShown());
    }

    @Test
    public void channelLabelOpensItsListWithAFollowButton() throws Exception {
        login();
        Activity main = home("推荐");
        ((RecyclerView) onScreen(root(main), R.id.recyclerView)).scrollBy(0, 1500);
        // The 1500 px scroll of the on-screen recycler view brings the channel label into its
        // visible rect, which withText requires.
        AppLauncher.runFor(500);
        click(withText(root(main), "宏观"));
        Activity channel = next();
        assertNotNull(withText(root(channel), "一季度GDP同比增长5.3%"));
        TextView follow = channel.findViewById(R.id.btnFollow);
        // The two taps toggle: the first must set the followed label, and the second must restore
        // a label ending in a space and the follow word.
        click(follow);
        assertEquals("已关注", follow.getText().toString());
        click(follow);
        assertTrue(follow.getText().toString().endsWith(" 关注"));
    }

    /** A pull on the follow list whose request fails (the session has ended) stops spinning. */
    @Test
    public void myFollowListPullThatFailsStopsRefreshing() throws Exception {
        login();
        PageJumper.INSTANCE.openMyFollow();
        Activity follow = next();
        // Signing out after the page has opened makes the next request fail while the list is
        // already on screen.
        UserManager.logout();
        SmartRefreshLayout refresh = follow.findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        AppLauncher.runFor(2000);
        // State None means the layout stopped spinning even though the request failed.
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void myFollowListFollowsARecommendedChannel() throws Exception {
        login();
        PageJumper.INSTANCE.openMyFollow();
        Activity follow = next();
        View row = (View) withText(root(follow), "市场").getParent();
        click(row.findViewById(R.id.ng));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        ((SmartRefreshLayout) follow.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        AppLauncher.runFor(2000);
        // The row is looked up again after the refresh, since the list rebuilds its rows; it must
        // now sit above the recommended-section header.
        row = (View) withText(root(follow), "市场").getParent();
        assertTrue(row.getTop() < ((View) withText(root(follow), "推荐栏目").getParent()).getTop());
        click(row.findViewById(R.id.ng));
        // A second tap on the same row's button unfollows, which the toast shows.
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
    }
}
