/*
 * Drives the app's content screens end to end under Robolectric, using the helpers inherited from
 * ContentTest. open dispatches a forward type through PageJumper, next builds the activity the app
 * started and runs it until its answers show, and click taps a view and waits. Each test then
 * checks the text, layout, toast or started intent that results. Some tests skip the screens and
 * put a list adapter onto a bare RecyclerView in a blank Activity, checking the rows shown or,
 * through MineListsTest.countSeen, that the count the list was told matches the adapter's own. The
 * publish-page tests sign in and grant storage permissions before navigating, and feed the picker
 * results that picked builds from small PNG files.
 */
package com.galnonia.newsapp.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.DraftRegulationBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.databinding.ActivityPublishBinding;
import com.galnonia.newsapp.databinding.ItemHomeCommonMixtureCardViewBinding;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.lib.mediapicker.ui.VideoPickerFragment;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.lib.video.NewVideoViewNext;
import com.galnonia.newsapp.share.ShareNormalDialogFragment;
import com.galnonia.newsapp.ui.mine.MineListsTest;
import com.galnonia.newsapp.ui.post.act.content.adapter.ActImageAdapter;
import com.galnonia.newsapp.ui.post.act.content.adapter.ActWorkChildAdapter;
import com.galnonia.newsapp.ui.post.atlas.comment.ImageAtlasCommentActivity;
import com.galnonia.newsapp.ui.post.citizens.adpater.DraftRegulationAdapter;
import com.galnonia.newsapp.ui.base.recycler.adapter.EmptyAdapter;
import com.galnonia.newsapp.ui.holder.CommonViewHolder;
import com.galnonia.newsapp.ui.post.subject.detail.adapter.content.holder.colunmn.adapter.SubjectDetailChildContAdapter;
import com.galnonia.newsapp.ui.post.subject.more.adapter.SubjectMoreAdapter;
import com.galnonia.newsapp.ui.publish.PublishActivity;
import com.galnonia.newsapp.ui.web.instruction.UserInstructionActivity;
import com.galnonia.newsapp.ui.web.pcy.privacy.PrivacyPolicySysWebActivity;
import com.galnonia.newsapp.util.PermissionHelper;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.prefs.AppPrefs;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other content screens a card opens: gallery, topic, activity, works, citizens' call, e-paper, web pages. */
public class ContentScreensTest extends ContentTest {

    @Test
    public void gallerySwipesThroughItsImagesSavesOneAndOpensItsComments() throws Exception {
        // The page counter reading "1/3" shows that the gallery opened on the first of three
        // images.
        Activity gallery = open(7, "key_cont_id", "301");
        assertNotNull(withText(root(gallery), "1/3"));
        // The PhotoView sits in the pager's first child page, so only the first image's placement
        // is checked.
        PhotoView photo = ((ViewPager) gallery.findViewById(R.id.ul)).getChildAt(0).findViewById(R.id.zc);
        // getLocationOnScreen fills an [x, y] pair; only index 1, the top edge, is used below.
        int[] bar = new int[2];
        int[] page = new int[2];
        gallery.findViewById(R.id.Gh).getLocationOnScreen(bar);
        photo.getLocationOnScreen(page);
        RectF picture = photo.getDisplayRect(); // the whole picture, under the title bar and on the screen
        // The picture's top on screen is the page's top plus the display rect's top. If the bar
        // starts at 0 and is 150 tall, the picture may start no higher than 150.
        assertTrue(page[1] + picture.top >= bar[1] + gallery.findViewById(R.id.Gh).getHeight());
        // The picture's bottom edge must also stay within the decor view's height.
        assertTrue(page[1] + picture.bottom <= root(gallery).getHeight());
        ((ViewPager) gallery.findViewById(R.id.ul)).setCurrentItem(1);
        // The counter and caption change only after the pager's page change runs on the looper, so
        // the looper runs for 300 ms before the next check.
        AppLauncher.runFor(300);
        assertNotNull(withText(root(gallery), "2/3"));
        assertNotNull(withText(root(gallery), "新品发布现场"));
        // The permissions are granted before the save tap, so the toast checked next is the one
        // that tap raises.
        shadowOf(gallery.getApplication()).grantPermissions(PermissionHelper.getStorageOrMediaPermissions());
        click(gallery.findViewById(R.id.Vh));
        // ShadowToast reports only the latest toast, so no other toast may appear between the save
        // tap and this check.
        assertEquals(gallery.getString(R.string.o2), ShadowToast.getTextOfLatestToast());
        click(gallery.findViewById(R.id.m6));
        // next takes the application's next started intent, so the comments screen it builds is
        // the one the m6 tap launched.
        Activity comments = next();
        assertTrue(comments instanceof ImageAtlasCommentActivity);
        assertNotNull(withText(root(comments), "现场很热闹。"));
        // A height above zero shows that the input hint has been laid out, not just added to the
        // tree.
        assertTrue(withText(root(comments), "写评论…").getHeight() > 0);
    }

