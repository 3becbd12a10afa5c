/*
 * Opens the in-app web page for link item 401 through PageJumper's dispatch with forward type 6
 * and checks what its toolbar and its script bridge do. Bridge calls go through the object
 * registered on the WebView as "galnonia". The test reads their effects from Robolectric's
 * shadows: started intents, toasts, loaded URLs and content-resolver inserts. The helper started
 * waits for an intent and consumes it, so consecutive calls see consecutive starts. The last test
 * opens the privacy-policy web screen instead and checks the camera intent offered by its file
 * chooser.
 */
package com.galnonia.newsapp.ui.web;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.share.ShareNormalDialogFragment;
import com.galnonia.newsapp.ui.post.ContentTest;
import com.galnonia.newsapp.ui.web.sidecomment.SideCommentActivity;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page, the calls of its scripts, and the apps they open. */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends StandIn {

    /**
     * The base URL property plus html/hq; the page must load exactly this string.
     */
    private static final String LINK = System.getProperty("newsapp.baseUrl") + "html/hq";

    /** The stand-in's link item 401, opened as its card opens it. */
    private static WebActivity openPage() throws Exception {
        // The content id goes in as a long and the link beside it; the app clock then runs 1.5 s
        // so the page can load.
        ArrayMap<String, Object> arguments = new ArrayMap<>();
        arguments.put("key_cont_id", 401L);
        arguments.put("link", LINK);
        WebActivity page = open(() -> PageJumper.INSTANCE.dispatchForwardType(6, arguments));
        AppLauncher.runFor(1500);
        return page;
    }

    private static WebView webView(WebActivity page) {
        // The WebView is taken as the first child of Rl.
        return (WebView) ((ViewGroup) page.findViewById(R.id.Rl)).getChildAt(0);
    }

    /**
     * peek waits without consuming; getNextStartedActivity then removes the intent from the queue.
     */
    private static Intent started() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pageLoadsItsLinkAndIsFavoritedAndCommentedOn() throws Exception {
        login("13800000001", "pass1234");
        WebActivity page = openPage();
        // The last loaded URL equal to LINK shows the link was loaded unchanged.
        assertEquals(LINK, shadowOf(webView(page)).getLastLoadedUrl());
        page.findViewById(R.id.R1).performClick();
        await(() -> page.getString(R.string.v0).equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.d2).performClick();
        Intent comments = started();
        assertEquals(SideCommentActivity.class.getName(), comments.getComponent().getClassName());
        // The id was given as the long 401 but must arrive as the String "401".
        assertEquals("401", comments.getStringExtra("key_cont_id"));
    }

    @Test
    public void commentPageOfThePagePostsAndDeletesAComment() throws Exception {
        login("13800000001", "pass1234");
        WebActivity page = openPage();
        // open catches the SideCommentActivity that the d2 click starts.
        SideCommentActivity comments = open(() -> page.findViewById(R.id.d2).performClick());
        View list = comments.findViewById(R.id.qe);
        comments.findViewById(R.id.comment_input_bar).performClick();
        // Waits until the latest dialog exists and contains n3, since the input dialog appears
        // only after the bar's click.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.n3) != null);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.n3)).setText("网页的评论");
        input.findViewById(R.id.z2).performClick();
        await(() -> ContentTest.withText(list, "网页的评论") != null);
        View row = ContentTest.withText(list, "网页的评论");
        // Climbs from the text view to the list's direct child, which is the whole comment row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.c2).getVisibility() != View.VISIBLE); // no 展开全文 under a one-line comment
        row.findViewById(R.id.kb).performClick();
        // Chooses 删除 from the menu, then Nb in the confirm dialog; the comment must then vanish
        // from the list.
        ContentTest.clickText("删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.Nb).performClick();
        await(() -> ContentTest.withText(list, "网页的评论") == null);
    }

    @Test
    public void pageScriptsShareDialOpenAppsAndClose() throws Exception {
        WebActivity page = openPage();
        // The first fragment hosts the page; its child fragment manager is where the share dialog
        // is expected under the tag "share".
        Fragment web = page.getSupportFragmentManager().getFragments().get(0);
        WebFragment.JsBridge bridge = (WebFragment.JsBridge) shadowOf(webView(page)).getJavascriptInterface("galnonia");
        bridge.shareInfo("{\"title\":\"行情\",\"shareUrl\":\"" + LINK + "\"}");
        await(() -> web.getChildFragmentManager().findFragmentByTag("share") instanceof ShareNormalDialogFragment);
        bridge.callPhone("95588");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95588", dial.getDataString());
        // The forward type and the link are strings in the JSON; the started intent must carry the
        // link as its data.
        bridge.newsClicked("{\"forwardType\":\"39\",\"link\":\"weixin://dl/scan\"}");
        assertEquals("weixin://dl/scan", started().getDataString());
        bridge.weChatApplet("{\"appletId\":\"gh_1\",\"appletPath\":\"pages/index\"}");
        await(() -> page.getString(R.string.v).equals(ShadowToast.getTextOfLatestToast()));
        // The page scripts may close the page at this point, so finishing is expected.
        bridge.closeWebview();
        assertTrue(page.isFinishing());
    }

    @Test
    public void outsidePageTheViewGoesOnToCannotUseThePageScripts() throws Exception {
        login("13800000001", "pass1234");
        WebActivity page = openPage();
        WebView view = webView(page);
        // Simulates the view moving on to an outside address; after this, the bridge must return
        // no user info, send no callback and not close the page.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://outside.example/", null);
        WebFragment.JsBridge bridge = (WebFragment.JsBridge) shadowOf(view).getJavascriptInterface("galnonia");
        assertNull(bridge.getUserInfo());
        bridge.getUserInfo("1");
        AppLauncher.runFor(200);
        // No javascript: URL starting with userInfoCallback was loaded, so no reply reached the
        // outside page.
        assertFalse(shadowOf(view).getLastLoadedUrl().startsWith("javascript:userInfoCallback"));
        bridge.closeWebview();
        assertFalse(page.isFinishing());
    }

    @Test
    public void pageScriptSavesItsImageToTheGalleryUnderItsOwnType() throws Exception {
        WebActivity page = openPage();
        // Media read permissions are granted before the save so the bridge can write to the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        WebFragment.JsBridge bridge = (WebFragment.JsBridge) shadowOf(webView(page)).getJavascriptInterface("galnonia");
        // The data URL declares image/png in its prefix; the gallery insert must carry that MIME
        // type.
        bridge.saveBase64Image("{\"base64String\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=\"}");
        await(() -> page.getString(R.string.k1).equals(ShadowToast.getTextOfLatestToast()));
        // The first insert that the shadow content resolver recorded is the saved image.
        ContentValues saved = shadowOf(page.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    @Test
    public void pageScriptsDownloadThatFailsShowsTheFailedTip() throws Exception {
        WebActivity page = openPage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        WebFragment.JsBridge bridge = (WebFragment.JsBridge) shadowOf(webView(page)).getJavascriptInterface("galnonia");
        // The download URL points under none/ on the base URL; the failure toast i1 is expected.
        bridge.downloadInfo("{\"url\":\"" + System.getProperty("newsapp.baseUrl") + "none/none.png\",\"type\":\"0\"}");
        await(() -> page.getString(R.string.i1).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A page of the plain web screen asking for an image offers the camera a content uri to write the photo to. */
    @Test
    public void plainPageAskingForAnImageGivesTheCameraAContentUri() throws Exception {
        // storage root over the public folders, as on a device, and the provider's roots read again under it
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // Clears FileProvider's static cache of path roots, so they are computed again under the
        // new storage directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppPrefs.setHasAgreePrivacyPolicyGuide(false);
        // CAMERA is granted together with the media permissions, so a camera intent can be
        // offered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
        WebView view = ContentTest.first(open(() -> PageJumper.INSTANCE.openPrivacyPolicy(false, null, null, false))
                .getWindow().getDecorView(), WebView.class);
        // The result callback ignores the uris; the params ask for a single image with capture
        // off.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> { }, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        // The camera intent is the first of the chooser's initial intents.
        Intent camera = (Intent) started().getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The output location given to the camera must use the content scheme.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}
