/*
 * Drives the share panel from a web page, an article and the news-flash channel, under
 * Robolectric. `until` runs the main looper while polling a condition, `openPanel` keeps tapping a
 * screen's share button until a fragment tagged "share" appears in that screen's child fragment
 * manager, and `tapIcon` clicks a panel icon by its adapter position. The tests check the toast
 * and clipboard after icon taps, that a panel rebuilt by recreation is either gone or still has
 * its listener, that poster PNG files exist and are opaque down to their last row, and that saving
 * to the gallery inserts an image and then clears IS_PENDING. The last test round-trips a
 * news-flash day whose time point links back to it.
 */
package com.galnonia.newsapp.share;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.body.NewsFlashBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.network.ApiTest;
import com.galnonia.newsapp.ui.main.MainActivity;
import com.galnonia.newsapp.ui.post.news.norm.NewsNormActivity;
import com.galnonia.newsapp.ui.web.WebActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing from a content screen's share button: the panel, the platforms, the link, the poster and the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends StandIn {

    /**
     * Up to 300 rounds of 20 ms, so about 6 s; it never fails by itself, and callers assert
     * afterwards.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The icon must already be laid out, since `findViewHolderForAdapterPosition` returns null for
     * a position without a bound view and the click then throws.
     */
    private static void tapIcon(Fragment panel, int position) {
        RecyclerView icons = panel.requireView().findViewById(R.id.df);
        icons.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null if no panel appears within `until`'s time limit.
     */
    private static Fragment openPanel(FragmentActivity activity, Fragment screen, int shareButton) throws InterruptedException {
        // tapped until the screen has its content, which brings the share info
        until(() -> {
            // Tapping only while no panel exists keeps repeated taps from stacking panels once one
            // is shown.
            if (screen.getChildFragmentManager().findFragmentByTag("share") == null) {
                activity.findViewById(shareButton).performClick();
            }
            return screen.getChildFragmentManager().findFragmentByTag("share") != null;
        });
        return screen.getChildFragmentManager().findFragmentByTag("share");
    }

    @Test
    public void theWebPagePanelSharesToAPlatformAsWithoutItsAppAndCopiesTheLink() throws Exception {
        AdInfo page = new AdInfo();
        String link = System.getProperty("newsapp.baseUrl") + "html/about";
        page.setClick(link);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("key_ad_info", page);
        FragmentActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        Fragment web = activity.getSupportFragmentManager().getFragments().get(0);
        // Icon position 3 is expected to end in the error toast asserted below rather than in a
        // share.
        tapIcon(openPanel(activity, web, R.id.xf), 3);
        until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("分享错误", ShadowToast.getTextOfLatestToast());
        // The lookup is repeated because `openPanel` taps again only when no "share" fragment is
        // present, so the panel tested next is whichever one is showing now.
        Fragment panel = openPanel(activity, web, R.id.xf);
        assertTrue(panel instanceof ShareNormalDialogFragment);
        // Position 4 is expected to copy the page's link, checked through the clipboard's first
        // item and the toast.
        tapIcon(panel, 4);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.link_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWebPagePanelRecreatedByARotationClosesRatherThanShareNothing() throws Exception {
        AdInfo page = new AdInfo();
        page.setClick(System.getProperty("newsapp.baseUrl") + "html/about");
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("key_ad_info", page)).setup();
        openPanel(screen.get(), screen.get().getSupportFragmentManager().getFragments().get(0), R.id.xf);
        // `recreate` destroys and rebuilds the activity as a configuration change does, restoring
        // its fragments from saved state.
        FragmentActivity again = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        Fragment panel = again.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("share");
        // Passes when the restored panel has closed (null) or still has a share listener; it fails
        // only for a panel that came back without one.
        assertTrue(panel == null || ((ShareActions) panel).getShareListener() != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theArticlePosterIsMadeAndSavedToTheGallery() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsNormActivity.class).putExtra("key_cont_id", 101L);
        FragmentActivity activity = Robolectric.buildActivity(NewsNormActivity.class, intent).setup().get();
        // The article fragment is the child whose view contains the share button Qc; `get()`
        // throws if none has it yet.
        Fragment article = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.Qc) != null).findFirst().get();
        ShareMoreCardDialogFragment panel = (ShareMoreCardDialogFragment) openPanel(activity, article, R.id.Qc);
        // Here `getPlatforms()` holds file paths, which are read below as PNG files; two are
        // expected for the article.
        until(() -> panel.getShareListener().getPlatforms() != null && panel.getShareListener().getPlatforms().size() == 2);
        List<String> posters = panel.getShareListener().getPlatforms();
        assertTrue(posters.stream().allMatch(path -> path.endsWith(".png") && new File(path).length() > 0));
        for (String path : posters) { // drawn to its foot, where the QR code sits, not a transparent sheet
            Bitmap poster = BitmapFactory.decodeFile(path);
            // The pixel at the middle of the bottom row must have alpha 255, that is, fully
            // opaque.
            assertEquals(255, Color.alpha(poster.getPixel(poster.getWidth() / 2, poster.getHeight() - 1)));
        }
        RecyclerView cards = panel.requireView().findViewById(R.id.Ga);
        // Da is the button inside the first card of list Ga; it opens the preview fragment awaited
        // next.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Da).performClick();
        until(() -> article.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SharePreviewCardDialogFragment));
        // The media-read permissions are granted before the save so the save path runs with them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        tapIcon(article.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SharePreviewCardDialogFragment).findFirst().get(), 0);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The shadow resolver records inserts in order; the first is the saved poster.
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The first update sets IS_PENDING to 0, the MediaStore step that publishes an item once
        // its bytes are written.
        assertEquals(0, (int) resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertEquals("保存成功，请前往相册查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewsFlashIsSharedAsItsTimePointPoster() throws Exception {
        MainActivity main = open(PageJumper.INSTANCE::openMainActivity);
        TabLayout channels = main.findViewById(R.id.va);
        await(() -> channels.getTabCount() > 1);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); // the channel bar selects its first tab
        // Selecting tab 1 only after that wait keeps the delayed first-tab selection from
        // replacing it.
        channels.getTabAt(1).select();
        await(() -> main.findViewById(R.id.share) != null);
        main.findViewById(R.id.share).performClick();
        // This panel sits in the activity's own fragment manager, not a child manager as in the
        // other screens.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("share") instanceof ShareMoreCardDialogFragment);
        ShareMoreCardDialogFragment panel = (ShareMoreCardDialogFragment) main.getSupportFragmentManager().findFragmentByTag("share");
        until(() -> panel.getShareListener().getPlatforms() != null && !panel.getShareListener().getPlatforms().isEmpty());
        List<String> posters = panel.getShareListener().getPlatforms();
        // One poster for a flash, against two for the article above.
        assertEquals(1, posters.size());
        assertTrue(posters.get(0).endsWith(".png") && new File(posters.get(0)).length() > 0);
        Bitmap poster = BitmapFactory.decodeFile(posters.get(0)); // an opaque sheet to its foot, as the article's
        assertEquals(255, Color.alpha(poster.getPixel(poster.getWidth() / 2, poster.getHeight() - 1)));
    }

    @Test
    public void aNewsFlashDayLinkedToItsTimePointsComparesHashesAndParcels() {
        NewsFlashBody day = new Gson().fromJson("{\"day\":17,\"month\":4,\"year\":2024,\"timeList\":[{\"contId\":1,\"text\":\"快讯\"}]}", NewsFlashBody.class);
        day.getTimeList().get(0).setParent(day); // as the news flash list links them
        // The day and its time point now point at each other, so the equality, hash and text
        // checks below hold only if parcelling, equals, hashCode and toString all handle the cycle
        // without recursing endlessly.
        NewsFlashBody back = ApiTest.throughABundle(day);
        assertEquals(day, back);
        assertEquals(day.hashCode(), back.hashCode());
        assertTrue(day.toString().contains("快讯"));
    }
}
