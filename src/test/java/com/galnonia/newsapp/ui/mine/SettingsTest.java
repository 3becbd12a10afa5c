/*
 * Robolectric tests for the settings hub and the pages around it, the feedback form with its photo
 * and video pickers, the publish page's photo picker and the activity lists. Most tests open a
 * page through PageJumper, click a view, and read the next started activity, a toast, a dialog or
 * a stored preference. nextStarted reduces the next started intent to a short name for comparison.
 * Tests that reach a picker first grant the storage or media permissions, so the click starts the
 * picker rather than a permission request. The nested Pictures provider answers the MediaStore
 * image query with one picture in the cache directory; one test reuses it, with query overridden,
 * as the provider behind a picked content URI.
 */
package com.galnonia.newsapp.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;

import androidx.collection.ArrayMap;

import cn.bratetia.android.util.FileUtils;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageFolder;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.lib.mediapicker.ui.ImagePickerActivity;
import com.galnonia.newsapp.lib.mediapicker.ui.VideoPickerActivity;
import com.galnonia.newsapp.lib.mediapicker.ui.adapter.FolderAdapter;
import com.galnonia.newsapp.ui.mine.setting.feedback.FeedbackPresenter;
import com.galnonia.newsapp.ui.publish.PublishActivity;
import com.galnonia.newsapp.util.PermissionHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import media.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My activities, the settings hub, font size, push switch, permissions, about, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StandIn {

    /**
     * Waits for a started activity, consumes it and returns its class name cut after the last dot,
     * or its action when the intent names no component, as for the implicit notification settings
     * intent; for example com.x.ui.AboutActivity gives AboutActivity.
     */
    private static String nextStarted() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getShortClassName().replaceAll(".*\\.", "") : next.getAction();
    }

    @Test
    public void hubRowsOpenTheirPagesAndPushOpensTheSystemSwitch() throws Exception {
        login("13800000001", "pass1234");
        // A settings activity is registered for the notification settings action so Robolectric's
        // package manager, which holds no such entry by default, can resolve that implicit intent.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "NotificationSettings";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.settings.APP_NOTIFICATION_SETTINGS"), settings);
        Activity hub = open(PageJumper.INSTANCE::openSetting);
        // rows and pages are parallel; the last row starts the implicit notification settings
        // intent, so nextStarted returns its action rather than a class name.
        int[] rows = {R.id.d, R.id.Vb, R.id.Id, R.id.b, R.id.qk, R.id.Sd};
        String[] pages = {"AccountSecurityActivity", "FeedbackActivity", "PrivacySettingActivity", "AboutActivity",
                "UserInstructionActivity", "android.settings.APP_NOTIFICATION_SETTINGS"};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            assertEquals(pages[i], nextStarted());
        }
    }

    @Test
    public void fontSettingShowsAndStoresTheChosenSize() throws Exception {
        // Size 2 is stored first, so the page must read the stored value on open and check
        // font_size_2; clicking font_size_5 must then write 5 back.
        AppPrefs.setFontSize(2);
        Activity page = open(PageJumper.INSTANCE::openFontSetting);
        assertTrue(((RadioButton) page.findViewById(R.id.font_size_2)).isChecked());
        page.findViewById(R.id.font_size_5).performClick();
        assertEquals(5, AppPrefs.getFontSize());
    }

    @Test
    public void privacySettingShowsGrantsAndAsksForAMissingOne() throws Exception {
        // With only CAMERA granted, one row must show the granted label and another the label that
        // leads to setting it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity page = open(PageJumper.INSTANCE::openPrivacySetting);
        assertEquals("已开启", ((TextView) page.findViewById(R.id.ti)).getText().toString());
        assertEquals("去设置", ((TextView) page.findViewById(R.id.Wi)).getText().toString());
        // Robolectric records a runtime permission request as a started intent with
        // ACTION_REQUEST_PERMISSIONS, so the request is read from the started activities and must
        // name RECORD_AUDIO.
        page.findViewById(R.id.Se).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertTrue(Arrays.asList(request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .contains(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity page = open(PageJumper.INSTANCE::openAbout);
        assertTrue(texts(page).contains("3.0.6"));
    }

    /** A device refuses a request for a permission the manifest does not declare. */
    @Test
    public void everyPermissionThePrivacySettingAsksForIsDeclared() throws Exception {
        // requestedPermissions holds the manifest's uses-permission entries; each array
        // PermissionHelper can ask for must lie wholly inside it, and a failure message prints the
        // array that does not.
        String app = RuntimeEnvironment.getApplication().getPackageName();
        java.util.List<String> declared = Arrays.asList(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(app, PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String[] asked : new String[][] {PermissionHelper.LOCATION_PERMISSIONS, PermissionHelper.CAMERA_PERMISSIONS, PermissionHelper.AUDIO_PERMISSIONS,
                PermissionHelper.PHONE_STATE_PERMISSIONS, PermissionHelper.INSTANCE.getStorageOrMediaPermissions()}) {
            assertTrue(Arrays.toString(asked), declared.containsAll(Arrays.asList(asked)));
        }
    }

    @Test
    public void feedbackIsSentAndThePageCloses() throws Exception {
        login("13800000001", "pass1234");
        Activity page = open(() -> PageJumper.INSTANCE.openFeedback("1", ""));
        ((EditText) page.findViewById(R.id.etUserInput)).setText("列表加载有点慢");
        // Submitting with text typed must finish the page once sending completes, possibly
        // asynchronously, and leave a non-empty toast.
        page.findViewById(R.id.tvSubmit).performClick();
        await(page::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    /** Leaving a typed feedback asks whether to discard it: the question shows over 放弃 / 继续编辑. */
    @Test
    public void leavingATypedFeedbackAsksTheQuestion() throws Exception {
        login("13800000001", "pass1234");
        Activity page = open(() -> PageJumper.INSTANCE.openFeedback("1", ""));
        ((EditText) page.findViewById(R.id.etUserInput)).setText("列表加载有点慢");
        // A back press with text typed must raise a dialog instead of finishing; the question is
        // searched in the dialog's decor view and must be shown, not merely present.
        page.onBackPressed();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> question = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(question, "确定放弃编辑吗？", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!question.isEmpty() && question.get(0).isShown());
        assertFalse(page.isFinishing());
    }

    @Test
    public void myActivitiesListTheWorksISent() throws Exception {
        login("13800000001", "pass1234");
        Activity page = open(PageJumper.INSTANCE::openMyAct);
        // The list loads asynchronously, so the test waits for the expected title rather than
        // asserting once.
        await(() -> texts(page).contains("清晨的江边"));
    }

    @Test
    public void allActivitiesListTheActivitiesOfTheActivityNode() throws Exception {
        Activity page = open(PageJumper.INSTANCE::openActList);
        await(() -> texts(page).contains("活动：我眼中的城市"));
    }

    @Test
    public void activityPageHoldsItsJoinButtonInTheBottomBar() throws Exception {
        ArrayMap<String, Object> arguments = new ArrayMap<>();
        // The content id goes in as a long under key_cont_id.
        arguments.put("key_cont_id", 601L);
        Activity act = open(() -> PageJumper.INSTANCE.dispatchForwardType(13, arguments));
        // After the join label appears, the bottom bar is hidden; the join button then counts as
        // hidden only if it lies inside that bar, which is what the assertion checks.
        await(() -> texts(act).contains("我要参加"));
        act.findViewById(R.id.llBottomContainer).setVisibility(View.GONE); // as for activityType 3
        assertFalse(act.findViewById(R.id.tvAttend).isShown());
    }

    @Test
    public void feedbackWithAPickedPhotoUploadsItThenSends() throws Exception {
        login("13800000001", "pass1234");
        // Granting storage or media permissions first lets the add-photo click start the picker;
        // without them the next started intent would be a permission request and the class-name
        // check would fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getStorageOrMediaPermissions());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8x8 PNG is written so the picked file decodes as an image and has a nonzero
            // length for the size field.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity page = open(() -> PageJumper.INSTANCE.openFeedback("1", ""));
        page.findViewById(R.id.ivAddPhoto).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is not run; its result is built by hand and delivered to the page through
        // receiveResult under KEY_IMAGE_PICKER_DATA.
        ImageItem picked = new ImageItem();
        picked.path = photo.getPath();
        picked.name = photo.getName();
        picked.mimeType = "image/png";
        picked.size = photo.length();
        picked.uri = Uri.fromFile(photo);
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(picked);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("KEY_IMAGE_PICKER_DATA", result));
        page.findViewById(R.id.tvSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogConfirm).performClick(); // on mobile data: send anyway
        await(page::isFinishing);
    }

    /** A feedback photo over 4 MiB is compressed; the compressed file is the one uploaded, so the size sent is its own. */
    @Test
    public void aFeedbackPhotoOver4MiBUploadsItsCompressedFile() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            // After a valid 8x8 PNG, 5 << 20 = 5,242,880 zero bytes are appended, so the file
            // exceeds 4 MiB (4,194,304 bytes) and takes the compression path while still starting
            // with a decodable image.
            out.write(new byte[5 << 20]);
        }
        ImageItem picked = new ImageItem();
        picked.path = photo.getPath();
        picked.uri = Uri.fromFile(photo);
        MediaItem item = MediaItem.fromImage(picked);
        // The presenter gets a null view, so compressImageItem must work without one; it finishes
        // asynchronously and sets fileSize, which the test waits to become positive.
        new FeedbackPresenter(null, RuntimeEnvironment.getApplication()).compressImageItem(item);
        await(() -> item.fileSize > 0);
        // The recorded size must equal the length of the file now behind item.uri, so the uri must
        // point at the compressed output and the size be taken from that file.
        assertEquals(new File(item.uri.getPath()).length(), item.fileSize);
    }

    /** A picked photo alone, with no text typed, makes the feedback sendable. */
    @Test
    public void feedbackWithOnlyAPickedPhotoCanBeSubmitted() throws Exception {
        login("13800000001", "pass1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getStorageOrMediaPermissions());
        Activity page = open(() -> PageJumper.INSTANCE.openFeedback("1", ""));
        page.findViewById(R.id.ivAddPhoto).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ImageItem picked = new ImageItem();
        picked.path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png").getPath();
        picked.mimeType = "image/png";
        picked.uri = Uri.fromFile(new File(picked.path));
        // The result carries only a photo and no text was typed, yet the submit view must become
        // clickable.
        shadowOf(page).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("KEY_IMAGE_PICKER_DATA", new ArrayList<>(Arrays.asList(picked))));
        assertTrue(page.findViewById(R.id.tvSubmit).isClickable());
    }

    /** A picked file whose provider names it "../shot.png" is copied into the cache folder, not beside it. */
    @Test
    public void pickedFileNamedWithParentPartsIsCopiedIntoTheCache() {
        Uri uri = Uri.parse("content://picked/1");
        // This provider answers every query with one row whose first requested column holds
        // "../shot.png", and the content resolver gets a one-byte stream for the same uri.
        ShadowContentResolver.registerProviderInternal("picked", new Pictures() {
            @Override public Cursor query(Uri u, String[] columns, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(columns);
                rows.addRow(new Object[] {"../shot.png"});
                return rows;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1}));
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The returned file must be cache/shot.png: the parent part of the reported name is
        // dropped, so the copy lands inside the cache directory rather than in its parent.
        assertEquals(new File(cache, "shot.png"), FileUtils.getFileFromUri(RuntimeEnvironment.getApplication(), uri));
    }

    @Test
    public void feedbackOpensTheVideoPicker() throws Exception {
        login("13800000001", "pass1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getStorageOrMediaPermissions());
        Activity page = open(() -> PageJumper.INSTANCE.openFeedback("1", ""));
        page.findViewById(R.id.ivAddVideo).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPickerActivity.class.getName(), intent.getComponent().getClassName());
        // The picker is built from the started intent with its extras; R.id.S3 is read once it has
        // been laid out to a nonzero width, and the picker must not finish by itself during setup.
        Activity picker = Robolectric.buildActivity(VideoPickerActivity.class, intent).setup().get();
        await(() -> picker.findViewById(R.id.S3).getWidth() > 0);
        assertEquals("完成", ((TextView) picker.findViewById(R.id.S3)).getText().toString());
        assertTrue(!picker.isFinishing());
    }

    /** The publish page's photo picker shows the phone's pictures in a grid under the preview of one (the preview lay over it). */
    @Test
    public void photoPickerShowsThePicturesUnderThePreview() throws Exception {
        login("13800000001", "pass1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getStorageOrMediaPermissions());
        // Registering Pictures under the authority media, which MediaStore URIs use, routes the
        // picker's image query to this provider.
        Robolectric.setupContentProvider(Pictures.class, "media");
        PublishActivity page = open(() -> ARouter.getInstance().build("/publish/PublishActivity").withLong("contId", 601L).navigation()); // as PageJumper.openPublish
        Activity picker = open(() -> page.getBinding().groupPic.performClick());
        RecyclerView grid = picker.findViewById(R.id.W3);
        await(() -> grid.getChildCount() == 2); // the camera and the picture
        int[] cell = new int[2];
        int[] preview = new int[2];
        grid.getChildAt(1).getLocationOnScreen(cell);
        picker.findViewById(R.id.T3).getLocationOnScreen(preview);
        // The picture cell must have height and its top must be at or below the preview's bottom;
        // for a preview at y 100 that is 300 px tall, the cell must sit at y 400 or lower.
        assertTrue(grid.getChildAt(1).getHeight() > 0 && cell[1] >= preview[1] + picker.findViewById(R.id.T3).getHeight());
    }

    /** The photo picker's folder list, first holding one folder, then given three: the first row is redrawn, two are inserted. */
    @Test
    public void photoPickerFolderListInsertsTheFoldersItGains() {
        ImageFolder all = new ImageFolder(), camera = new ImageFolder(), shots = new ImageFolder();
        all.path = "/";
        camera.path = "/camera";
        shots.path = "/shots";
        FolderAdapter folders = new FolderAdapter();
        // The adapter holds one folder before the observer is registered, so only the effects of
        // the second setFolders are recorded.
        folders.setFolders(new ArrayList<>(Arrays.asList(all)));
        ArrayList<String> told = new ArrayList<>();
        folders.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }

            @Override public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }
        });
        folders.setFolders(new ArrayList<>(Arrays.asList(all, camera, shots)));
        // Going from 1 to 3 folders, position 0 must be reported changed and positions 1 and 2
        // inserted; a whole-set change would reach neither of these callbacks and fail the check.
        assertEquals(Arrays.asList("changed 0+1", "inserted 1+2"), told);
    }

    /** MediaStore's pictures: one picture in the cache. */
    public static class Pictures extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Any URI other than the external images URI, such as a thumbnail query, gets null
            // instead of rows.
            if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) return null; // no thumbnails
            // The row's values follow the column order in the trailing comment, so the caller must
            // ask for its columns in that order; the picture is shot.png in the cache directory.
            MatrixCursor rows = new MatrixCursor(columns); // name, path, size, width, height, type, added, orientation, id
            rows.addRow(new Object[] {"shot.png", getContext().getCacheDir().getPath(), 100, 64, 64, "image/png", 0, 0, 1});
            return rows;
        }

        /**
         * The remaining operations are unused by these tests and return null or 0.
         */
        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
