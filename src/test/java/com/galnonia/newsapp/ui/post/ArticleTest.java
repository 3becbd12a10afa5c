/*
 * Robolectric tests for the article page, opened through the inherited open helper with a content
 * id and checked mostly by finding views by their text. They cover the header, the WebView body
 * and its JavaScript bridge, related news, and paged comments with posting, replying, drafts,
 * deleting, liking, copying and reporting. They also cover the tools panel's feedback, font and
 * favorite actions, the like count, the commenter's home page and the audio player. commentRow
 * lets a test act on one comment by climbing from its text to the item view of the comment list.
 * AppLauncher.runFor gives asynchronous work time to finish before checks.
 */
package com.galnonia.newsapp.ui.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.ui.main.base.comment.Comment2Adapter;
import com.galnonia.newsapp.ui.main.base.comment.CommentCellManager;
import com.galnonia.newsapp.ui.mine.setting.feedback.FeedbackActivity;
import com.galnonia.newsapp.ui.post.news.base.data.NewsClickedBean;
import com.galnonia.newsapp.ui.post.news.base.media.MediaSuspendView;
import com.galnonia.newsapp.ui.post.news.norm.NewsNormActivity;
import com.galnonia.newsapp.ui.post.preview.ImagePreviewActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article page: reading it, its tools, favorite, like, and its comments. */
public class ArticleTest extends ContentTest {

