package com.galnonia.newsapp.ui.mine;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.fragment.CompatFragment;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.CommentBody;
import com.galnonia.newsapp.body.MsgBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.databinding.FragmentReadHistoryBinding;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.mine.collect.adapter.MyCollectAdapter;
import com.galnonia.newsapp.ui.mine.comment.adpater.CommentAdapter;
import com.galnonia.newsapp.ui.mine.history.adapter.NewPushHistoryAdapter;
import com.galnonia.newsapp.ui.mine.history.pushHistory.PushHistoryFragment;
import com.galnonia.newsapp.ui.mine.history.readHistory.ReadHistoryFragment;
import com.galnonia.newsapp.ui.mine.message.adapter.MyMessageAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My comments, messages (replies to me), favorites, reading history of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the lists show all their rows
public class MineListsTest extends StandIn {

    private static final String TITLE = "央行宣布降准0.5个百分点";

    @Before
    public void signIn() {
        login("13800000001", "pass1234");
    }

    private static PaperService api() {
        return ApiClient.getInstance().getGsonService(PaperService.class);
    }

    /** The item count a list learns from the adapter's notices, as a RecyclerView keeps it. */
    public static int[] countSeen(RecyclerView.Adapter<?> adapter) {
        int[] seen = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { seen[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { seen[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { seen[0] -= count; }
        });
        return seen;
    }

    private static <T> ArrayList<T> page(Class<T> type, int size) {
        ArrayList<T> page = new ArrayList<>();
        for (int i = 0; i < size; i++) page.add(new Gson().fromJson("{}", type));
        return page;
    }

    @Test
    public void myComments() throws Exception {
        Activity page = open(PageJumper.INSTANCE::openMyComment);
        await(() -> texts(page).contains("我家附近也是。"));
    }

    @Test
    public void repliesToMe() throws Exception {
        Activity page = open(PageJumper.INSTANCE::openMessage);
        await(() -> texts(page).contains("同意。"));
    }

    @Test
    public void favoritesListAndRemove() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("contId", 101);
        api().addFavorite(params).blockingFirst();
        Activity page = open(PageJumper.INSTANCE::openMyCollect);
        await(() -> texts(page).contains(TITLE));
        page.findViewById(R.id.close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Nb).performClick();
        await(() -> !texts(page).contains(TITLE));
    }

    @Test
    public void readArticlesShowInHistory() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("contId", 101);
        api().getNewsDetails(params).blockingFirst();
        Activity page = open(PageJumper.INSTANCE::openHistory);
        await(() -> texts(page).contains(TITLE));
    }

    /** A next page of favorites, the last one with its footer, is told to the list as inserted rows. */
    @Test
    public void nextPageOfFavoritesIsToldAsInsertedRows() {
        MyCollectAdapter adapter = new MyCollectAdapter();
        int[] seen = countSeen(adapter);
        adapter.setData(page(CardBody.class, 2), true);
        adapter.updateList(page(CardBody.class, 3), false);
        assertEquals(adapter.getItemCount(), seen[0]);
    }

    /** A next page of comments after an old footer is told to the list as the footer removed and rows inserted. */
    @Test
    public void nextPageOfCommentsIsToldAsInsertedRows() {
        CommentAdapter adapter = new CommentAdapter(1L);
        int[] seen = countSeen(adapter);
        adapter.resetComments(page(CommentBody.class, 2), false);
        adapter.updateComments(page(CommentBody.class, 3), true);
        assertEquals(adapter.getItemCount(), seen[0]);
    }

    /** A next page of replies to me after an old footer is told to the list as the footer removed and rows inserted. */
    @Test
    public void nextPageOfMessagesIsToldAsInsertedRows() {
        MyMessageAdapter adapter = new MyMessageAdapter();
        int[] seen = countSeen(adapter);
        adapter.resetMessages(page(MsgBody.class, 2), false);
        adapter.appendMessages(page(MsgBody.class, 3), false);
        assertEquals(adapter.getItemCount(), seen[0]);
    }

    /** A next page of pushes, the last one with its footer, is told to the list as inserted rows. */
    @Test
    public void nextPageOfPushesIsToldAsInsertedRows() {
        ComponentActivity host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        NewPushHistoryAdapter adapter = new NewPushHistoryAdapter(LifecycleOwnerKt.getLifecycleScope(host));
        int[] seen = countSeen(adapter);
        adapter.resetCards(page(CardBody.class, 2), true);
        adapter.updateCards(page(CardBody.class, 3), false);
        assertEquals(adapter.getItemCount(), seen[0]);
    }

    /** Pulled down, the push and reading history lists keep refreshing while their first page is still on its way. */
    @Test
    public void historyRefreshStaysOpenUntilItsPageComes() throws Exception {
        for (CompatFragment<FragmentReadHistoryBinding> page : Arrays.<CompatFragment<FragmentReadHistoryBinding>>asList(
                PushHistoryFragment.Companion.newInstance(), ReadHistoryFragment.Companion.create())) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            FragmentReadHistoryBinding views = page.getBinding();
            await(() -> views.stateSwitchLayout.isContentShown() || views.stateSwitchLayout.isEmptyShown());
            RxJavaPlugins.setIoSchedulerHandler(io -> new TestScheduler()); // the page's request is held
            try {
                views.refreshLayout.autoRefresh();
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                assertTrue(views.refreshLayout.isRefreshing());
            } finally {
                RxJavaPlugins.setIoSchedulerHandler(null);
            }
        }
    }
}