    @Test
    public void topicShowsItsColumnsAsTabsAndLoadsMoreOfAColumn() throws Exception {
        Activity topic = open(9, "key_cont_id", "501");
        assertNotNull(withText(root(topic), "专题：2024降准观察"));
        assertNotNull(withText(root(topic), "深度解读"));
        assertNotNull(withText(root(topic), "一季度GDP同比增长5.3%"));
        // clickText walks up from the label to the nearest ancestor with a click listener, so the
        // tap lands even if the text itself is not clickable.
        clickText("查看更多");
        // This row appears only after the load-more answer. click settles until the pending RxJava
        // tasks have drained.
        assertNotNull(withText(root(topic), "财政部发布超长期特别国债安排"));
        PageJumper.openSubjectMore("5011"); // 更多专题 of the column 最新进展: each row shows its title
        // next has to follow openSubjectMore directly, because it takes the most recent started
        // intent.
        assertNotNull(withText(root(next()), "央行宣布降准0.5个百分点"));
    }

    @Test
    public void moreOfATopicShowsARowAddedAfterAnEmptyFirstPage() throws Exception {
        // A blank Activity hosts the list, so the adapter is tested without the topic screen's own
        // loading.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        // The first page has an empty contList. That is the case under test: a row that arrives
        // after a page with nothing in it.
        SubjectMoreAdapter adapter = new SubjectMoreAdapter(host, gson.fromJson("{\"data\":{\"contList\":[]}}", ChannelContList.class));
        // The row is appended before the adapter is attached, so the list's first layout already
        // has to include it.
        adapter.appendData(gson.fromJson("{\"data\":{\"contList\":[{\"name\":\"央行宣布降准0.5个百分点\",\"cardMode\":\"1\"}]}}",
                ChannelContList.class));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // withText finds only child views that exist, so the RecyclerView has to lay out its rows
        // first.
        AppLauncher.runFor(100);
        assertNotNull(withText(list, "央行宣布降准0.5个百分点"));
    }