    @Test
    public void articleShowsItsHeaderBodyRelatedNewsAndCommentsPageByPage() throws Exception {
        // Content 101 must open NewsNormActivity with its title, body HTML in the WebView, a
        // related item and the first comment page, but not a comment that only a later page holds.
        Activity article = open(4, "key_cont_id", "101");
        assertTrue(article instanceof NewsNormActivity);
        assertNotNull(withText(root(article), "央行宣布降准0.5个百分点"));
        WebView body = article.findViewById(R.id.web_container);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("中国人民银行决定下调"));
        assertNotNull(withText(root(article), "一季度GDP同比增长5.3%"));
        assertNotNull(withText(root(article), "降准释放长期资金约1万亿元。"));
        assertNull(withText(root(article), "利好股市！"));
        RefreshLayout comments = article.findViewById(R.id.ve);
        // The next comment page is triggered and 1500 ms are run so it loads; the later comment
        // must then appear.
        comments.autoLoadMore();
        AppLauncher.runFor(1500);
        assertNotNull(withText(root(article), "利好股市！"));
        assertEquals(RefreshState.None, comments.getState()); // the loading footer closes with the page
    }

    @Test
    public void tappedImageOpensThePreview() throws Exception {
        Activity article = open(4, "key_cont_id", "101");
        // The JavaScript interface registered as media is taken from the WebView's shadow and
        // newsClicked is invoked by reflection, as the page's script would call it, because the
        // object is held only as Object.
        Object page = shadowOf((WebView) article.findViewById(R.id.web_container)).getJavascriptInterface("media");
        page.getClass().getMethod("newsClicked", String.class).invoke(page, "{\"mediaType\":3,\"imageId\":0}");
        Activity preview = next();
        assertTrue(preview instanceof ImagePreviewActivity);
        // The counter 1/1 shows a set of one image.
        assertNotNull(withText(root(preview), "1/1"));
    }

    @Test
    public void signedInReaderPostsACommentThatTopsTheList() throws Exception {
        login();
        Activity article = open(4, "key_cont_id", "101");
        // Clicking R.id.Fc raises the dialog whose EditText takes the comment; after sending, the
        // toast must be R.string.v6 and the new comment must appear on the page.
        click(article.findViewById(R.id.Fc));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.n3)).setText("支持降准");
        click(input.findViewById(R.id.z2));
        assertEquals(article.getString(R.string.v6), ShadowToast.getTextOfLatestToast());
        assertNotNull(withText(root(article), "支持降准"));
    }

    @Test
    public void replyGoesUnderItsCommentAndAnUnsentOneIsKeptAsADraft() throws Exception {
        login("13800000003", "editor123");
        Activity article = open(4, "key_cont_id", "101");
        // Clicking a comment's row opens a reply input; the text is typed and the input left
        // through R.id.F2 unsent, and reopening the same row must bring the typed text back before
        // it is sent.
        click(commentRow(article, "银行的钱更多了。"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.n3)).setText("确实不少");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.F2));
        click(commentRow(article, "银行的钱更多了。"));
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("确实不少", ((EditText) input.findViewById(R.id.n3)).getText().toString());
        click(input.findViewById(R.id.z2));
        // The sent reply must show inside the parent comment's row as the replier's name, 回复, the
        // parent author's name and the text.
        assertNotNull(withText(commentRow(article, "银行的钱更多了。"), "银河编辑部 回复 李四：确实不少"));
    }

    @Test
    public void toolsPanelOpensFeedbackAndSetsTheFontSize() throws Exception {
        Activity article = open(4, "key_cont_id", "102");
        // The panel is opened twice because the first action leaves for the feedback page; that
        // intent must carry the article id 102 as a string under key_cont_id.
        click(article.findViewById(R.id.Hc));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.G3));
        Intent feedback = shadowOf(article.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("102", feedback.getStringExtra("key_cont_id"));
        click(article.findViewById(R.id.Hc));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Ze));
        // Choosing font_size_largest must store 5.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.font_size_largest));
        assertEquals(5, AppPrefs.getFontSize());
    }

    @Test
    public void toolsPanelFavoritesTheArticleForASignedInReader() throws Exception {
        login();
        Activity article = open(4, "key_cont_id", "103");
        click(article.findViewById(R.id.Hc));
        Dialog tools = ShadowDialog.getLatestDialog();
        // Favoriting must toast R.string.v0 and turn the label in the still-open panel into
        // R.string.w0.
        click(tools.findViewById(R.id.O1));
        assertEquals(article.getString(R.string.v0), ShadowToast.getTextOfLatestToast());
        assertEquals(article.getString(R.string.w0), ((TextView) tools.findViewById(R.id.U1)).getText().toString());
    }

    @Test
    public void likeIsCountedByTheServer() throws Exception {
        Activity article = open(4, "key_cont_id", "104");
        click(article.findViewById(R.id.Lc));
        // After one like the shown count must be 2, the count the server returns.
        assertNotNull(withText(article.findViewById(R.id.Lc), "2"));
    }

    /** The row of the comment showing this text. */
    static View commentRow(Activity article, String text) {
        View view = withText(root(article), text);
        // Climbs from the text's view until its parent is a RecyclerView, so the result is the
        // list's item view; the text must lie inside a RecyclerView item for the loop to end
        // there.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void readerDeletesOwnCommentAndLikesAnothers() throws Exception {
        login();
        Activity article = open(4, "key_cont_id", "108");
        // Liking another reader's comment must raise its count to 2; the reader's own comment is
        // then deleted through its menu and the dialog, after which its text must be gone.
        click(commentRow(article, "业绩不错。").findViewById(R.id.comment_post_praise));
        assertNotNull(withText(commentRow(article, "业绩不错。"), "2"));
        click(commentRow(article, "先观望。").findViewById(R.id.more_menu_container));
        clickText("删除");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Nb));
        assertNull(withText(root(article), "先观望。"));
    }

    @Test
    public void readerCopiesAndReportsAnothersComment() throws Exception {
        login();
        Activity article = open(4, "key_cont_id", "108");
        click(commentRow(article, "业绩不错。").findViewById(R.id.more_menu_container));
        clickText("复制");
        ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put exactly the comment text on the clipboard.
        assertEquals("业绩不错。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(commentRow(article, "业绩不错。").findViewById(R.id.more_menu_container));
        clickText("举报");
        Activity report = next();
        // A reason is chosen before R.id.q2 sends the report; the page must then show R.string.V6
        // and finish.
        clickText("营销广告");
        click(report.findViewById(R.id.q2));
        assertEquals(report.getString(R.string.V6), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        // The stub server's stub/reports list is read from the base URL in the newsapp.baseUrl
        // property; its last entry is taken as the report just sent, and its body must carry the
        // comment id, report type and object type.
        JsonArray reports = JsonParser.parseReader(new InputStreamReader(new URL(System.getProperty("newsapp.baseUrl")
                + "stub/reports").openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        String body = reports.get(reports.size() - 1).getAsJsonObject().get("body").getAsString();
        assertTrue(body.contains("\"commentId\":\"7\"") && body.contains("\"type\":\"2\"")
                && body.contains("\"objectType\":\"0\""));
    }

    @Test
    public void commentsResortedShowFromTheirFirstRow() throws Exception {
        // A bare Activity hosts the adapter alone, without an article page around it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommentList comments = new Gson().fromJson("{\"data\":{\"commentList\":[{\"content\":\"业绩不错。\"}]}}", CommentList.class);
        Comment2Adapter adapter = new Comment2Adapter(host) {};
        adapter.setStore(new CommentCellManager(comments, 0));
        // The sort mode is reset before setData and the list attached afterwards; after 100 ms of
        // running, the single comment must be shown from the first row.
        adapter.resetSortMode(1);
        adapter.setData(comments);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        AppLauncher.runFor(100);
        assertNotNull(withText(list, "业绩不错。"));
    }

    @Test
    public void commentersNameOpensTheirPageWithTheirComments() throws Exception {
        Activity article = open(4, "key_cont_id", "108");
        click(commentRow(article, "业绩不错。").findViewById(R.id.user_name));
        Activity home = next();
        // The home page must receive user id 2 as a long extra; the default 0 stands for a missing
        // extra.
        assertEquals(2, home.getIntent().getLongExtra("key_user_id", 0));
        Rect shown = new Rect(); // the comment list under the header, not pushed off screen nor 0 px tall
        View comment = withText(root(home), "银行的钱更多了。");
        assertTrue(comment.getGlobalVisibleRect(shown) && shown.height() == comment.getHeight());
    }

    @Test
    public void audioInTheBodyShowsItsPlayer() throws Exception {
        Activity article = open(4, "key_cont_id", "101"); // its textInfo.audios: voice101.mp3, 60 s
        MediaSuspendView media = article.findViewById(R.id.Ya);
        // bindAudioHolder is called directly with a position and one audio entry whose duration of
        // 60 s must format as 01:00, one minute and zero seconds; its URL uses the same base URL
        // property as the stub server.
        media.bindAudioHolder(new Gson().fromJson("{\"pos_y\":300,\"pos_w\":1000,\"pos_h\":150}", NewsClickedBean.class), null,
                new Gson().fromJson("{\"audios\":[{\"url\":\"" + System.getProperty("newsapp.baseUrl")
                        + "media/voice101.mp3\",\"duration\":\"60\"}]}", ContentObject.class));
        AppLauncher.runFor(100);
        View player = media.findViewById(R.id.X6);
        for (int id : new int[] {R.id.pl_start, R.id.pl_current_time, R.id.pl_total_time}) {
            Rect shown = new Rect(); // not 0 px nor cut off
            View view = player.findViewById(id);
            assertTrue(view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() == view.getHeight());
        }
        assertEquals("01:00", ((TextView) player.findViewById(R.id.pl_total_time)).getText().toString());
    }
}
