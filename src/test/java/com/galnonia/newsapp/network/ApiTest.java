/*
 * Exercises the app's request layer and its response beans under Robolectric, with the network
 * answered off the main thread. Requests report through Kotlin callbacks that `into` turns into
 * writes to an AtomicReference box; `settle` and `await` then run the main looper until the box
 * fills and read it, with `await` failing on a Throwable. The tests log in, page a channel's news
 * until the server reports no next page, post and then reload a comment, check an expired token's
 * error code and the order of user-state events, and round-trip beans through a Bundle or Parcel.
 * Login state in UserManager outlives a test, so tests that depend on it log out or save a user
 * first.
 */
package com.galnonia.newsapp.network;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.prefs.UserPrefs;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.bean.Login;
import com.galnonia.newsapp.bean.MineInventoryList;
import com.galnonia.newsapp.bean.OrderResult;
import com.galnonia.newsapp.bean.ReplyMsgData;
import com.galnonia.newsapp.bean.ReplyMsgListResponse;
import com.galnonia.newsapp.bean.SearchHotInfo;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.CommentBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.body.PageBody;
import com.galnonia.newsapp.ui.main.base.comment.controller.CommentController;
import com.galnonia.newsapp.ui.main.fragment.home.MyFollowPresenter;
import com.galnonia.newsapp.ui.main.fragment.home.controller.ChannelNewsNodeRequest;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's requests through ApiClient and PaperService, answered by the stand-in (StubServerHost). */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /** What a callback put in the box, after the looper ran on a little (so that an error that follows shows). */
    public static Object settle(AtomicReference<Object> box) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, so roughly 10 s at most; on timeout the loop just ends and
        // the box may still be null, which callers see as a null result rather than a failure.
        for (int i = 0; i < 1000 && box.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The value returned is read after this extra wait and drain, not the one that ended the
        // loop, so a second write to the same box replaces the first.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        return box.get();
    }

    /** The answer a callback put in the box; an error fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T await(AtomicReference<Object> box) throws InterruptedException {
        // Any Throwable the error callback stored becomes an AssertionError carrying it, so a
        // failed request fails the calling test here.
        if (settle(box) instanceof Throwable) {
            throw new AssertionError(box.get());
        }
        // Unchecked cast: if the callback stored another type, the ClassCastException surfaces
        // where the caller uses the result.
        return (T) box.get();
    }

    /**
     * Success and error callbacks can share one box; whichever writes last is what `settle` reads.
     */
    public static <T> Function1<T, Unit> into(AtomicReference<Object> box) {
        return value -> {
            box.set(value);
            return Unit.INSTANCE;
        };
    }

    /** The value as a screen gets it back from the extras of an intent. */
    public static <T extends Parcelable> T throughABundle(T value) {
        // Writing the Bundle to a Parcel and reading it back from position 0 forces the value
        // through its Parcelable code; the value's own class loader lets the Bundle find its
        // CREATOR.
        Bundle bundle = new Bundle();
        bundle.putParcelable("value", value);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        parcel.setDataPosition(0);
        return parcel.readBundle(value.getClass().getClassLoader()).getParcelable("value");
    }

    /**
     * Blocks on the first emission of the login observable, so the call is synchronous; only the
     * password varies between callers.
     */
    static Login login(String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000001");
        params.put("pwd", pwd);
        return ApiClient.getInstance().getGsonService(PaperService.class).loginRequest(params).blockingFirst();
    }

    @Test
    public void channelNewsComesFromTheServerPageByPageToTheEnd() throws Exception {
        NodeBody node = new NodeBody();
        node.setNodeId(4);
        node.setChannel(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelNewsNodeRequest request = new ChannelNewsNodeRequest(activity, node, LifecycleOwnerKt.getLifecycleScope(activity));
        List<Long> ids = new ArrayList<>();
        boolean[] hasNext = {true};
        // The first call refreshes and later ones append; paging stops once `next` is false or 100
        // ids are collected, so a server that always says there is more cannot loop forever.
        for (boolean refresh = true; hasNext[0] && ids.size() < 100; refresh = false) {
            AtomicReference<Object> box = new AtomicReference<>();
            // The first lambda records `next` and stores the page; the error callback stores its
            // Throwable in the same box, which `await` turns into a failure.
            request.loadCardsPage(refresh, (next, r, list, info) -> {
                hasNext[0] = next;
                box.set(list);
                return Unit.INSTANCE;
            }, into(box));
            List<CardBody> page = await(box);
            assertFalse("an empty page that has a next one", page.isEmpty() && hasNext[0]);
            page.forEach(card -> ids.add(card.getContId()));
        }
        assertEquals(101, (long) ids.get(0));
        assertTrue(ids.size() > 6);
        // A set as large as the list means no card id repeats across pages.
        assertEquals(ids.size(), new HashSet<>(ids).size());
    }

    @Test
    public void postedCommentIsInTheNextList() throws Exception {
        UserManager.saveUserInfo(login("pass1234").getData().getUserInfo());
        CommentController comments = new CommentController(null);
        AtomicReference<Object> box = new AtomicReference<>();
        comments.addComment(102, "好消息", 0, 0, into(box), into(box));
        CommentBody posted = await(box);
        // Clearing the box makes the next `await` wait for the reload's answer instead of
        // returning the posted comment at once.
        box.set(null);
        comments.reloadComments(102, 0, into(box), into(box));
        // The explicit type argument is needed because `await`'s T cannot be inferred through the
        // chained `getList()` call.
        CommentBody first = ApiTest.<PageBody<CommentBody>>await(box).getList().get(0);
        assertEquals(posted.getCommentId(), first.getCommentId());
        assertEquals("好消息", first.getContent());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() {
        UserManager.logout();
        assertFalse(login("wrong").isSuccess());
        UserManager.saveUserInfo(login("pass1234").getData().getUserInfo());
        assertTrue(UserManager.isLogin());
        assertEquals("13800000001", UserPrefs.getUserInfo().getMobile());
    }

    static UserInfo user(String token) {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        user.setToken(token);
        return user;
    }

    @Test
    public void anExpiredLoginIsRefusedWithItsCodeAndLogsOutOnce() throws Exception {
        UserManager.logout();
        List<String> heard = new ArrayList<>();
        UserManager.UserStateListener listener = login -> heard.add("login " + login);
        UserManager.addUserStateListener(listener);
        UserManager.addTokenUpdateListener(update -> heard.add("token"));
        // Saving t1 twice then t2 must yield one "login true" and then one "token": a repeated
        // identical user produces no event.
        UserManager.saveUserInfo(user("t1"));
        UserManager.saveUserInfo(user("t1"));
        UserManager.saveUserInfo(user("t2"));
        AtomicReference<Object> box = new AtomicReference<>();
        new MyFollowPresenter(RuntimeEnvironment.getApplication()).loadFollowList(into(box), into(box));
        // `settle` rather than `await`, since an ApiException is the expected result here; 10304
        // is the code the follow-list request must fail with.
        assertEquals(10304, ((ApiException) settle(box)).getCode());
        UserManager.logout();
        UserManager.removeUserStateListener(listener);
        assertFalse(UserManager.isLogin());
        assertEquals(Arrays.asList("login true", "token", "login false"), heard);
    }

    @Test
    public void answersKeepTheirFieldsThroughAParcel() {
        OrderResult order = new OrderResult();
        order.setSystemTime("1713400000000");
        order.setIsOrder("1");
        assertEquals(order, throughABundle(order));
        ReplyMsgListResponse replies = new ReplyMsgListResponse();
        replies.setSystemTime("1713400000000");
        replies.setData(new ReplyMsgData());
        // This bean is read back with its own `readFromParcel` into a fresh instance rather than
        // through a Bundle and CREATOR.
        Parcel parcel = Parcel.obtain();
        replies.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ReplyMsgListResponse refilled = new ReplyMsgListResponse();
        refilled.readFromParcel(parcel);
        assertEquals("1713400000000", refilled.getSystemTime());
        assertNotNull(refilled.getData());
        SearchHotInfo hot = new Gson().fromJson("{\"shareInfo\":{\"title\":\"热搜\"},\"data\":{\"list\":[{\"word\":\"降准\"}]}}", SearchHotInfo.class);
        SearchHotInfo back = throughABundle(hot);
        assertEquals(hot.getShareInfo(), back.getShareInfo());
        assertEquals("降准", back.getData().getList().get(0).getWord());
        MineInventoryList inventories = new Gson().fromJson("{\"newsList\":[{\"inventoryName\":\"降准盘点\"}]}", MineInventoryList.class);
        assertEquals("降准盘点", throughABundle(inventories).getNewsList().get(0).getInventoryName());
    }
}