    /** As SubjectMoreFragment shows it: the placeholder of an empty first page gives way to a row appended later. */
    @Test
    public void moreOfATopicSwapsItsPlaceholderForARowAddedAfterAnEmptyFirstPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        SubjectMoreAdapter adapter = new SubjectMoreAdapter(host, gson.fromJson("{\"data\":{\"contList\":[]}}", ChannelContList.class));
        // EmptyAdapter wraps the real adapter; while the wrapped one has no rows, the list shows
        // its placeholder.
        EmptyAdapter empty = new EmptyAdapter(host);
        empty.setWrappedAdapter(adapter);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(empty);
        host.setContentView(list);
        AppLauncher.runFor(100);
        // The row is appended after the first layout. The check therefore depends on the change
        // reaching the list through the wrapper, not on the initial bind.
        adapter.appendData(gson.fromJson("{\"data\":{\"contList\":[{\"name\":\"央行宣布降准0.5个百分点\",\"cardMode\":\"1\"}]}}",
                ChannelContList.class));
        AppLauncher.runFor(100);
        assertNotNull(withText(list, "央行宣布降准0.5个百分点"));
    }

    @Test
    public void topicColumnRowShowsItsItem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // NodeObject holds contList at its top level, unlike ChannelContList, which nests it under
        // data.
        list.setAdapter(new SubjectDetailChildContAdapter(host, new Gson().fromJson(
                "{\"contList\":[{\"name\":\"央行宣布降准0.5个百分点\",\"cardMode\":\"2\"}]}", NodeObject.class)));
        host.setContentView(list);
        AppLauncher.runFor(100);
        assertNotNull(withText(list, "央行宣布降准0.5个百分点"));
    }

    @Test
    public void topicListTakesItsAdapterAfterBeingShownAndIsTakenOffAgain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        EmptyAdapter empty = new EmptyAdapter(host);
        list.setAdapter(empty);
        // The inner adapter is wrapped only after the wrapper is attached. So the wrapper, not the
        // inner adapter, holds the list's observer when the list lets go.
        empty.setWrappedAdapter(new SubjectMoreAdapter(host, new Gson().fromJson("{\"data\":{\"contList\":[]}}", ChannelContList.class)));
        list.setAdapter(null); // unregisters only from the adapter the list's observer was put on
        // Reaching this check means that setAdapter(null) returned without throwing.
        assertNull(list.getAdapter());
    }

    /** A topic's list whose adapter is taken out of its placeholder wrapper shows the placeholder, not the old rows. */
    @Test
    public void topicListShowsItsPlaceholderOnceItsAdapterIsTakenOut() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EmptyAdapter empty = new EmptyAdapter(host);
        empty.setWrappedAdapter(new SubjectMoreAdapter(host, new Gson().fromJson(
                "{\"data\":{\"contList\":[{\"name\":\"央行宣布降准0.5个百分点\",\"cardMode\":\"1\"}]}}", ChannelContList.class)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(empty);
        host.setContentView(list);
        AppLauncher.runFor(100);
        assertNotNull(withText(list, "央行宣布降准0.5个百分点"));
        // Clearing the wrapped adapter must remove the old row from the list; the looper runs
        // again before the check.
        empty.setWrappedAdapter(null);
        AppLauncher.runFor(100);
        assertNull(withText(list, "央行宣布降准0.5个百分点"));
    }

    @Test
    public void cardOfATopicShowsItsTopicStrip() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflating with a null parent and attachToRoot false gives a detached item view, the way
        // a list would create it.
        CommonViewHolder holder = new CommonViewHolder(LayoutInflater.from(host).inflate(R.layout.p4, null, false));
        // Only the card matters here; its mountInfo names the topic the card belongs to, and the
        // strip's visibility is checked against it.
        holder.bindCard(null, null, new Gson().fromJson(
                "{\"name\":\"央行宣布降准0.5个百分点\",\"mountInfo\":{\"contId\":\"501\",\"name\":\"2024降准观察\"}}", CardBody.class));
        // The view binding over the holder's itemView reaches mountLayout without a lookup by
        // resource id.
        assertEquals(View.VISIBLE, ItemHomeCommonMixtureCardViewBinding.bind(holder.itemView).mountLayout.getVisibility());
    }

    @Test
    public void activityShowsItsIntroductionAndItsWorksAndOpensItsSignUp() throws Exception {
        Activity act = open(13, "key_cont_id", "601");
        assertNotNull(withText(root(act), "2099-12-31 23:59"));
        ((ViewPager2) act.findViewById(R.id.viewPager2)).setCurrentItem(1);
        AppLauncher.runFor(1500);
        assertNotNull(withText(root(act), "夜景延时"));
        click(act.findViewById(R.id.tvAttend));
        // The sign-up tap's intent is read from the application shadow and its AdInfo parcel
        // checked, without building the started screen.
        AdInfo signUp = shadowOf(act.getApplication()).getNextStartedActivity().getParcelableExtra("key_ad_info");
        assertTrue(signUp.getClick().endsWith("html/signup"));
    }

    /** Further works of an activity are told to their list as inserted rows. */
    @Test
    public void furtherWorksOfAnActivityAreToldAsInsertedRows() {
        // The TypeToken keeps the generic type, so Gson builds an ArrayList of CardBody rather
        // than a list of maps.
        Type cards = new TypeToken<ArrayList<CardBody>>() {}.getType();
        // "[{},{}]" gives two empty cards; only their number matters.
        ActWorkChildAdapter works = new ActWorkChildAdapter(new Gson().fromJson("[{},{}]", cards));
        // seen[0] is compared with getItemCount below, so it must track the count implied by the
        // notifications the adapter sends.
        int[] seen = MineListsTest.countSeen(works);
        works.appendCards(new Gson().fromJson("[{},{},{}]", cards));
        // Two cards plus three appended make 5. The notifications must add up to the same 5, or
        // the list's idea of its size drifts from the adapter's.
        assertEquals(works.getItemCount(), seen[0]);
    }

    /** A last page of an activity's pictures after its footer is told to the list as the footer removed and rows inserted. */
    @Test
    public void lastPageOfActivityPicturesIsToldAsInsertedRows() {
        Type cards = new TypeToken<ArrayList<CardBody>>() {}.getType();
        ActImageAdapter adapter = new ActImageAdapter();
        int[] seen = MineListsTest.countSeen(adapter);
        // false marks a page that is not the last, so the list is left with the footer below the
        // first two pictures.
        adapter.refreshItems(false, new Gson().fromJson("[{},{}]", cards));
        // true marks this as the last page, so the footer goes away and three rows come in; the
        // counts must still agree afterwards.
        adapter.appendItems(true, new Gson().fromJson("[{},{},{}]", cards));
        assertEquals(adapter.getItemCount(), seen[0]);
    }

    /** A last page of the citizens' call drafts after its footer is told to the list as the footer removed and rows inserted. */
    @Test
    public void lastPageOfDraftsIsToldAsInsertedRows() {
        Type drafts = new TypeToken<ArrayList<DraftRegulationBody>>() {}.getType();
        DraftRegulationAdapter adapter = new DraftRegulationAdapter();
        int[] seen = MineListsTest.countSeen(adapter);
        // Here the list comes first and the last-page flag second, the reverse of the
        // ActImageAdapter calls.
        adapter.setItems(new Gson().fromJson("[{},{}]", drafts), false);
        adapter.replaceItems(new Gson().fromJson("[{},{},{}]", drafts), true);
        assertEquals(adapter.getItemCount(), seen[0]);
    }

    /** A signed-in reader uploads a picture to an activity and submits it; the video's cover picker answers to the same code. */
    @Test
    public void readerUploadsAPictureToAnActivityAndSubmitsIt() throws Exception {
        // login stores the user returned by the login request before the publish page opens.
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStorageOrMediaPermissions());
        ARouter.getInstance().build("/publish/PublishActivity").withLong("contId", 601L).navigation(); // as PageJumper.openPublish
        // next builds the publish page from the intent that ARouter started and settles it.
        PublishActivity page = (PublishActivity) next();
        ActivityPublishBinding binding = page.getBinding();
        binding.titleEdit.setText("江边日出");
        click(binding.groupPic);
        // receiveResult answers the request that the groupPic tap just started, so the intent must
        // be taken right after that tap. The picture is passed as a file: uri.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, picked("sunrise.png", false));
        click(binding.editCover);
        // The cover is passed as a plain path (asPath true); the comment in picked gives the
        // reason.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, picked("cover.png", true));
        assertEquals(2, binding.groupPictureRoot.getChildCount()); // the picture and the add button; the cover went to the video
        assertNotNull(binding.videoCover.getDrawable());
        // Polls up to 50 times, each settling for at most 100 ms, so about five seconds, until the
        // upload enables the submit button.
        for (int i = 0; i < 50 && !binding.submit.isEnabled(); i++) {
            settle(100); // the picture uploads to the stand-in's OSS
        }
        click(binding.submit);
        // The page finishing shows that the submit's answer has come back.
        assertTrue(page.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** ＋ 添加视频 opens the picker; the video picked there shows on the page. */
    @Test
    public void publishPagePicksAVideo() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStorageOrMediaPermissions());
        AppPrefs.setWelcomeInfo(ApiClient.getInstance().getGsonService(PaperService.class).getLoading().blockingFirst().getData()); // as the splash keeps it
        ARouter.getInstance().build("/publish/PublishActivity").withLong("contId", 601L).navigation();
        PublishActivity page = (PublishActivity) next();
        click(page.getBinding().video);
        // The picker is a FragmentActivity whose root container holds the VideoPickerFragment used
        // below.
        FragmentActivity picker = (FragmentActivity) next();
        // The PNG that picked writes serves as both the video's file and its thumbnail.
        ImageItem thumb = picked("clip.png", false).<ImageItem>getParcelableArrayListExtra("KEY_IMAGE_PICKER_DATA").get(0);
        VideoItem video = new VideoItem();
        video.path = thumb.path; // the stand-in's OSS takes any file
        video.name = "clip.mp4";
        video.uri = thumb.uri;
        video.mimeType = "video/mp4";
        video.setThumbPath(thumb.path);
        ((VideoPickerFragment) picker.getSupportFragmentManager().findFragmentById(R.id.root)).videoAdapter.getSelected().add(video);
        click(picker.findViewById(R.id.S3)); // 完成
        assertTrue(picker.isFinishing());
        // A cover drawable on the publish page shows that the picked video came back to it.
        assertNotNull(page.getBinding().videoCover.getDrawable());
    }

    /** The first of two picked pictures, tapped on the publish page, opens in the preview across the screen under its count and buttons. */
    @Test
    public void publishPagePreviewsAPickedPicture() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStorageOrMediaPermissions());
        ARouter.getInstance().build("/publish/PublishActivity").withLong("contId", 601L).navigation();
        PublishActivity page = (PublishActivity) next();
        click(page.getBinding().groupPic);
        // picked returns one item each time. The second call's item is added to the first intent's
        // list, so one result carries both: sunrise, 8 by 8, then wide, 16 by 8.
        Intent two = picked("sunrise.png", false);
        two.<ImageItem>getParcelableArrayListExtra("KEY_IMAGE_PICKER_DATA").addAll(picked("wide.png", false).getParcelableArrayListExtra("KEY_IMAGE_PICKER_DATA"));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, two);
        // The first child of the picture row is the cell of the first picture, sunrise.
        View cell = page.getBinding().groupPictureRoot.getChildAt(0);
        click(cell);
        View thumb = cell.findViewById(R.id.T2);
        assertTrue(thumb.getWidth() == cell.getHeight() && thumb.getHeight() == cell.getHeight()); // a square as tall as its cell
        // The preview is a DialogFragment found by its tag; its window's decor view is searched
        // for the PhotoView.
        View preview = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("PhotoPreviewDialogFragment")).getDialog().getWindow().getDecorView();
        PhotoView photo = first(preview, PhotoView.class);
        // An 8 by 8 picture fitted to a preview 1233 pixels wide shows 1233 by 1233. The wide
        // picture would show 1233 by about 617, which the height check rules out.
        assertEquals(preview.getWidth(), Math.round(photo.getDisplayRect().width())); // the square picture spans the screen
        assertEquals(preview.getWidth(), Math.round(photo.getDisplayRect().height())); // the tapped square one, not the wide second
        // The counter, the J1 view's height and the Y2 view's visibility together show the
        // controls laid out over the picture.
        assertTrue(withText(preview, "1/2").isShown() && preview.findViewById(R.id.J1).getHeight() > 0 && preview.findViewById(R.id.Y2).isShown());
    }

    /**
     * Writes a PNG into the cache directory and returns the picker's result: a list of one
     * ImageItem under KEY_IMAGE_PICKER_DATA.
     */
    private static Intent picked(String name, boolean asPath) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A name starting with "wide" makes a 16 by 8 bitmap; any other name makes an 8 by 8
            // one.
            Bitmap.createBitmap(name.startsWith("wide") ? 16 : 8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        item.name = name;
        item.mimeType = "image/png";
        item.width = 8;
        item.height = 8;
        // a plain path for the video's cover: Robolectric's ImageDecoder, which ImageView uses for a file: uri, decodes none
        item.uri = asPath ? Uri.parse(file.getPath()) : Uri.fromFile(file);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The tests read the pictures back under the same extra key.
        return new Intent().putParcelableArrayListExtra("KEY_IMAGE_PICKER_DATA", items);
    }

    @Test
    public void unknownActivityShowsTheServersMessage() throws Exception {
        // The screen shows the server's message, which carries the unknown id 999.
        assertNotNull(withText(root(open(13, "key_cont_id", "999")), "内容不存在: 999"));
    }

    @Test
    public void worksShowTheirAuthorAndTitle() throws Exception {
        Activity works = open(14, "key_cont_id", "602");
        assertNotNull(withText(root(works), "作者：张三"));
        assertNotNull(withText(root(works), "清晨的江边"));
        assertTrue(works.findViewById(R.id.banner_preview).getHeight() > 0); // the images show (their pages fill the pager)
    }

    @Test
    public void videoWorkPlaysItsVideo() throws Exception {
        Activity works = open(14, "key_cont_id", "603");
        NewVideoViewNext video = works.findViewById(R.id.video_view);
        // The view has to be shown, and the URL of its pending player must end with this work's
        // video path.
        assertTrue(video.isShown() && video.getPendingPlayer().getUrl().endsWith("/media/v603.mp4"));
    }

    @Test
    public void citizensCallShowsTheOfficialReplyAndComments() throws Exception {
        Activity call = open(31, "key_cont_id", "1101");
        RecyclerView list = call.findViewById(R.id.qe);
        // Scrolling to the last position makes the RecyclerView create the rows at the end, where
        // the reply and comments are; the looper then runs for 300 ms.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppLauncher.runFor(300);
        assertNotNull(withText(root(call), "已通知市政部门，将于三日内修复。"));
        assertNotNull(withText(root(call), "我家附近也是。"));
    }

    @Test
    public void pdfLinkShowsTheDocumentsPages() throws Exception {
        // The base URL comes from the newsapp.baseUrl system property, so the link points at the
        // server the tests run against.
        PageJumper.INSTANCE.openPdfPreview(System.getProperty("newsapp.baseUrl") + "media/report.pdf");
        Activity pdf = next();
        // One adapter item means the PDF was fetched and its single page rendered.
        assertEquals(1, ((RecyclerView) pdf.findViewById(R.id.oc)).getAdapter().getItemCount());
    }

    /** A PDF link whose file the server lacks shows the preview's message, and the app stays open. */
    @Test
    public void missingPdfShowsItsMessage() throws Exception {
        PageJumper.INSTANCE.openPdfPreview(System.getProperty("newsapp.baseUrl") + "docs/missing.pdf");
        // The message shows on the preview screen itself; the screen is built and settled like any
        // other.
        assertNotNull(withText(root(next()), "没有找到pdf文件，请联系客服"));
    }

    @Test
    public void ePaperLoadsItsPageAndSharesIt() throws Exception {
        String page = System.getProperty("newsapp.baseUrl") + "epaper/2024-05-06/A01";
        Activity paper = open(45, "link", page);
        // getUrl equals the link given, so the e-paper page loaded that exact address.
        assertEquals(page, ((WebView) paper.findViewById(R.id.Ql)).getUrl());
        click(paper.findViewById(R.id.Za));
        // The share tap adds a ShareNormalDialogFragment under the tag "share".
        assertTrue(((FragmentActivity) paper).getSupportFragmentManager().findFragmentByTag("share") instanceof ShareNormalDialogFragment);
    }

    @Test
    public void userAgreementAndPrivacyPolicyOpenTheirPages() throws Exception {
        // The agreement flag is set to true before the agreement page opens and to false before
        // the privacy page opens.
        AppPrefs.setHasAgreePrivacyPolicyGuide(true);
        PageJumper.INSTANCE.openUserInstruction(null, null, false);
        Activity agreement = next();
        assertTrue(agreement instanceof UserInstructionActivity);
        // The page's first WebView is checked; getOriginalUrl gives the address it was asked to
        // load.
        assertTrue(first(root(agreement), WebView.class).getOriginalUrl().contains("html/user_agreement"));
        AppPrefs.setHasAgreePrivacyPolicyGuide(false);
        PageJumper.INSTANCE.openPrivacyPolicy(true, null, null, false);
        Activity policy = next();
        assertTrue(policy instanceof PrivacyPolicySysWebActivity);
        assertTrue(first(root(policy), WebView.class).getOriginalUrl().contains("html/privacy"));
    }
}
