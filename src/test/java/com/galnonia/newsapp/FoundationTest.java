package com.galnonia.newsapp;

import android.app.Activity;
import android.content.Context;

import app.cache.CacheManager;
import app.html.DetailHtml;
import app.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the foundation that jobs rest on: cache, font size, the welcome after background. */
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

    /** Job 70: the size shown covers cache and files/document, and clearing deletes them, no more. */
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

    /** Job 71: the chosen size is kept and the article page is built with it; a stored 0 becomes 1. */
    @Test
    public void fontSizePersistsAndStylesTheArticle() {
        AppPrefs.setFontSize(4);
        assertEquals("{\"text_size\":\"4\"}", DetailHtml.buildSettings(true, false, false, false));
        assertTrue(DetailHtml.wrapPage("<p>x</p>").contains("fontexbig"));
        AppPrefs.setFontSize(0);
        assertEquals(1, AppPrefs.getFontSize());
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
}
