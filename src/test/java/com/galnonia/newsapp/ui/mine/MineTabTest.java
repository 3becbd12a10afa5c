/*
 * Robolectric tests for the Mine tab of the main screen, built on inherited helpers that sign in,
 * open pages, wait for conditions and collect shown texts. One test posts a reply under one
 * account, then signs in as another. It checks the name header and unread badge, then clicks each
 * row and matches the started activity's simple class name against a parallel list. Another test
 * writes a known amount to the cache and drives the tab through a controller so it can be stopped
 * while the settings page clears the cache, then restarted. The last test gives a choice adapter a
 * longer list and checks the count it reports.
 */
package com.galnonia.newsapp.ui.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.main.fragment.stmine.dialog.ChoiceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's header, unread badge and rows. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends StandIn {

    @Test
    public void headerShowsTheUserAndUnreadRepliesAndRowsOpenTheirPages() throws Exception {
        // A reply is posted under the first account before switching to the second, giving the
        // second account an unread reply for the badge; blockingFirst makes the post complete
        // before the switch.
        login("13800000003", "editor123");
        Map<String, Object> reply = new HashMap<>();
        reply.put("contId", 101);
        reply.put("quoteId", 1);
        reply.put("content", "说得对。");
        ApiClient.getInstance().getGsonService(PaperService.class).addComment(reply).blockingFirst();
        login("13800000001", "pass1234");
        Activity main = open(() -> PageJumper.INSTANCE.openMainTab("MINE", null));
        TextView unread = main.findViewById(R.id.tvUnread);
        // The name and the badge arrive asynchronously, so the test waits for both rather than
        // asserting at once.
        await(() -> texts(main).contains("张三") && unread.isShown());
        // rows and pages are parallel arrays: clicking rows[i] must start the activity named
        // pages[i], so both must keep the same order and length.
        int[] rows = {R.id.avatarParent, R.id.tvMessage, R.id.collection, R.id.follow, R.id.history, R.id.mineAct,
                R.id.llFontSetting, R.id.accountSecurity, R.id.opinionFeedback, R.id.privacySetting, R.id.aboutThepaper,
                R.id.settingItem};
        String[] pages = {"StEditUserActivity", "MyMessageActivity", "MyCollectActivity", "MyFollowActivity",
                "HistoryActivity", "MyActActivity", "FontSettingActivity", "AccountSecurityActivity", "FeedbackActivity",
                "PrivacySettingActivity", "AboutActivity", "SettingActivity"};
        for (int i = 0; i < rows.length; i++) {
            View row = main.findViewById(rows[i]);
            row.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass waits for a fresh
            // start caused by its own click.
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            String started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
            // Only the simple name is compared: a class name ending in .ui.MyMessageActivity is
            // cut after its last dot to MyMessageActivity.
            assertEquals(pages[i], started.substring(started.lastIndexOf('.') + 1));
        }
    }

    /** The cache cleared in 设置, Mine shows the new size when it shows again. */
    @Test
    public void mineShowsTheSizeLeftAfterClearingInSettings() throws Exception {
        // 2048 zero bytes in the cache directory make 2048 / 1024 = 2.00 KB, the exact text
        // awaited below.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a"))) {
            out.write(new byte[2048]);
        }
        PageJumper.INSTANCE.openMainTab("MINE", null);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is turned into an ActivityController so the test can later pause,
        // stop, restart and resume this same instance.
        ActivityController<? extends Activity> main = Robolectric.buildActivity(
                Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class), tab).setup();
        TextView cache = main.get().findViewById(R.id.cache);
        await(() -> "2.00KB".equals(cache.getText().toString()));
        Activity settings = open(() -> main.get().findViewById(R.id.settingItem).performClick());
        main.pause().stop();
        // The clear goes through the settings page and its dialog; waiting on that page's own size
        // text makes sure the cache is empty before Mine comes back.
        settings.findViewById(R.id.I1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Nb).performClick();
        await(() -> "0KB".equals(((TextView) settings.findViewById(R.id.U0)).getText().toString()));
        // No wait follows the resume, so Mine must re-read the size while restarting or resuming,
        // not later.
        main.restart().resume();
        assertEquals("0KB", cache.getText().toString());
    }

    /** A choice list given a longer list tells its RecyclerView of the new count. */
    @Test
    public void choiceListTellsOfALongerList() {
        ChoiceAdapter adapter = new ChoiceAdapter();
        adapter.updateData(new ArrayList<>(Arrays.asList("小", "中")), "中", "font");
        // countSeen is given the adapter and returns an array the test reads after the update;
        // with the list growing from 2 to 3 items, seen[0] must read 3.
        int[] seen = MineListsTest.countSeen(adapter);
        adapter.updateData(new ArrayList<>(Arrays.asList("小", "中", "大")), "大", "font");
        assertEquals(3, seen[0]);
    }
}
