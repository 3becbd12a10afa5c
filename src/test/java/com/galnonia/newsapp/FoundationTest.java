package com.galnonia.newsapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.cache.CacheManager;
import app.cache.LoginGate;
import app.html.DetailHtml;
import app.login.InputStateHolder;
import app.prefs.AppPrefs;
import app.prefs.UserPrefs;

import cn.bratetia.android.logger.CrashHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.mine.registerNew.phoneLoginAndRegister.PhoneLoginAndRegisterActivity;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.widget.CardLabelLayout;
import com.galnonia.newsapp.widget.ClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the foundation that jobs rest on: cache, font size, login gate, the welcome after background, shape views. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (no activities left by other tests), with ActivityTracker on the test clock.
@Config(instrumentedPackages = "com.galnonia.newsapp.lib.activity")
public class FoundationTest {

    private static File write(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** The size shown covers cache and files/document, and clearing deletes them, no more. */
    @Test
    public void clearCacheShowsTheSizeAndDeletesTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cached = write(new File(context.getCacheDir(), "json"), "a", 1024);
        File document = write(new File(context.getFilesDir(), "document"), "b", 512);
        File kept = write(context.getFilesDir(), "c", 4096);
        assertEquals("1.50KB", CacheManager.getCacheSize());
        CacheManager.clearCache();
        assertFalse(cached.exists());
        assertFalse(document.exists());
        assertTrue(kept.exists());
        assertEquals("0KB", CacheManager.getCacheSize());
    }

    /** The chosen size is kept and the article page is built with it; a stored 0 becomes 1. */
    @Test
    public void fontSizePersistsAndStylesTheArticle() {
        AppPrefs.setFontSize(4);
        assertEquals("{\"text_size\":\"4\"}", DetailHtml.buildSettings(true, false, false, false));
        assertTrue(DetailHtml.wrapPage("<p>x</p>").contains("fontexbig"));
        AppPrefs.setFontSize(0);
        assertEquals(1, AppPrefs.getFontSize());
    }

    /** A gated action asks for login when logged out and runs once the login is done; logged in it runs at once. */
    @Test
    public void gatedActionWaitsForLogin() {
        // ARouter keeps the first App of the sandbox (one per process on a device): bind it to this test's App.
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ARouter.init(RuntimeEnvironment.getApplication());
        UserPrefs.saveUserInfo(null);
        AtomicInteger runs = new AtomicInteger();
        LoginGate.requireLogin(runs::incrementAndGet);
        ShadowLooper.idleMainLooper();
        assertEquals(0, runs.get());
        assertEquals(PhoneLoginAndRegisterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        UserInfo user = new UserInfo();
        user.setToken("t");
        UserPrefs.saveUserInfo(user);
        InputStateHolder.notifyChanged();
        assertEquals(1, runs.get());
        LoginGate.requireLogin(runs::incrementAndGet);
        assertEquals(2, runs.get());
        UserPrefs.saveUserInfo(null);
    }

    /** The welcome is applied again after 30 minutes in the background (App.needApplyWelcome). */
    @Test
    public void welcomeAfterHalfAnHourInBackground() {
        assertTrue(App.needApplyWelcome());
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(App.needApplyWelcome());
        activity.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(29));
        assertFalse(App.needApplyWelcome());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertTrue(App.needApplyWelcome());
        activity.start();
        assertTrue(App.overOneHourInBg());
    }

    /** A ShapeView draws the shape its layout gives it: the card label's dots are round and grey. */
    @Test
    public void shapeViewDrawsItsLayoutsShapeAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        GradientDrawable dot = (GradientDrawable) new CardLabelLayout(context).findViewById(R.id.c4).getBackground();
        assertEquals(0xFF999999, dot.getColor().getDefaultColor());
        assertEquals(1.5f * context.getResources().getDisplayMetrics().density, dot.getCornerRadii()[0], 0.01f);
    }

    /** Today's date as the live hall gives it (yyyy-MM-dd) counts as today; yesterday's doesn't. */
    @Test
    public void todaysDateIsToday() {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
        assertTrue(FlagChecks.isToday(day.format(new java.util.Date(System.currentTimeMillis()))));
        assertFalse(FlagChecks.isToday(day.format(new java.util.Date(System.currentTimeMillis() - 86_400_000L))));
    }

    /** The clear field's shake asks for a redraw, so it plays on an idle field. */
    @Test
    public void clearFieldShakeAsksForARedraw() {
        ClearEditText field = new ClearEditText(RuntimeEnvironment.getApplication());
        field.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        field.layout(0, 0, 300, 100);
        field.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
        assertFalse(field.isDirty());
        field.startShake();
        assertTrue(field.isDirty());
    }

    /** A crash the app can't write to a log (no storage permission) still goes to the system's handler, which ends the app. */
    @Test
    public void crashWithoutStoragePermissionGoesOnToTheSystemHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Object installed = ReflectionHelpers.getStaticField(CrashHandler.class, "instance");
        List<Throwable> handedOn = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error)); // the system's
            ReflectionHelpers.setStaticField(CrashHandler.class, "instance", null);
            CrashHandler.init(RuntimeEnvironment.getApplication(), 10L, null); // as App does at start
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Collections.singletonList(crash), handedOn);
        } finally {
            ReflectionHelpers.setStaticField(CrashHandler.class, "instance", installed);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
