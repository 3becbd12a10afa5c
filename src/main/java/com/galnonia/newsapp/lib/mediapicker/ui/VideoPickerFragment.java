/*
 * Lets the user pick videos stored on the device or record a new one, and returns the selection to
 * the host activity. setupSwipeBack builds the VideoAdapter from the intent extras and asks
 * PermissionHelper for a permission before loading through MediaDataSource. Its callback
 * onVideosLoaded either fills the grid and starts a preview or shows the empty layout. Recording
 * passes through two permission callbacks into takeVideo, then onActivityResult or the Album
 * callback turns the new file into a VideoItem added to the adapter. EventBus events arrive only
 * between onSupportVisible and onSupportInvisible, and each selection change refreshes the confirm
 * button through onVideoSelectEvent.
 */
package com.galnonia.newsapp.lib.mediapicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.SpanClickMovement;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.PermissionUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.ConfigInfo;
import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.lib.mediapicker.data.MediaDataSource;
import com.galnonia.newsapp.lib.mediapicker.ui.adapter.VideoAdapter;
import com.galnonia.newsapp.lib.mediapicker.ui.view.PreviewLayout;
import com.galnonia.newsapp.lib.mediapicker.ui.view.PreviewVideoView;
import com.galnonia.newsapp.util.PermissionHelper;
import com.galnonia.newsapp.util.ui.UiUtils;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.bratetia.player.video.PPVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.Album;

import app.cache.MediaScanner;
import app.cache.RxCacheHelper;

import app.measure.DimensionUtils;
import cn.bratetia.android.util.FileUtils;

import display.DisplayUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频媒体选择;
 */

