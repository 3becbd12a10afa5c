/*
 * Opens the section picker through PageJumper after setting the reader's region and caching that
 * region's section list. It checks that the region's name shows and that tapping a section posts
 * the section's id as a sticky CurrentIdEvent and closes the picker. It also checks that a sticky
 * TapCounter posted beforehand is taken without EventBus logging an error.
 */
package com.galnonia.newsapp.ui.post;

import android.app.Activity;
import android.util.Log;

import app.cache.CacheManager;
import app.prefs.AppPrefs;

import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.event.TapCounter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Picking a section: the sections kept for the reader's region, the local one named after it. */
public class SectionTest extends ContentTest {

    @Test
    public void readerPicksASectionOfTheRegion() throws Exception {
        AppPrefs.setRegion_province("上海");
        // The section list is written to the region's cache file before the screen opens, so the
        // screen shows these three sections.
        Files.write(CacheManager.getAllNodesFile("上海").toPath(), ("{\"data\":{\"list\":[{\"nodeId\":\"25\",\"name\":\"要闻\"},"
                + "{\"nodeId\":\"-8\",\"name\":\"本地\"},{\"nodeId\":\"41\",\"name\":\"宏观\"}]}}").getBytes(StandardCharsets.UTF_8));
        PageJumper.INSTANCE.openSection("25");
        Activity sections = next();
        assertNotNull(withText(root(sections), "上海"));
        clickText("宏观");
        // The event is sticky, so its id can still be read after the picker has closed.
        assertEquals("41", EventBus.getDefault().getStickyEvent(EventFactory.CurrentIdEvent.class).currentId);
        assertTrue(sections.isFinishing());
    }

    @Test
    public void aPendingTapCountIsTakenAsTheScreenOpens() throws Exception {
        EventBus.getDefault().postSticky(new TapCounter()); // handed over as the screen subscribes
        PageJumper.INSTANCE.openSection("25");
        next();
        // EventBus's default instance outlives a single test, so the sticky TapCounter is removed.
        EventBus.getDefault().removeStickyEvent(TapCounter.class);
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR)); // nor fails on it
    }
}
