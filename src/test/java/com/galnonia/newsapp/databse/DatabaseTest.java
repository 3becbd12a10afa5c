/*
 * Robolectric tests of the app's storage paths. The Room-backed checks cover tab order and hidden
 * channels, read marks and search history. The older SQLite helpers cover cached news, the two
 * search histories and the shared database. Suspend functions are called from Java by passing the
 * lambda's continuation through io, which blocks on the IO dispatcher until they finish.
 * HomeRequest's callbacks are collected with into and await from ApiTest.
 */
package com.galnonia.newsapp.databse;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.databse.dao.SearchHistoryDao;
import com.galnonia.newsapp.db.DaoBase;
import com.galnonia.newsapp.db.NewsHelper;
import com.galnonia.newsapp.db.SearchHistoryHelper;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.ui.holder.RecordReadHelper;
import com.galnonia.newsapp.ui.main.dialog.ChannelPresenter;
import com.galnonia.newsapp.ui.main.fragment.home.controller.HomeRequest;
import com.galnonia.newsapp.util.db.ReadRecordCache;
import com.galnonia.newsapp.util.db.ReadStateTextStyler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import static com.galnonia.newsapp.network.ApiTest.await;
import static com.galnonia.newsapp.network.ApiTest.into;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Room database (AppDatabase and its DAO implementations) through the code that keeps its tables. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started activity and
     * lifecycle scope.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);

    /** Room refuses the main thread: the block runs on the io dispatcher, as the app's callers do. */
    static <T> T io(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking returns the block's result, so a suspend call's value comes back to the test
        // typed as T.
        return BuildersKt.runBlocking(Dispatchers.getIO(), block);
    }

    static List<Long> ids(List<NodeBody> nodes) {
        return nodes.stream().map(NodeBody::getNodeId).collect(Collectors.toList());
    }

    /**
     * The same box is passed for both callbacks, and await reads whatever lands in it.
     */
    private List<NodeBody> tabs(HomeRequest request) throws InterruptedException {
        AtomicReference<Object> box = new AtomicReference<>();
        request.loadNodes(into(box), into(box));
        return await(box);
    }

    @Test
    public void homeTabsComeInTheOrderTheReaderSavedWithoutTheHiddenOnes() throws Exception {
        HomeRequest request = new HomeRequest("HOME", activity, activity.getLifecycle(), scope);
        List<NodeBody> tabs = tabs(request);
        // Needs at least two tabs, or subList throws. For example, with tabs A B C D, hidden is
        // [B] and shown becomes [D C A] after removal and reversal. Reloading must then give D C
        // A, and loadNodes(false) must give B.
        ArrayList<NodeBody> hidden = new ArrayList<>(tabs.subList(1, 2));
        ArrayList<NodeBody> shown = new ArrayList<>(tabs);
        shown.removeAll(hidden);
        Collections.reverse(shown);
        ChannelPresenter channels = new ChannelPresenter(activity, scope);
        io((s, c) -> channels.saveNodes(shown, hidden, c));
        assertEquals(ids(shown), ids(tabs(request)));
        assertEquals(ids(hidden), ids(io((s, c) -> channels.loadNodes(false, c))));
    }

    @Test
    public void readMarksAreKeptPerArticle() throws Exception {
        // 9001 is recorded twice, so a repeated mark must still read as read, while 9003 is never
        // recorded.
        for (String contId : new String[]{"9001", "9002", "9001"}) {
            io((s, c) -> RecordReadHelper.INSTANCE.recordReadArticle(scope, contId, c));
        }
        assertTrue(io((s, c) -> RecordReadHelper.INSTANCE.hasReadArticle(scope, "9001", c)));
        assertFalse(io((s, c) -> RecordReadHelper.INSTANCE.hasReadArticle(scope, "9003", c)));
    }

    /** Binding a comment or styling a list title asks the read caches first: an unmarked id is simply not read. */
    @Test
    public void readCachesAnswerForUnmarkedIds() {
        assertFalse(ReadRecordCache.isRead("9201"));
        assertFalse(ReadStateTextStyler.isRead("9201"));
    }

    @Test
    public void searchHistoryListsTheTenLatestWordsOnceEach() throws Exception {
        // deleteAll empties the table first. Each uid is one more than the latest row's, starting
        // at 1 when the table is empty.
        SearchHistoryDao dao = AppDatabaseManager.Companion.getInstance(activity).getDatabase().searchWordHistoryDao();
        List<String> recent = io((s, c) -> {
            dao.deleteAll();
            for (String word : "a b c d e f g h i j k l b".split(" ")) {
                SearchLocalWordsBody latest = dao.getLatest();
                dao.insert(new SearchLocalWordsBody(latest == null ? 1 : latest.getUid() + 1, word, word));
            }
            return dao.getRecentWords().stream().map(SearchLocalWordsBody::getShowWord).collect(Collectors.toList());
        });
        // Thirteen inserts with b repeated. The result is newest first, b appears once at its
        // latest position, and c and a fall outside the ten.
        assertEquals(Arrays.asList("b l k j i h g f e d".split(" ")), recent);
    }

    /** The old line's cached news keeps a video's mp4 link (the small picture's link was stored in its place). */
    @Test
    public void cachedNewsKeepsItsVideoLink() {
        NewsContentSection video = new NewsContentSection();
        video.setId("9101");
        video.setCId("ts");
        video.setImgS("http://img.example/s9101.png");
        video.setMp4("http://media.example/v9101.mp4");
        NewsHelper cache = NewsHelper.open(activity);
        // The same where clause and argument are passed to the insert and to the select.
        cache.insertAllNewsInfos(Collections.singletonList(video), "CHANNEL_ID=?", "ts");
        List<NewsContentSection> read = cache.selectNewsInfoList("CHANNEL_ID=?", "ts");
        cache.close();
        assertEquals("http://media.example/v9101.mp4", read.get(0).getMp4());
    }

    /** The old line's news (1) and stock (2) histories: making room in one for an 11th word leaves the other's ten. */
    @Test
    public void searchHistoryTrimsOnlyItsOwnList() {
        SearchHistoryHelper history = new SearchHistoryHelper(activity).open();
        // truncate empties the table so counts start from zero. The loop adds ten words to each
        // list, interleaved, and then k is inserted as the 11th news word.
        history.truncate();
        for (String word : "a b c d e f g h i j".split(" ")) {
            history.insertSearchInfo(word, "2");
            history.insertSearchInfo(word, "1");
        }
        history.insertSearchInfo("k", "1");
        List<String> stock = history.selectNewsInforList(10, "2");
        history.close();
        // The stock list "2" must still hold ten after the news list "1" makes room.
        assertEquals(10, stock.size());
    }

    /** The old line's shared database stays open after a write: a cursor taken before it still reads, a transaction runs. */
    @Test
    public void sharedDatabaseStaysOpenAfterAWrite() {
        DaoBase shared = new DaoBase(activity);
        ContentValues row = new ContentValues();
        row.put("NEWS_ID", "9301");
        shared.insert(DaoBase.NEWS_TABLE_INFO, row);
        // The cursor is taken before the second insert of the same row, but its count is read
        // afterwards and must be 2. The delete inside the transaction must then remove both rows
        // with that NEWS_ID.
        Cursor read = shared.select("SELECT NEWS_ID FROM " + DaoBase.NEWS_TABLE_INFO);
        shared.insert(DaoBase.NEWS_TABLE_INFO, row);
        assertEquals(2, read.getCount());
        read.close();
        shared.beginTransaction();
        assertEquals(2, shared.delete(DaoBase.NEWS_TABLE_INFO, "NEWS_ID=?", new String[] {"9301"}));
        shared.setTransactionSuccessful();
        shared.endTransaction();
        shared.close();
    }
}
