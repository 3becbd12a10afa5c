package com.galnonia.newsapp.network;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.prefs.UserPrefs;

import com.galnonia.newsapp.bean.Login;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.CommentBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.body.PageBody;
import com.galnonia.newsapp.ui.main.base.comment.controller.CommentController;
import com.galnonia.newsapp.ui.main.fragment.home.controller.ChannelNewsNodeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's requests through ApiClient and PaperService, answered by the stand-in (StubServerHost). */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /** The answer a callback put in the box; an error, even one that follows the answer, fails the test. */
    @SuppressWarnings("unchecked")
    static <T> T await(AtomicReference<Object> box) throws InterruptedException {
        for (int i = 0; i < 1000 && box.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        if (box.get() instanceof Throwable) {
            throw new AssertionError(box.get());
        }
        return (T) box.get();
    }

    static <T> Function1<T, Unit> into(AtomicReference<Object> box) {
        return value -> {
            box.set(value);
            return Unit.INSTANCE;
        };
    }

    static Login login(String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000001");
        params.put("pwd", pwd);
        return ApiClient.getInstance().getGsonService(PaperService.class).loginRequest(params).blockingFirst();
    }

    @Test
    public void channelPageComesFromTheServer() throws Exception {
        NodeBody node = new NodeBody();
        node.setNodeId(4);
        node.setChannel(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Object> box = new AtomicReference<>();
        new ChannelNewsNodeRequest(activity, node, LifecycleOwnerKt.getLifecycleScope(activity)).loadCardsPage(true,
                (hasNext, refresh, list, info) -> { box.set(list); return Unit.INSTANCE; }, into(box));
        assertEquals(101, ApiTest.<List<CardBody>>await(box).get(0).getContId());
    }

    @Test
    public void postedCommentIsInTheNextList() throws Exception {
        UserManager.saveUserInfo(login("pass1234").getData().getUserInfo());
        CommentController comments = new CommentController(null);
        AtomicReference<Object> box = new AtomicReference<>();
        comments.addComment2(102, "好消息", 0, 0, into(box), into(box));
        CommentBody posted = await(box);
        box.set(null);
        comments.reloadComments(102, 0, into(box), into(box));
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
}
