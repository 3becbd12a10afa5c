package com.galnonia.newsapp.ui.main.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home channels as the main screen shows them, against the stand-in (jobs 12, 15-18). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ChannelsTest {

    /** Each test is a new process on a device; ARouter keeps the Application of the first test. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The main screen on the home tab, with the reader's tap on the channel of this name. */
    static Activity home(String channel) throws Exception {
        PageJumper.INSTANCE.openMainTab("HOME", null);
        Activity main = next();
        View tab = withText(root(main), channel);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        click(tab);
        AppLauncher.runFor(1500);
        return main;
    }

    /** The activity the app started last, created and run until its answers are shown. */
    static Activity next() throws Exception {
        AppLauncher.runFor(50);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        AppLauncher.runFor(2500);
        return activity;
    }

    static void click(View view) throws InterruptedException {
        view.performClick();
        AppLauncher.runFor(1000);
    }

    /** The first shown view under root showing this text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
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
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000003");
        params.put("pwd", "editor123");
        UserManager.saveUserInfo(ApiClient.getInstance().getGsonService(PaperService.class).loginRequest(params)
                .blockingFirst().getData().getUserInfo());
    }

    static void snap(View root, String name) throws Exception {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        try (java.io.OutputStream out = new java.io.FileOutputStream("/tmp/home-" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = ""; try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + (v instanceof TextView ? ((TextView) v).getText() : "") + " " + v.getWidth() + "x" + v.getHeight());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void followFeedFollowsARecommendedChannel() throws Exception {
        login();
        Activity main = home("关注");
        assertNotNull(withText(root(main), "还没有关注栏目哦"));
        View row = (View) withText(root(main), "理财").getParent();
        click(row.findViewById(R.id.ng));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(withText(row, "已关注"));
        ((HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("HOME")).onTitleChanged("home_logo");
        AppLauncher.runFor(2500);
        snap(root(main), "follow");
        assertNotNull(withText(root(main), "银行理财规模回升"));
    }
}
