package com.galnonia.newsapp.ui.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 50: the Mine tab's header, unread badge and rows. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends StandIn {

    @Test
    public void headerShowsTheUserAndUnreadRepliesAndRowsOpenTheirPages() throws Exception {
        login("13800000003", "editor123");
        Map<String, Object> reply = new HashMap<>();
        reply.put("contId", 101);
        reply.put("quoteId", 1);
        reply.put("content", "说得对。");
        ApiClient.getInstance().getGsonService(PaperService.class).addComment(reply).blockingFirst();
        login("13800000001", "pass1234");
        Activity main = open(() -> PageJumper.INSTANCE.openMainTab("MINE", null));
        TextView unread = main.findViewById(R.id.tvUnread);
        await(() -> texts(main).contains("张三") && unread.isShown());
        int[] rows = {R.id.avatarParent, R.id.tvMessage, R.id.collection, R.id.follow, R.id.history, R.id.mineAct,
                R.id.llFontSetting, R.id.accountSecurity, R.id.opinionFeedback, R.id.privacySetting, R.id.aboutThepaper,
                R.id.settingItem};
        String[] pages = {"StEditUserActivity", "MyMessageActivity", "MyCollectActivity", "MyFollowActivity",
                "HistoryActivity", "MyActActivity", "FontSettingActivity", "AccountSecurityActivity", "FeedbackActivity",
                "PrivacySettingActivity", "AboutActivity", "SettingActivity"};
        for (int i = 0; i < rows.length; i++) {
            View row = main.findViewById(rows[i]);
            row.performClick();
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            String started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
            assertEquals(pages[i], started.substring(started.lastIndexOf('.') + 1));
        }
    }
}
