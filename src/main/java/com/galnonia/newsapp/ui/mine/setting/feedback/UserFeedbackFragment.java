/*
 * Runs a feedback screen where the user types text, attaches either images or videos, and submits
 * both through a FeedbackContract presenter that reports progress back through the FeedbackView
 * callbacks. mediaMode records which attachment list is on screen (0 none, 1 images, 2 videos) and
 * decides which presenter call a submit makes. Network observer callbacks and cellular-consent
 * dialogs pause, cancel or resume uploads, and allowCellularUpload records the consent. EventBus
 * events from the media adapters and the progress dialog drive add, delete, preview, retry and
 * cancel. They are handled only between onSupportVisible, which registers, and onSupportInvisible,
 * which unregisters.
 */
package com.galnonia.newsapp.ui.mine.setting.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.PermissionUtils;
import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.Callbacks;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.lib.network.NetStateObserver;
import com.galnonia.newsapp.lib.network.NetStateReceiver;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.lib.video.view.VideoPreviewView;
import com.galnonia.newsapp.ui.dialog.input.DiscardFragment;
import com.galnonia.newsapp.ui.dialog.input.UserFeedbackDialog;
import com.galnonia.newsapp.ui.mine.common.MineBaseFragment;
import com.galnonia.newsapp.ui.mine.leaknews.adapter.ImageLeakAdapter;
import com.galnonia.newsapp.ui.mine.leaknews.adapter.VideoLeakAdapter;
import com.galnonia.newsapp.ui.mine.leaknews.preview.ImagePreviewFragment;
import com.galnonia.newsapp.ui.mine.leaknews.state.UploadState;
import com.galnonia.newsapp.ui.mine.setting.feedback.view.FeedbackSubmitFragment;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.PermissionHelper;
import com.galnonia.newsapp.util.ui.UiUtils;

import java.util.ArrayList;

import media.MediaItem;
import mediaevent.AddMediaEvent;
import mediaevent.MediaDeleteEvent;
import mediaevent.MediaPreviewEvent;
import mediaevent.MediaRetryEvent;
import submitevent.CancelUploadEvent;
import submitevent.RetryUploadEvent;
import submitevent.SubmitErrorRetryEvent;

import me.yokeyword.fragmentation.SwipeBackLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, as a network-state observer registered in setupSwipeBack, and as a
 * swipe listener that can stop a swipe-back when there is unsaved input.
 */
public class UserFeedbackFragment extends MineBaseFragment implements Callbacks.SwipeListener, FeedbackContract.FeedbackView, NetStateObserver {

    /**
     * Request codes that tell the picker results in onActivityResult apart from the preview result
     * in onFragmentResult.
     */
    public static final int REQUEST_CODE_IMAGE_PICK    = 0xFA;
    public static final int REQUEST_CODE_VIDEO_PICK    = 0xFB;
    public static final int REQUEST_CODE_IMAGE_PREVIEW = 0xFC;
    /**
     * Read from the arguments in onCreate and passed unchanged to every presenter submit call;
     * feedbackType also picks the title, hint and success toast through FlagChecks.isTypeOne.
     */
    private String feedbackType;
    private String contId;
    public TextView titleView;
    public EditText contentInput;
    public TextView submitButton;
    public TextView counterView;
    private View anchorView;
    protected View backButton2;
    protected View closeButton;
    public LinearLayout bottomPanel;
    public RecyclerView imageRecycler;
    public RecyclerView videoRecycler;
    public LinearLayout emptyLayout;
    public ImageView addImageButton;
    public ImageView addVideoButton;
    public VideoPreviewView videoPreview;
    private VideoLeakAdapter videoAdapter;
    /**
     * Only shown in the counter text; nothing in this class trims the input to this length.
     */
    public static final int MAX_CONTENT_LENGTH = 400;
    private ImageLeakAdapter imageAdapter;
    /**
     * Not final because the first image pick replaces it with the list built by
     * MediaItem.fromImages; that same list is then handed to ImageLeakAdapter, so later picks
     * change it in place.
     */
    private ArrayList<MediaItem> selectedImages = new ArrayList<>();
    /**
     * One list instance for the whole lifetime, shared with VideoLeakAdapter and only ever changed
     * in place.
     */
    private final ArrayList<MediaItem> selectedVideos = new ArrayList<>();
    /**
     * Created lazily in showUploadProgress and null until the presenter first reports upload
     * progress, which is why most uses check it for null or isAdded first.
     */
    private FeedbackSubmitFragment submitFragment;
    private FeedbackContract.FeedbackPresenter presenter;
    /**
     * Set to true by either cellular dialog's confirm button and never reset in this class, so
     * after one consent no later cellular check asks again.
     */
    private boolean allowCellularUpload;
    /**
     * Changed only by showEmptyState, showImageList and showVideoList; starts at 0.
     */
    private int mediaMode;
    /**
     * True while the picker or the image preview page is open, and submitFeedback does nothing
     * meanwhile; cleared when onActivityResult or onFragmentResult returns, whatever the result
     * code.
     */
    private boolean pickingMedia;

