package com.galnonia.newsapp.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import user.UserManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The content screens as the app opens them (PageJumper) and shows the stand-in's answers (StubServerHost starts
 * it for the run); a device's page scripts tell the article pages' heights (AppLauncher.reportPageHeights).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class ContentTest {

    /** Each test is a new process on a device; ARouter keeps the Application of the first test. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        RxJavaPlugins.setScheduleHandler(task -> {
            PENDING.incrementAndGet();
            AtomicBoolean ran = new AtomicBoolean();
            return () -> {
                try {
                    task.run();
                } finally {
                    if (ran.compareAndSet(false, true)) {
                        PENDING.decrementAndGet();
                    }
                }
            };
        });
    }

    /** The test's requests are answered before the next test's app starts. */
    @After
    public void settleThenStopCounting() throws InterruptedException {
        settle(1500);
        RxJavaPlugins.setScheduleHandler(null);
        PENDING.set(0);
    }

    /** The app's RxJava tasks (its requests and their answers) scheduled and not yet run. */
    static final AtomicInteger PENDING = new AtomicInteger();

    /**
     * Runs the main looper along the wall clock until the app's RxJava tasks have all run and stayed so for
     * 300 ms (the pages' own short delays), or ms have passed.
     */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        for (int quiet = 0; quiet < 15 && System.currentTimeMillis() < end; ) {
            AppLauncher.runFor(20);
            quiet = PENDING.get() == 0 ? quiet + 1 : 0;
        }
    }

    /** The screen a card of this forwardType opens with these arguments (key, value, ...). */
    static Activity open(int forwardType, Object... arguments) throws Exception {
        ArrayMap<String, Object> map = new ArrayMap<>();
        for (int i = 0; i < arguments.length; i += 2) {
            map.put((String) arguments[i], arguments[i + 1]);
        }
        PageJumper.INSTANCE.dispatchForwardType(forwardType, map);
        return next();
    }

    /** The activity the app started last, created and run until its answers are shown. */
    static Activity next() throws Exception {
        AppLauncher.runFor(50);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle(1500);
        AppLauncher.reportPageHeights(activity.getWindow().getDecorView());
        settle(700);
        return activity;
    }

    /** Clicks the view and runs the looper until the answers are in, and as long as a person's next tap takes. */
    static void click(View view) throws InterruptedException {
        long tap = System.currentTimeMillis();
        view.performClick();
        settle(1000);
        AppLauncher.runFor(tap + 600 - System.currentTimeMillis());
    }

    /** The first view under root showing this text. */
    public static View withText(View root, String text) {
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

    /** The first view under root of this type. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view showing this text in the app's windows (popups included), or its clickable parent. */
    public static void clickText(String text) throws Exception {
        for (View window : AppLauncher.windows()) {
            View view = withText(window, text);
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                click(view);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Signs in as the stand-in's first user (seed.json), as the password login does. */
    static void login() {
        login("13800000001", "pass1234");
    }

    static void login(String mobile, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("pwd", pwd);
        UserManager.saveUserInfo(ApiClient.getInstance().getGsonService(PaperService.class).loginRequest(params)
                .blockingFirst().getData().getUserInfo());
    }
}
