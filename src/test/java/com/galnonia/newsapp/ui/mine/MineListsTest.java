package com.galnonia.newsapp.ui.mine;

import android.app.Activity;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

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
}