    /**
     * The intent's extras become the fragment arguments; onCreate reads the feedback type and
     * content id from them, and showDiscardDialog passes them on.
     */
    public static UserFeedbackFragment newInstance(Intent intent) {
        UserFeedbackFragment fragment = new UserFeedbackFragment();
        Bundle args = intent.getExtras();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNetDisconnected() {
        // Waits 500 ms and checks connectivity again, so a drop that has already recovered by then
        // changes nothing.
        postDelayedIfAdded(new Runnable() {
            @Override
            public void run() {
                if (!App.isNetConnected()) {
                    boolean shouldToast = false;
                    // While the progress dialog is attached, only an active upload is cancelled;
                    // without the dialog, uploads stop only if images are selected. The toast
                    // appears only when one of these branches acted.
                    if (submitFragment != null && submitFragment.isAdded()) {
                        if (submitFragment.isUploading()) {
                            cancelSubmit();
                            shouldToast = true;
                        }
                    } else if (!selectedImages.isEmpty()) {
                        stopUploads();
                        shouldToast = true;
                    }
                    if (shouldToast) {
                        ToastUtil.showToast(R.string.network_unavailable);
                    }
                }
            }
        }, 500L);
    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {
        // Only a switch to mobile data without earlier consent matters: an upload running in the
        // progress dialog is cancelled and the submit consent dialog is shown, while background
        // media uploads are stopped and the upload consent dialog is shown only when the presenter
        // still holds images.
        if (netType == NetUtils.NetType.MOBILE) {
            if (submitFragment != null && submitFragment.isAdded()) {
                if (submitFragment.isUploading() && !allowCellularUpload) {
                    cancelUpload();
                    showCellularSubmitDialog();
                }
            } else if ((!selectedImages.isEmpty() || !selectedVideos.isEmpty()) && !allowCellularUpload && presenter.hasImages()) {
                stopUploads();
                showCellularUploadDialog();
            }
        }
    }

    private void updateCounter() {
        // Shows the typed length against the maximum; for example, 12 characters give "12", the
        // separator string, then "400".
        counterView.setText(contentInput.length() + getString(R.string.word_count_separator) + MAX_CONTENT_LENGTH);
    }

    private void continueOnCellular(Dialog dialog, View view) {
        // Consent is stored before resubmitting, so the cellular check in submitFeedback passes
        // this time.
        dialog.dismiss();
        allowCellularUpload = true;
        submitAfterConfirm();
    }

    private void dismissAndCancelSubmit(Dialog dialog, View view) {
        // The cancel button of the submit consent dialog; the back key reaches the same
        // cancelSubmit through onDialogCancel.
        dialog.dismiss();
        cancelSubmit();
    }

    private void onDialogCancel(DialogInterface dialog) {
        cancelSubmit();
    }

    private void dismissAndStopUploads(Dialog dialog, View view) {
        // Cancel button of the upload consent dialog: clears the presenter's queued media and
        // marks the first unfinished video as failed.
        dialog.dismiss();
        stopUploads();
    }

    /**
     * Confirming uploads the list for the current mode: videos in mode 2, otherwise images.
     */
    private void continueUploadImages(Dialog dialog, View view) {
        dialog.dismiss();
        allowCellularUpload = true;
        uploadMedia(mediaMode == 2 ? selectedVideos : selectedImages);
    }

    /**
     * Closing the upload consent dialog with the back key does nothing else, so uploads are
     * neither resumed nor marked failed, unlike with its cancel button.
     */
    private static void onDialogCancelNoop(DialogInterface dialog) {

    }

    private void dismissAndRemoveItem(Dialog dialog, MediaItem item, View view) {
        // Reached only after the user confirms deleting a video that is not in WAIT state.
        dialog.dismiss();
        removeVideo(item);
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_feedback;
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    @Override
    public void bindViews(View contentView) {
        super.bindViews(contentView);
        titleView = contentView.findViewById(R.id.tvDialogTitle);
        contentInput = contentView.findViewById(R.id.etUserInput);
        submitButton = contentView.findViewById(R.id.tvSubmit);
        counterView = contentView.findViewById(R.id.tvWordsCount);
        bottomPanel = contentView.findViewById(R.id.llMediaContainer);
        imageRecycler = contentView.findViewById(R.id.rvPhotoContainer);
        videoRecycler = contentView.findViewById(R.id.rvVideoContainer);
        emptyLayout = contentView.findViewById(R.id.llEmptyTipContainer);
        addImageButton = contentView.findViewById(R.id.ivAddPhoto);
        addVideoButton = contentView.findViewById(R.id.ivAddVideo);
        videoPreview = contentView.findViewById(R.id.mediaPreview);
        anchorView = contentView.findViewById(R.id.rlBottom);
        backButton2 = contentView.findViewById(R.id.ivBack1);
        closeButton = contentView.findViewById(R.id.ivClose);
        submitButton.setOnClickListener(this::onSubmitButtonClick);
        backButton2.setOnClickListener(this::onBackButtonClick);
        closeButton.setOnClickListener(this::onCloseButtonClick);
        addImageButton.setOnClickListener(this::onAddImageClick);
        addVideoButton.setOnClickListener(this::onAddVideoClick);
    }

    private void onSubmitButtonClick(View view) {
        onSubmitClick(view);
    }

    private void onBackButtonClick(View view) {
        onBackClick();
    }

    private void onCloseButtonClick(View view) {
        onCloseClick();
    }

    private void onAddImageClick(View view) {
        onAddMediaClick(view);
    }

    private void onAddVideoClick(View view) {
        onAddMediaClick(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Submit starts disabled until text or media exists.
        setSubmitEnabled(false);
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCounter();
                boolean textHasContent = s.length() > 0;
                boolean hasImages = selectedImages != null && !selectedImages.isEmpty();
                boolean hasVideos = selectedVideos != null && !selectedVideos.isEmpty();
                setSubmitEnabled(textHasContent || hasImages || hasVideos);
            }
        });
        updateCounter();
        showSoftInput(contentInput); //强制弹出键盘
    }

    protected void setSubmitEnabled(boolean ableClick) {
        // Besides the colour, the clickable flag decides whether taps reach onSubmitClick.
        submitButton.setTextColor(getColorValue(ableClick ? R.color.submit_enabled : R.color.submit_disabled));
        submitButton.setClickable(ableClick);
    }

    @Override
    protected void initImmersionBar() {
        // The keyboard listener ties the bottom media panel to keyboard visibility.
        immersionBar.statusBarDarkFont(true)
                .keyboardEnable(true)
                .titleBar(anchorView)
                .setOnKeyboardListener(this::setPanelVisible)
                .init();
    }

    /**
     * keyboardHeight is unused; the panel is visible only while the keyboard is shown.
     */
    private void setPanelVisible(boolean visible, int keyboardHeight) {
        if (visible) {
            bottomPanel.setVisibility(View.VISIBLE);
        } else {
            bottomPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Looks at the text only; the afterTextChanged step that follows takes media into account.
     */
    private void refreshSubmitState() {
        String inputContent = contentInput.getText().toString();
        setSubmitEnabled(inputContent.length() > 0);
    }

    public void onSubmitClick(View view) {
        // The throttle is keyed by view id, so only repeated taps on this button within its window
        // are dropped.
        if (ClickThrottle.isFastClick(view.getId())) return;
        submitFeedback();
    }

    /**
     * Checks run in this order: an open picker, no network (toast), then media in the current mode
     * on 4G without consent (dialog). For example, mode 1 with three images on 4G first shows the
     * dialog; confirming sets consent and lands here again, which then calls
     * submitFeedbackWithImages.
     */
    private void submitFeedback() {
        if (pickingMedia) return;
        if (!App.isNetConnected()) {
            ToastUtil.showToast(R.string.network_unavailable);
            return;
        }
        if (((mediaMode == 1 && !selectedImages.isEmpty()) || (mediaMode == 2 && !selectedVideos.isEmpty())) &&
                App.is4GConnected() && !allowCellularUpload) {
            showCellularSubmitDialog();
            return;
        }
        String content = contentInput.getText().toString();
        // With no media the plain text submit is used; otherwise mediaMode picks between the image
        // call and the video call.
        if (selectedImages.isEmpty() && selectedVideos.isEmpty()) {
            presenter.submitFeedback(content, feedbackType, Build.BRAND, Build.MODEL, contId);
        } else {
            if (mediaMode == 1) {
                presenter.submitFeedbackWithImages(content, feedbackType, Build.BRAND, Build.MODEL,
                        contId, selectedImages);
            } else if (mediaMode == 2) {
                presenter.uploadFeedback(content, feedbackType, Build.BRAND, Build.MODEL,
                        contId, selectedVideos);
            }
        }
        // The keyboard is hidden after the presenter call is made.
        hideSoftInput();
    }

    /**
     * Shared entry point for resubmitting after cellular consent and after a retry from the error
     * state.
     */
    private void submitAfterConfirm() {
        submitFeedback();
    }

    @SuppressLint("CheckResult")
    private void checkImagePermission() {
        // The callback receives whether permission was granted and goes to openImagePicker.
        PermissionHelper.requestPermissions(mActivity,
                "3",
                this::openImagePicker);
    }

    private void openImagePicker(Boolean granted) {
        // The current selection is passed so the picker shows it preselected, with a cap of 9;
        // pickingMedia is set only when the picker is actually launched.
        if (granted) {
            ArrayList<ImageItem> images = new ArrayList<>(selectedImages.size());
            for (MediaItem mediaItem : selectedImages) {
                images.add(mediaItem.imageItem);
            }
            PageJumper.pickImage(this, REQUEST_CODE_IMAGE_PICK,
                    images, 9);
            pickingMedia = true;
        } else {
            // A permanent denial leads to a dialog from UiUtils, since asking again would not
            // prompt; an ordinary denial only shows a toast.
            if (PermissionUtils.hasPermanentlyDenied(appContext,
                    PermissionHelper.getStorageOrMediaPermissions())) {
                UiUtils.showSimpleContextDialog(appContext);
            } else {
                ToastUtil.showToast(R.string.permission_denied);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void checkVideoPermission() {
        PermissionHelper.requestPermissions(mActivity,
                "3",
                this::openVideoPicker);
    }

    private void openVideoPicker(Boolean granted) {
        // Mirrors openImagePicker for videos: the current VideoItems are passed as preselected,
        // with the same cap of 9.
        if (granted) {
            ArrayList<VideoItem> chosenVideos = new ArrayList<>(selectedVideos.size());
            for (MediaItem mediaItem : selectedVideos) {
                chosenVideos.add(mediaItem.videoItem);
            }
            PageJumper.pickVideo(this, REQUEST_CODE_VIDEO_PICK,
                    chosenVideos, 9);
            pickingMedia = true;
        } else {
            if (PermissionUtils.hasPermanentlyDenied(appContext,
                    PermissionHelper.getStorageOrMediaPermissions())) {
                UiUtils.showSimpleContextDialog(appContext);
            } else {
                ToastUtil.showToast(R.string.permission_denied);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks skip the list changes but still reach the submit refresh and the
        // pickingMedia reset at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE_PICK) {
                ArrayList<ImageItem> result = data.getParcelableArrayListExtra("KEY_IMAGE_PICKER_DATA");
                if (result != null && !result.isEmpty()) {
                    showImageList();
                    // On the first pick the list and adapter are built from the result; on later
                    // picks the existing list is reconciled.
                    if (imageAdapter == null) {
                        selectedImages = MediaItem.fromImages(result);
                        imageAdapter = new ImageLeakAdapter(selectedImages);
                        imageRecycler.setAdapter(imageAdapter);
                    } else {
                        //重新选择情况
                        ArrayList<MediaItem> mediaItems = new ArrayList<>();
                        // Existing MediaItem objects whose path is still chosen are kept, so their
                        // upload state survives, and new paths get new items, in picker order.
                        // Example: selected [A, B], result [B, C] gives [B (kept), C (new)], and A
                        // is dropped. The inner loop breaks right after removing, so the list is
                        // not iterated after it changes.
                        for (ImageItem item : result) {
                            boolean contains = false;
                            for (MediaItem selectedMedia : selectedImages) {
                                if (TextUtils.equals(selectedMedia.path, item.path)) {
                                    mediaItems.add(selectedMedia);
                                    selectedImages.remove(selectedMedia);
                                    contains = true;
                                    break;
                                }
                            }
                            if (!contains) {
                                MediaItem newMedia = MediaItem.fromImage(item);
                                mediaItems.add(newMedia);
                            }
                        }
                        selectedImages.clear();
                        selectedImages.addAll(mediaItems);
                        imageAdapter.setItems(selectedImages);
                    }
                }
            } else if (requestCode == REQUEST_CODE_VIDEO_PICK) {
                ArrayList<VideoItem> videoResult = data.getParcelableArrayListExtra("KEY_VIDEO_PICKER_DATA");
                if (videoResult != null && !videoResult.isEmpty()) {
                    showVideoList();
                    ArrayList<MediaItem> videoItems = new ArrayList<>();
                    // Same reconciliation for videos, matched with VideoItem.equals instead of by
                    // path.
                    for (VideoItem item : videoResult) {
                        boolean contains = false;
                        for (MediaItem selectedMedia : selectedVideos) {
                            if (item.equals(selectedMedia.videoItem)) {
                                videoItems.add(selectedMedia);
                                selectedVideos.remove(selectedMedia);
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            MediaItem newMedia = MediaItem.fromVideo(item);
                            videoItems.add(newMedia);
                        }
                    }
                    selectedVideos.clear();
                    selectedVideos.addAll(videoItems);
                    // The adapter is built once around selectedVideos; later picks only hand it
                    // the updated list.
                    if (videoAdapter == null) {
                        videoAdapter = new VideoLeakAdapter(selectedVideos);
                        videoRecycler.setAdapter(videoAdapter);
                    } else {
                        videoAdapter.setItems(selectedVideos);
                    }
                    // Picked videos start uploading 300 ms later, and uploadVideos can still stop
                    // at the offline or cellular checks.
                    postDelayedIfAdded(this::uploadVideos, 300L);
                }
            }
        }
        // Recomputed for every result, cancelled picks included.
        setSubmitEnabled(contentInput.length() > 0 || !selectedImages.isEmpty() || !selectedVideos.isEmpty());
        pickingMedia = false;
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        // The observer is removed again in onDestroyView.
        NetStateReceiver.addObserver(this);
        if (FlagChecks.isTypeOne(feedbackType)) {
            titleView.setText(R.string.feedback_title_alt);
            contentInput.setHint(R.string.feedback_hint_alt);
        } else {
            titleView.setText(R.string.feedback_title);
            contentInput.setHint(R.string.feedback_hint);
        }
        imageRecycler.setNestedScrollingEnabled(false);
        videoRecycler.setNestedScrollingEnabled(false);
        disableRecyclerViewAnimations();
        // Images use a 3-column grid, videos a 4-column grid.
        showMediaGrid();
    }

    /**
     * Turning off change animations makes notifyItemChanged from progress updates redraw a row in
     * place instead of cross-fading it; the casts rely on the default animators being
     * SimpleItemAnimator.
     */
    private void disableRecyclerViewAnimations() {
        SimpleItemAnimator imageAnimator = (SimpleItemAnimator) imageRecycler.getItemAnimator();
        imageAnimator.setSupportsChangeAnimations(false);
        SimpleItemAnimator videoAnimator = (SimpleItemAnimator) videoRecycler.getItemAnimator();
        videoAnimator.setSupportsChangeAnimations(false);
    }

    private void showMediaGrid() {
        imageRecycler.setLayoutManager(new GridLayoutManager(imageRecycler.getContext(), 3));
        videoRecycler.setLayoutManager(new GridLayoutManager(videoRecycler.getContext(), 4));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Paired with the register in onSupportVisible, so the @Subscribe handlers run only while
        // this page is visible.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleAddEvent(AddMediaEvent event) {
        switch (event.mediaType) {
            case 1:
                onAddMediaClick(addImageButton);
                break;
            case 2:
                onAddMediaClick(addVideoButton);
                break;
            default:
                break;
        }
    }

    public void onAddMediaClick(View view) {
        // The throttle check uses the clicked view's id, so adapter-triggered adds share it with
        // the real buttons.
        if (ClickThrottle.isFastClick(view.getId())) return;
        final int viewId = view.getId();
        if (viewId == R.id.ivAddPhoto) {
            checkImagePermission();
        } else if (viewId == R.id.ivAddVideo) {
            checkVideoPermission();
        }
    }

    @Subscribe
    public void handleDeleteEvent(MediaDeleteEvent event) {
        MediaItem item = event.item;
        switch (event.action) {
            case 1:
                removeImage(item);
                break;
            case 2:
                if (item.uploadState == UploadState.WAIT) {
                    removeVideo(item);
                } else {
                    showItemActionDialog(item);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onRetryUploadMediaItemEvent(MediaRetryEvent event) {
        uploadVideos();
    }

    public void onCloseClick() {
        // Throttled under the back button's id, so a close tap and a back tap share one throttle
        // window; close only hides the keyboard.
        if (ClickThrottle.isFastClick(R.id.ivBack1)) return;
        hideSoftInput();
    }

    /**
     * If the removed video was failing or uploading, uploads restart for the rest. An empty list
     * resets mediaMode to 0, or back to 1 if images remain.
     */
    private void removeVideo(MediaItem item) {
        // The guard keeps an empty list from touching the adapter; the presenter is told about the
        // removal whatever the item's upload state.
        if (!selectedVideos.isEmpty()) {
            selectedVideos.remove(item);
            videoAdapter.removeItem(item);
            // The restart runs after the item is removed, so the presenter gets only the remaining
            // videos.
            if (item.uploadState == UploadState.FAIL || item.uploadState == UploadState.UPLOADING) {
                uploadVideos();
            }
            presenter.removeImage(item);
        }
        if (selectedVideos.isEmpty()) {
            if (selectedImages.isEmpty()) {
                showEmptyState();
            } else {
                showImageList();
            }
        }
    }

    private void showCellularSubmitDialog() {
        // The consent dialog for submitting: confirm stores consent and resubmits, while cancel or
        // back cancels the submit. Outside touches are ignored so neither path is skipped.
        Dialog dialog = new CompatDialog(appContext, R.style.tip_dialog);
        dialog.setContentView(R.layout.dialog_tip);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.tvDialogConfirm)
                .setOnClickListener(view -> continueOnCellular(dialog, view));
        dialog.findViewById(R.id.tvDialogCancel)
                .setOnClickListener(view -> dismissAndCancelSubmit(dialog, view));
        dialog.setOnCancelListener(this::onDialogCancel);
        TextView dialogHeaderView = dialog.findViewById(R.id.tvDialogHeader);
        TextView dialogTipTextView = dialog.findViewById(R.id.tvDialogTip);
        TextView dialogConfirmView = dialog.findViewById(R.id.tvDialogConfirm);
        dialogConfirmView.setText(getString(R.string.dialog_confirm));
        dialogHeaderView.setVisibility(View.GONE);
        dialogTipTextView.setText(getString(R.string.mobile_data_upload_tip));
        dialogTipTextView.setTextColor(getColorValue(R.color.tip_text));
        dialog.show();
    }

    private void showCellularUploadDialog() {
        // Same layout as the submit dialog, but confirm uploads the current mode's list and
        // back-dismiss does nothing.
        Dialog dialog = new CompatDialog(appContext, R.style.tip_dialog);
        dialog.setContentView(R.layout.dialog_tip);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.tvDialogConfirm)
                .setOnClickListener(view -> continueUploadImages(dialog, view));
        dialog.findViewById(R.id.tvDialogCancel)
                .setOnClickListener(view -> dismissAndStopUploads(dialog, view));
        dialog.setOnCancelListener(UserFeedbackFragment::onDialogCancelNoop);
        TextView dialogHeaderView = dialog.findViewById(R.id.tvDialogHeader);
        TextView dialogTipTextView = dialog.findViewById(R.id.tvDialogTip);
        TextView dialogConfirmView = dialog.findViewById(R.id.tvDialogConfirm);
        dialogConfirmView.setText(getString(R.string.dialog_confirm));
        dialogHeaderView.setVisibility(View.GONE);
        dialogTipTextView.setText(getString(R.string.mobile_data_upload_tip));
        dialogTipTextView.setTextColor(getColorValue(R.color.tip_text));
        dialog.show();
    }

    /**
     * Confirm removes the video; the message differs for a video whose upload is COMPLETED and any
     * other state.
     */
    private void showItemActionDialog(MediaItem item) {
        Dialog dialog = new CompatDialog(appContext, R.style.tip_dialog);
        dialog.setContentView(R.layout.dialog_tip);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.tvDialogConfirm)
                .setOnClickListener(view -> dismissAndRemoveItem(dialog, item, view));
        dialog.findViewById(R.id.tvDialogCancel)
                .setOnClickListener(view -> dismissDialog(dialog, view));
        TextView dialogHeaderView = dialog.findViewById(R.id.tvDialogHeader);
        TextView dialogTipTextView = dialog.findViewById(R.id.tvDialogTip);
        TextView dialogConfirmView = dialog.findViewById(R.id.tvDialogConfirm);
        dialogConfirmView.setText(getString(R.string.dialog_confirm));
        dialogHeaderView.setVisibility(View.GONE);
        dialogTipTextView.setText(getString(item.uploadState == UploadState.COMPLETED ? R.string.delete_uploaded_video_tip : R.string.delete_video_tip));
        dialogTipTextView.setTextColor(getColorValue(R.color.tip_text));
        dialog.show();
    }

    private void removeImage(MediaItem item) {
        if (!selectedImages.isEmpty()) {
            // The adapter is updated only if the item was actually in the list, and the presenter
            // is told only about images that finished uploading.
            if (selectedImages.remove(item)) {
                imageAdapter.removeItem(item);
            }
            if (item.uploadState == UploadState.COMPLETED) {
                presenter.removeImage(item);
            }
        }
        if (selectedImages.isEmpty()) {
            showEmptyState();
        }
    }

    private void cancelSubmit() {
        // State 2 is also what showError sends; the presenter subscription is then dropped and
        // uploads stopped either way.
        if (submitFragment != null && submitFragment.isAdded()) {
            submitFragment.updateProgressAndState(0.0F, 2);
        }
        cancelUpload();
    }

    private void cancelUpload() {
        // Dropping the presenter subscription before clearing keeps its callbacks from arriving
        // after the media is cleared.
        presenter.unSubscribe();
        stopUploads();
    }

    private void stopUploads() {
        // Clears the presenter's queued media, then marks the first unfinished video as failed.
        presenter.clearImages();
        markFailedUploads();
    }

    private void showEmptyState() {
        // These three display methods are the only places mediaMode changes.
        mediaMode = 0;
        imageRecycler.setVisibility(View.GONE);
        videoRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showImageList() {
        mediaMode = 1;
        imageRecycler.setVisibility(View.VISIBLE);
        videoRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void showVideoList() {
        mediaMode = 2;
        imageRecycler.setVisibility(View.GONE);
        videoRecycler.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void uploadVideos() {
        uploadMedia(selectedVideos);
    }

    /**
     * Offline marks a failure and shows a toast; on 4G without consent the upload dialog is shown,
     * and its confirm calls back here with consent set; otherwise the list goes to the presenter.
     */
    private void uploadMedia(ArrayList<MediaItem> mediaItems) {
        if (App.isNetConnected()) {
            if (App.is4GConnected() && !allowCellularUpload) {
                showCellularUploadDialog();
            } else {
                presenter.updateImages(mediaItems);
            }
        } else {
            markFailedUploads();
            ToastUtil.showToast(R.string.network_unavailable);
        }
    }

    private void markFailedUploads() {
        // Only the first video not yet COMPLETED is marked FAIL and only its row is refreshed.
        // Example: [COMPLETED, UPLOADING, WAIT] gives index 1 marked FAIL, while index 2 stays
        // WAIT. Images are never touched here.
        int index = -1;
        for (MediaItem mediaItem : selectedVideos) {
            if (mediaItem.uploadState != UploadState.COMPLETED) {
                mediaItem.uploadState = UploadState.FAIL;
                index = selectedVideos.indexOf(mediaItem);
                break;
            }
        }
        if (index != -1) {
            showProgressState(index);
        }
    }

    @Override
    public void showProgressState(int index) {
        // The adapter is null until videos are first picked, so progress for images changes
        // nothing here.
        if (videoAdapter != null) {
            videoAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void showUploadProgress(float mUploadProgress) {
        // The progress dialog is created only when none is attached, so repeated calls during one
        // upload keep a single dialog; later progress comes through showProgressPercent.
        if (null == submitFragment || !submitFragment.isAdded()) {
            submitFragment = FeedbackSubmitFragment.newInstance2(mUploadProgress);
            submitFragment.show(getChildFragmentManager(),
                    FeedbackSubmitFragment.class.getSimpleName());
        }
    }

    @Override
    public void showProgressPercent(float percent) {
        if (submitFragment != null) {
            // State 1 carries the running percentage.
            submitFragment.updateProgressAndState(percent, 1);
        }
    }

    @Override
    public void showError(ApiException e) {
        if (submitFragment != null) {
            // State 2 with zero progress, then the dialog is closed; the toast shows the server
            // message for API errors and a generic text otherwise.
            submitFragment.updateProgressAndState(0.0F, 2);
            submitFragment.dismissNowAllowingStateLoss();
        }
        ToastUtil.showMessage(e.isApi() ? e.getMessage() : getString(R.string.submit_failed));
    }

    @Override
    public void showSubmitResult(BaseInfo baseInfo) {
        if (submitFragment != null) {
            // State 3 marks success before the dialog closes and the page finishes.
            submitFragment.updateProgressAndState(0.0F, 3);
            submitFragment.dismissNowAllowingStateLoss();
        }
        if (FlagChecks.isTypeOne(feedbackType)) {
            ToastUtil.showToast(R.string.submit_success_alt);
        } else {
            ToastUtil.showToast(R.string.feedback_submit_success);
        }
        finishSelf();
    }

    @Subscribe
    public void handlePreviewEvent(MediaPreviewEvent event) {
        switch (event.action) {
            // Action 1 opens the preview at the tapped image's index, which is -1 if the item is
            // not in the list; pickingMedia blocks submitting until the preview result comes back.
            case 1:
                if (!selectedImages.isEmpty()) {
                    ArrayList<ImageItem> imageList = new ArrayList<>(selectedImages.size());
                    for (MediaItem item : selectedImages) {
                        imageList.add(item.imageItem);
                    }
                    startForResult(ImagePreviewFragment.newInstance(selectedImages.indexOf(event.item), imageList),
                            REQUEST_CODE_IMAGE_PREVIEW);
                    pickingMedia = true;
                }
                break;
            case 2:
                // Action 2 shows the inline video preview anchored to the tapped view.
                videoPreview.show(event.view, event.item.videoItem);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The preview returns the images that remain. The list is rebuilt only when the count
            // changed, keeping the original objects in their original order. Example: selected [A,
            // B, C], returned [A, C] gives [A, C]. A null or empty result clears every image and
            // shows the empty state.
            if (requestCode == REQUEST_CODE_IMAGE_PREVIEW) {
                ArrayList<ImageItem> result = data.getParcelableArrayList("KEY_IMAGE_PICKER_DATA");
                if (result != null && !result.isEmpty()) {
                    if (result.size() != selectedImages.size()) {
                        ArrayList<MediaItem> imageItems = new ArrayList<>();
                        for (MediaItem selectedImage : selectedImages) {
                            for (ImageItem previewedImage : result) {
                                if (TextUtils.equals(selectedImage.path, previewedImage.path)) {
                                    imageItems.add(selectedImage);
                                    // Each matched entry is removed from the result so it cannot
                                    // match a second selected item; the break follows right away,
                                    // so that loop does not go on after the change.
                                    result.remove(previewedImage);
                                    break;
                                }
                            }
                        }
                        selectedImages.clear();
                        selectedImages.addAll(imageItems);
                        imageAdapter.setItems(selectedImages);
                    }
                } else {
                    selectedImages.clear();
                    imageAdapter.setItems(selectedImages);
                    showEmptyState();
                }
            }
        }
        pickingMedia = false;
    }

    @Subscribe
    public void handleSubmitErrorCancelEvent(RetryUploadEvent event) {
        // Closes the progress dialog.
        submitFragment.dismissNowAllowingStateLoss();
    }

    @Subscribe
    public void handleSubmitErrorRetryEvent(SubmitErrorRetryEvent event) {
        // Retry from the error state resubmits through the normal checks, including the cellular
        // check.
        submitAfterConfirm();
    }

    @Subscribe
    public void handleSubmitDoingCancelEvent(CancelUploadEvent event) {
        // Stops the presenter's work and closes the dialog; unlike cancelSubmit, no video is
        // marked failed.
        presenter.unSubscribe();
        submitFragment.dismiss();
    }

    @Override
    public void onSwipe(int state, SwipeBackLayout swipeBackLayout) {
        // In state 1, text or selected images cancel the swipe and show the discard dialog instead
        // of leaving.
        if (state == 1) {
            boolean hasImages = selectedImages != null && !selectedImages.isEmpty();
            boolean hasText = !TextUtils.isEmpty(contentInput.getText());
            if (hasImages || hasText) {
                swipeBackLayout.cancelSwipe();
                hideSoftInput();
                showDiscardDialog();
            }
        }
    }

    public void onBackClick() {
        // Shares its throttle key with onCloseClick; with no text and no images the page finishes
        // at once.
        if (ClickThrottle.isFastClick(R.id.ivBack1)) return;
        boolean hasImages = selectedImages != null && !selectedImages.isEmpty();
        boolean hasText = !TextUtils.isEmpty(contentInput.getText());
        if (!hasImages && !hasText) {
            finishSelf();
        } else {
            hideSoftInput();
            showDiscardDialog();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        boolean hasImages = selectedImages != null && !selectedImages.isEmpty();
        boolean hasText = !TextUtils.isEmpty(contentInput.getText());
        if (!hasImages && !hasText) {
            return super.onBackPressedSupport();
        } else {
            showDiscardDialog();
            return true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before any view callback can use it.
        feedbackType = getArguments().getString("key_feedback_type");
        contId = getArguments().getString("key_cont_id");
        presenter = new FeedbackPresenter(this, getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unless the progress dialog reports its discard state, the presenter's media is cleared
        // and then handed the current image list.
        NetStateReceiver.removeObserver(this);
        if (submitFragment == null || !submitFragment.isDiscardState()) {
            presenter.clearImages();
            presenter.showImages(selectedImages);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Registration starts the @Subscribe handlers; it is undone in onSupportInvisible.
        EventBus.getDefault().register(this);
    }

    public void showDiscardDialog() {
        UserFeedbackDialog dialog = UserFeedbackDialog.newInstance(getArguments());
        // Only onDiscard acts, finishing the page; the other choices just leave the dialog to
        // close.
        dialog.setDiscardCallback(new UserFeedbackDialog.DiscardCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDiscard() {
                finishSelf();
            }

            @Override
            public void onConfirm() {
            }

            @Override
            public void onDismiss() {
            }
        });
        dialog.show(getChildFragmentManager(), DiscardFragment.class.getSimpleName());
    }
}