public class VideoPickerFragment extends BaseFragment implements
                                                      MediaDataSource.VideoLoadedListener {

    public View topLayout;

    protected View backButton;

    protected View openCameraBtn;

    public TextView confirmBtn;

    public RecyclerView videoRecyclerView;

    public SmartRefreshLayout refreshLayout;

    public View previewLayoutr;

    public PreviewLayout previewLayout;

    public PreviewVideoView previewVideoView;

    public View defaultBkg;

    public TextView defaultBkgTv;

    /**
     * Request code passed to startActivityForResult in takeVideo; onActivityResult handles only
     * results carrying this code.
     */
    private final int REQUEST_VIDEO_CAPTURE = 5002;

    public VideoAdapter videoAdapter;

    private void onTakeButtonClick(View view) {
        onTakeVideoClick();
    }

    private void onBackButtonClick(View view) {
        closePicker();
    }

    /**
     * Registered in setupSwipeBack as the prepare-end listener of previewVideoView, so the confirm
     * button text is recomputed each time a preview finishes preparing.
     */
    private void onPreviewClick(PPVideoView view) {
        onVideoSelectEvent(null);
    }

    private void onConfirmButtonClick(View view) {
        confirmSelection();
    }

    /**
     * The fragment's arguments are the caller's intent extras, so the keys read in setupSwipeBack
     * must be put on that intent.
     */
    public static VideoPickerFragment newInstance(Intent intent) {

        VideoPickerFragment imageListFragment = new VideoPickerFragment();
        Bundle args = intent.getExtras();
        imageListFragment.setArguments(args);
        return imageListFragment;
    }

    /**
     * 初始化布局view;
     */
    @Override
    protected int getLayoutId() {
        return R.layout.k6;
    }

    /**
     * 绑定UI元素;
     */
    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        topLayout = view.findViewById(R.id.F3);
        confirmBtn = view.findViewById(R.id.S3);
        videoRecyclerView = view.findViewById(R.id.W3);
        refreshLayout = view.findViewById(R.id.Y3);
        previewLayoutr = view.findViewById(R.id.R3);
        previewLayout = view.findViewById(R.id.T3);
        previewVideoView = view.findViewById(R.id.V3);
        defaultBkg = view.findViewById(R.id.Q3);
        defaultBkgTv = view.findViewById(R.id.a4);
        backButton = view.findViewById(R.id.K3);
        openCameraBtn = view.findViewById(R.id.P3);
        backButton.setOnClickListener(this::onBackButtonClick);
        confirmBtn.setOnClickListener(this::onConfirmButtonClick);
        openCameraBtn.setOnClickListener(this::onTakeButtonClick);
    }

    /**
     * 设置沉浸式状态栏;
     */
    @Override
    protected void initImmersionBar() {
        immersionBar.statusBarColor(R.color.G1).statusBarDarkFont(true).init();
    }

    /**
     * 初始化并完成事件绑定;
     */
    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        refreshLayout.setReboundInterpolator(new DecelerateInterpolator());
        // The already-picked list and the limit come from the arguments; without a limit extra,
        // only one video can be selected.
        videoAdapter = new VideoAdapter(getArguments().getParcelableArrayList("KEY_VIDEO_PICKER_ALREADY"),
                getArguments().getInt("KEY_VIDEO_PICKER_LIMIT", 1));
        videoRecyclerView.setLayoutManager(new GridLayoutManager(appContext, 4));
        videoRecyclerView.setAdapter(videoAdapter);
        // Videos are loaded only after this request reports back through onReadPermissionResult,
        // so the grid stays empty until then.
        PermissionHelper.requestPermissions(mActivity, "3", this::onReadPermissionResult);
        previewVideoView.addPrepareEndListener(this::onPreviewClick);
        previewLayout.setOnShrinkListener(this::toggleVideoPlayback);
        // Called directly with a null event, which is allowed because the handler never reads its
        // argument; this sets the button for any preselected videos.
        onVideoSelectEvent(null);

    }

    /**
     * 加载视频资源;
     */
    private void onReadPermissionResult(Boolean permisionResult) {
        // On grant, MediaDataSource loads the videos and calls back onVideosLoaded on this
        // fragment; on denial only a toast is shown.
        if (permisionResult) {
            new MediaDataSource(getActivity()).loadVideos(this);
        } else {
            ToastUtil.showToast(R.string.u1);
        }
    }

    /**
     * 打开相机
     */
    private void takeVideo() {
        // On Android 10 and later, the system capture activity is started with quality 1, the
        // high-quality setting, and its result comes back through onActivityResult. Older versions
        // use the Album camera, which hands a file path to loadChosenVideo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
        } else {
            Album.camera(mActivity).video()
                    .onResult(this::loadChosenVideo)
                    .start();
        }
    }

    /**
     * 加载视频;
     */
    private void loadChosenVideo(@NonNull String result) {
        // The recorded path is handed to the media scanner, then read into a VideoItem by
        // loadVideoFromPath inside an RxCacheHelper observable. Each emitted item reaches
        // addPickedVideo.
        MediaScanner.scanMediaPath(mActivity, result);
        RxCacheHelper.createObservable(() -> loadVideoFromPath(result))
                .compose(RxCacheHelper.onErrorEmptyTransformer())
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(this::addPickedVideo);
    }

    /**
     * 依据路径获取视频信息;
     */
    private VideoItem loadVideoFromPath(String imagePath) {
        return MediaDataSource.createVideoItemFromPath(appContext, imagePath);
    }

    /**
     * Adds the new item, previews the adapter's current item and then refreshes the confirm
     * button; addCapturedVideo runs the same three steps.
     */
    private void addPickedVideo(VideoItem videoItem) throws Exception {
        videoAdapter.addItem(videoItem);
        showSelectedPreview();
        onVideoSelectEvent(null);
    }

    /**
     * 返回选取的资源;
     */
    public void confirmSelection() {
        ArrayList<VideoItem> selectedData = videoAdapter.getSelected();
        // A second click within the throttle window, or an empty selection, does nothing.
        // Otherwise the list goes back under the key the caller reads, and onBackPressed closes
        // the page.
        if (ClickThrottle.isFastClick(R.id.S3) || selectedData.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_VIDEO_PICKER_DATA", selectedData);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.onBackPressed();
    }

    /**
     * 关闭页面;
     */
    public void closePicker() {
        finishSelf();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pairs with the register call in onSupportVisible, so the @Subscribe handlers receive no
        // bus events while the page is hidden.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Registration happens each time the fragment becomes visible and is undone when it
        // becomes invisible, keeping register and unregister calls balanced.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onVideoTakeEvent(EventFactory.VideoTakeEvent event) {
        // First step of the recording chain: permission code "2" is requested, and only a grant
        // leads on to the second request in onCameraAccessResult.
        PermissionHelper.requestPermissions(mActivity, "2", this::onCameraAccessResult);
    }

    private void onCameraAccessResult(Boolean permisionResult) {
        if (permisionResult) {
            PermissionHelper.requestPermissions(mActivity, "4", this::onStoragePermissionResult);
        } else {
            // On denial, a dialog is shown if the camera permissions are permanently denied;
            // otherwise only a toast is shown.
            if (PermissionUtils.hasPermanentlyDenied(appContext, PermissionHelper.CAMERA_PERMISSIONS)) {
                UiUtils.showConfirmDialogThree(appContext);
            } else {
                ToastUtil.showToast(R.string.l5);
            }
        }
    }

    private void onStoragePermissionResult(Boolean b) {
        if (b) {
            // Recording starts only after both requests in the chain are granted; on denial this
            // branch checks the audio permissions in the same way.
            takeVideo();
        } else {
            if (PermissionUtils.hasPermanentlyDenied(appContext, PermissionHelper.AUDIO_PERMISSIONS)) {
                UiUtils.showConfirmDialogFour(appContext);
            } else {
                ToastUtil.showToast(R.string.o5);
            }
        }
    }

    @Subscribe
    public void onVideoPickerPreEvent(EventFactory.VideoItemEvent event) {
        // isCurrentItem tells whether the preview already holds this item, which decides in the
        // next condition whether playback restarts.
        boolean isSame = previewVideoView.isCurrentItem(event.videoItem);
        if (!isSame || (!previewVideoView.isStart() && !previewVideoView.isPause())) { // 与当前视频不一致或未在播放时才切换源
            previewVideoView.setUp(event.videoItem);
            previewVideoView.start();
            // The preview layout is collapsed after the new source starts.
            previewLayout.collapse();
        }
    }

    @Subscribe
    public void onVideoSelectEvent(EventFactory.VideoSelectEvent event) {
        // The count comes from the adapter's selection. With at least one selected, the button
        // shows the count in a fixed literal color with a 10dp right margin; with none, it shows
        // the default text, color and a 15dp margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) confirmBtn.getLayoutParams();
        int selectSize = videoAdapter.getSelected().size();
        if (selectSize > 0) {
            confirmBtn.setText(getString(R.string.J3, String.valueOf(selectSize)));
            confirmBtn.setTextColor(Color.parseColor("#E8001D"));
            lp.rightMargin = DisplayUtils.dp2px(10.0F, getContext());
        } else {
            confirmBtn.setText(R.string.E8);
            confirmBtn.setTextColor(getColorValue(R.color.c1));
            lp.rightMargin = DisplayUtils.dp2px(15.0F, getContext());
        }
        // The margin is changed on the existing params object, and it is applied only once the
        // params are set back on the view.
        confirmBtn.setLayoutParams(lp);
    }

    @Override
    public void onVideosLoaded(ArrayList<VideoItem> videoItems) {
        // A non-empty list fills the adapter and previews its current item; an empty list shows
        // the empty layout with its record link.
        if (videoItems.size() > 0) {
            videoAdapter.setItems(appContext, videoItems);
            showSelectedPreview();
        } else {
            showEmptyState();
        }
    }

    //展示当前页视频
    private void showSelectedPreview() {
        // Wraps the adapter's current item in a VideoItemEvent and calls the bus handler directly,
        // so the preview follows the same source-switching rule as a bus event.
        onVideoPickerPreEvent(new EventFactory().createVideoItemEvent(videoAdapter.getCurrent()));
        previewLayoutr.setVisibility(View.VISIBLE);
        defaultBkg.setVisibility(View.GONE);
    }

    //展示空视频布局
    private void showEmptyState() {
        previewLayoutr.setVisibility(View.GONE);
        defaultBkg.setVisibility(View.VISIBLE);
        SpannableString ss = new SpannableString(getString(R.string.H3));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                onTakeVideoClick();
            }
        };
        // Characters 6 through 9 of the string resource become a clickable link in a resource
        // color; the resource text must be at least 10 characters long for these offsets.
        ss.setSpan(clickableSpan, 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getColorValue(R.color.U0)), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        defaultBkgTv.setText(ss);
        // Without a movement method, taps on the ClickableSpan would not reach its onClick
        // handler.
        defaultBkgTv.setMovementMethod(SpanClickMovement.getInstance());
    }

    //预览收起时，暂停正在播放的预览视频
    private void toggleVideoPlayback() {
        // The call is made only while the video is started or preparing, so a stopped or paused
        // preview is not toggled back on.
        if (previewVideoView.isStart() || previewVideoView.isPrepare()) {
            previewVideoView.clickStartBottom();
        }
    }

    public void onTakeVideoClick() {
        // Throttled on the camera button id, so a fast double tap on the button or the empty-state
        // link starts the permission chain only once.
        if (ClickThrottle.isFastClick(R.id.P3)) {
            return;
        }
        onVideoTakeEvent(new EventFactory().createVideoTakeEvent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the video capture request is handled. The returned URI is
        // scanned, resolved into a VideoItem by resolveVideoItem inside an RxCacheHelper
        // observable, and handed to addCapturedVideo.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_VIDEO_CAPTURE)) {
            Uri videoUri = data.getData();
            MediaScanner.scanMediaUri(mActivity, videoUri);
            RxCacheHelper.createObservable(() -> resolveVideoItem(videoUri))
                    .compose(RxCacheHelper.onErrorEmptyTransformer())
                    .compose(RxCacheHelper.ioToMainTransformer())
                    .subscribe(this::addCapturedVideo);
        }
    }

    private VideoItem resolveVideoItem(Uri videoUri) {
        // The URI is turned into a file through FileUtils, and the item is built from both that
        // file path and the original URI.
        return MediaDataSource.createVideoItemFromUri(appContext,
                FileUtils.getFileFromUri(mActivity, videoUri).getPath(), videoUri);
    }

    private void addCapturedVideo(VideoItem videoItem) throws Exception {
        videoAdapter.addItem(videoItem);
        showSelectedPreview();
        onVideoSelectEvent(null);
    }

    String getFileExtension(String mime) {
        if (mime != null) {
            // Takes the subtype of a MIME type: "video/mp4" gives "mp4", while null or a value
            // without exactly one slash gives "".
            String[] parts = mime.split("/");
            if (parts.length == 2) {
                return parts[1];
            }
        }
        return "";
    }

    private boolean isValidVideoType(VideoItem videoItem, ConfigInfo configInfo) {
        String videoType = getFileExtension(videoItem.getMimeType());
        boolean matchVideoType = false;
        // The non-short-circuit OR compares every configured type, case-insensitively, so "MP4" in
        // the config matches "mp4". A tip is shown when none match.
        for (String cvt : configInfo.getVideoTypes()) {
            matchVideoType = matchVideoType | cvt.equalsIgnoreCase(videoType);
        }
        if (!matchVideoType) {
            ToastUtil.showTip(R.string.L3);
        }
        return matchVideoType;
    }

    private boolean isVideoSizeValid(VideoItem videoItem, ConfigInfo configInfo) {
        long videoMaxSize = DimensionUtils.parseLong(configInfo.getVideoSize());
        // The configured size is parsed as a long and only a strictly larger file is rejected; a
        // file of exactly the maximum passes. On rejection, the tip shows the maximum formatted by
        // formatSize.
        if (videoItem.getSize() > videoMaxSize) {
            ToastUtil.showTipText(String.format(getString(R.string.M3), formatSize(videoMaxSize)));
            return false;
        }
        return true;
    }

    String formatSize(long size) {
        // Integer division truncates. 524,288,000 bytes gives 500 MB and 0 GB, so "500MB";
        // 1,610,612,736 bytes gives 1536 MB and 1 GB, so "1G".
        long mb = size / 1024 / 1024;
        long gb = mb / 1024;
        if (gb >= 1) {
            return gb + "G";
        }
        return mb + "MB";
    }
}
