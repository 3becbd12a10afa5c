package com.galnonia.newsapp.ui.link;

import android.content.Intent;
import android.net.Uri;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.lib.push.PaperPushActivity;
import com.galnonia.newsapp.lib.push.PushBody;
import com.galnonia.newsapp.ui.main.MainActivity;
import com.galnonia.newsapp.ui.post.atlas.ImageAtlasActivity;
import com.galnonia.newsapp.ui.post.news.norm.NewsNormActivity;
import com.galnonia.newsapp.ui.splash.welcome.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.bratetia.android.util.AppContext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app opened from outside: a link and a tapped push open their target. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest extends StandIn {

    /** The screens the app started, in order. */
    private static final List<String> hops = new ArrayList<>();

    /** The splashes built; their 6 s countdown would open main in a later test unless destroyed, as a finished splash is. */
    private static final List<ActivityController<SplashActivity>> splashes = new ArrayList<>();

    private static SplashActivity splash(Intent intent) {
        splashes.add(Robolectric.buildActivity(SplashActivity.class, intent).setup());
        return splashes.get(splashes.size() - 1).get();
    }

    @After
    public void destroySplashes() {
        splashes.forEach(splash -> splash.pause().stop().destroy());
        splashes.clear();
    }

    /** A new process: no activities of earlier tests (the trackers are static), and a splash that takes a tap. */
    @Before
    public void noActivities() throws Exception {
        ActivityTracker.getAllActivities().clear();
        ActivityTracker.getNonIgnoredActivities().clear();
        for (String name : new String[]{"currentRef", "currentNonIgnoredRef"}) {
            Field field = ActivityTracker.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        AppContext.releaseResources();
        hops.clear();
        AppLauncher.runFor(700); // the splash's skip button takes one tap in 0.6 s
    }

    /** The intent of the activity of this type that the app starts, going past a splash as its skip button does, and past main. */
    private static Intent reaches(Class<?> target) throws Exception {
        for (int hop = 0; hop < 4; hop++) {
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            hops.add(next.getComponent().getClassName());
            if (next.getComponent().getClassName().equals(target.getName())) {
                return next;
            }
            if (next.getComponent().getClassName().equals(SplashActivity.class.getName())) {
                splash(next).findViewById(R.id.S2).performClick();
            } else if (next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                Robolectric.buildActivity(MainActivity.class, next).setup();
            }
        }
        throw new AssertionError("no " + target.getName());
    }

    /** Starts the activity that the manifest gives this link to. */
    private static void view(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        String handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            Robolectric.buildActivity(Class.forName(handler).asSubclass(android.app.Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void linksOfTheAppsSchemeAndOfULinkOpenTheirContentPastTheSplash() throws Exception {
        view("newsapp://native.app?contId=101&forwardType=4");
        assertEquals(101L, reaches(NewsNormActivity.class).getLongExtra("key_cont_id", 0));
        noActivities();
        view("galnonia://open?contId=301&forwardType=7");
        assertEquals(301L, reaches(ImageAtlasActivity.class).getLongExtra("key_cont_id", 0));
    }

    private static void tap(PushBody push) {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), PaperPushActivity.class).putExtra("key_push_data", push);
        Robolectric.buildActivity(PaperPushActivity.class, tap).setup();
    }

    @Test
    public void pushTappedWithTheAppNotRunningGoesThroughTheSplashAndMainToItsArticle() throws Exception {
        tap(new PushBody("101", null, 4));
        assertEquals(101L, reaches(NewsNormActivity.class).getLongExtra("key_cont_id", 0));
        assertEquals(List.of(SplashActivity.class.getName(), MainActivity.class.getName(), NewsNormActivity.class.getName()), hops);
    }

    @Test
    public void pushTappedDuringTheSplashOpensAfterMain() throws Exception {
        SplashActivity splash = splash(null);
        tap(new PushBody("301", null, 7));
        splash.findViewById(R.id.S2).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // as on a device, main is created a moment after it is started
        assertEquals(301L, reaches(ImageAtlasActivity.class).getLongExtra("key_cont_id", 0));
        assertEquals(List.of(MainActivity.class.getName(), ImageAtlasActivity.class.getName()), hops);
    }
}
