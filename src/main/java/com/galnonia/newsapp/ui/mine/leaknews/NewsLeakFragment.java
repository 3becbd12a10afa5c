/*
 * Runs a form for sending a news tip: a title, body text, a contact, and images or videos chosen
 * by the mode field. Text comes from three EditTexts and media from pickers into the images and
 * videos lists, and those lists decide which grid is visible. submitLeak hands everything to the
 * presenter, which reports back through the NewsLeakView callbacks to a LeakNewsSubmitFragment
 * dialog. Videos start uploading as soon as they are picked, and network observer callbacks stop
 * uploads on disconnect or on a switch to cellular until the user agrees. EventBus events from the
 * adapters and dialogs only arrive between onSupportVisible and onSupportInvisible.
 */
package com.galnonia.newsapp.ui.mine.leaknews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import submitevent.ResubmitEvent;
import submitevent.CancelUploadEvent;
import submitevent.RetryUploadEvent;
import submitevent.SubmitErrorRetryEvent;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.PermissionUtils;
import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.base.Callbacks;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.lib.network.NetStateObserver;
import com.galnonia.newsapp.lib.network.NetStateReceiver;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.lib.video.view.VideoPreviewView;
import com.galnonia.newsapp.ui.mine.leaknews.adapter.ImageLeakAdapter;
import com.galnonia.newsapp.ui.mine.leaknews.adapter.VideoLeakAdapter;
import com.galnonia.newsapp.ui.mine.leaknews.dialog.LeakNewsDiscardFragment;
import com.galnonia.newsapp.ui.mine.leaknews.dialog.LeakNewsSubmitFragment;
import com.galnonia.newsapp.ui.mine.leaknews.preview.ImagePreviewFragment;
import com.galnonia.newsapp.ui.mine.leaknews.state.UploadState;
import com.galnonia.newsapp.ui.mine.leaknews.text.MaxLengthFilter;
import com.galnonia.newsapp.util.PermissionHelper;
import com.galnonia.newsapp.util.ui.UiUtils;
import com.gyf.immersionbar.OnKeyboardListener;
import com.bratetia.player.util.PlayerUtils;

import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.MediaItem;

import mediaevent.AddMediaEvent;
import mediaevent.MediaDeleteEvent;
import mediaevent.MediaPreviewEvent;
import mediaevent.MediaRetryEvent;

import me.yokeyword.fragmentation.SwipeBackLayout;

import textwatcher.SimpleTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsLeakFragment extends BaseFragment
        implements NewsLeakContract.NewsLeakView, Callbacks.SwipeListener, NetStateObserver, OnKeyboardListener {

    /**
     * Request codes that tell picker results in onActivityResult apart from the image preview
     * result in onFragmentResult.
     */
    public static final int REQUEST_IMAGE_PICK = 250;
    public static final int REQUEST_VIDEO_PICK = 251;
    public static final int REQUEST_IMAGE_PREVIEW = 252;

    private int mode = 0; // 0: text only, 1: images, 2: videos
    private ImageLeakAdapter imageAdapter;
    private VideoLeakAdapter videoAdapter;
    private NewsLeakContract.NewsLeakPresenter presenter;
    private LeakNewsSubmitFragment submitFragment;
    /**
     * Attached images as MediaItem wrappers that carry upload state; the first image pick replaces
     * this list, and later picks rebuild it in place.
     */
    private ArrayList<MediaItem> images = new ArrayList<>();
    /**
     * Attached videos; cleared and refilled in place, and passed as a whole to presenter uploads
     * and deletes.
     */
    private final ArrayList<MediaItem> videos = new ArrayList<>();
    /**
     * Filled from the "key_reporter_id" argument in onCreate; empty or null selects the general
     * title and hint in setupSwipeBack, and the value is passed to every presenter submit call.
     */
    private String reporterId = "";
    /**
     * Set when the user accepts either cellular warning; nothing in this class sets it back to
     * false, so later uploads and submits on mobile data no longer ask.
     */
    private boolean cellularConfirmed;
    /**
     * True while a picker or the image preview is open; set when they are launched and cleared at
     * the end of onActivityResult and onFragmentResult; submitLeak does nothing while it is set.
     */
    private boolean pickerPending;

    public TextView backButton;

    public TextView titleText;

    public TextView submitButton;

    public FrameLayout rootFrame;

    public EditText titleEdit;

    public EditText contentEdit;

    public ImageView addImageButton;

    public ImageView addVideoButton;

    public LinearLayout emptyLayout;

    public EditText contactEdit;

    public RecyclerView imageList;

    public RecyclerView videoList;

    public TextView counterText;

    public TextView clearButton;

    public LinearLayout toolsLayout;

    public VideoPreviewView videoPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.H1;
    }

    /**
     * Mode 2 shows only the video grid; submitLeak reads mode to choose which list to send, and
     * the images list is left as it is.
     */
    private void showVideoMode() {
        mode = 2;
        imageList.setVisibility(View.GONE);
        videoList.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    private void dialPhone() {
        // ACTION_DIAL only opens the dialer with the number from resources filled in, so no call
        // permission is needed and the user still places the call.
        Uri phoneNumber = Uri.parse("tel:" + getResources().getString(R.string.K2));
        Intent intent = new Intent(Intent.ACTION_DIAL, phoneNumber);
        startActivity(intent);
    }

    /**
     * Title is checked before contact, so when both are empty only the title toast shows; the body
     * text is optional.
     */
    private boolean validateInputs(String title, String contact) {
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(R.string.a3);
            return false;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.showToast(R.string.I2);
            return false;
        }
        return true;
    }

    /**
     * Every video upload passes through here: offline marks the first unfinished video failed and
     * shows a toast; on cellular without consent the upload warning appears instead, and its
     * confirm button calls back here with cellularConfirmed set; otherwise the presenter uploads
     * the list.
     */
    private void uploadMedia(ArrayList<MediaItem> mediaItems) {
        if (App.isNetConnected()) {
            if (App.is4GConnected() && !cellularConfirmed) {
                showCellularUploadWarning();
            } else {
                presenter.uploadMediaItems(mediaItems);
            }
        } else {
            markFailedUploads();
            ToastUtil.showToast(R.string.k4);
        }
    }

    /**
     * Uses the same rule as validateInputs, so the button is enabled exactly when a submit would
     * pass validation; called after every text change through updateCounter.
     */
    private void updateSubmitState() {
        String title = titleEdit.getText().toString();
        String contact = contactEdit.getText().toString();
        boolean enabled = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(contact);
        submitButton.setEnabled(enabled);
    }

    private void handleSwipeBack(SwipeBackLayout swipeBackLayout) {
        // With unsaved input the swipe is cancelled, so the page stays put while the discard
        // dialog asks; with nothing entered the swipe goes through.
        if (hasUnsavedContent()) {
            swipeBackLayout.cancelSwipe();
            showDiscardFragment();
        }
    }

    /**
     * Any typed text or any attached media counts, whatever the mode; the back button, back press
     * and swipe all use this to decide whether to ask before leaving.
     */
    private boolean hasUnsavedContent() {
        return !TextUtils.isEmpty(titleEdit.getText().toString())
                || !TextUtils.isEmpty(contentEdit.getText().toString())
                || !TextUtils.isEmpty(contactEdit.getText().toString())
                || !videos.isEmpty()
                || !images.isEmpty();
    }

    /**
     * Checks run in order: picker open, offline, cellular consent for media, then field
     * validation; only after all of them pass does anything reach the presenter.
     */
    private void submitLeak() {
        if (pickerPending) {
            return;
        }
        if (!App.isNetConnected()) {
            ToastUtil.showToast(R.string.k4);
            return;
        }

        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        String contact = contactEdit.getText().toString();

        // Media only counts for the active mode, so leftover images while in video mode do not
        // trigger the warning, and text-only tips submit on cellular without asking.
        boolean hasMedia = (mode == 1 && !images.isEmpty()) || (mode == 2 && !videos.isEmpty());
        if (hasMedia && App.is4GConnected() && !cellularConfirmed) {
            showCellularSubmitWarning();
            return;
        }

        if (!validateInputs(title, contact)) {
            return;
        }

        // Saved before sending so setupSwipeBack can prefill the contact field next time.
        AppPrefs.setUserLeakConcat(contact);
        // A contact that is not a mobile number is sent as a WeChat id
        String mobile = "";
        String wechat = "";
        // For example "13812345678" goes out as mobile with wechat empty, while "abc_123" goes out
        // as wechat with mobile empty.
        if (isValidMobile(contact)) {
            mobile = contact;
        } else {
            wechat = contact;
        }

        // Mode picks the presenter call; an empty list in media mode drops back to mode 0 and a
        // text-only submit instead of sending an empty media list.
        switch (mode) {
            case 0:
                presenter.submitTextFeedback(title, content, mobile, reporterId, wechat);
                break;
            case 1:
                if (images.isEmpty()) {
                    mode = 0;
                    presenter.submitTextFeedback(title, content, mobile, reporterId, wechat);
                } else {
                    presenter.submitMediaFeedback(title, content, mobile, reporterId, wechat, images);
                }
                break;
            case 2:
                if (videos.isEmpty()) {
                    mode = 0;
                    presenter.submitTextFeedback(title, content, mobile, reporterId, wechat);
                } else {
                    presenter.submitVideoFeedback(title, content, mobile, reporterId, wechat, videos);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts the submit dialog, if shown, into state 2 (the same code onSubmitError uses), then
     * stopUpload drops presenter subscriptions, cancels the upload and marks the first unfinished
     * video failed.
     */
    private void cancelSubmit() {
        if (submitFragment != null && submitFragment.isAdded()) {
            submitFragment.updateProgressAndState(0.0F, 2);
        }
        stopUpload();
    }

    /**
     * Trims, then requires one of the listed three-digit prefixes followed by exactly eight
     * digits, eleven digits in all: "13812345678" matches through prefix 138, while the ten-digit
     * "1381234567" does not; null or "" returns false before the pattern is compiled.
     */
    public static boolean isValidMobile(String mobiles) {
        if (mobiles == null || "".equals(mobiles)) {
            return false;
        }
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
        Matcher m = p.matcher(mobiles.trim());
        return m.matches();
    }

    /**
     * Requires a letter followed by 5 to 19 letters, digits, hyphens or underscores, so 6 to 20
     * characters after trimming: "a12345" matches, "1abcde" does not.
     */
    public static boolean isValidWeChat(String wechat) {
        if (wechat == null || "".equals(wechat)) {
            return false;
        }
        Pattern p = Pattern.compile("^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}+$");
        Matcher m = p.matcher(wechat.trim());
        return m.matches();
    }

    private void onCancelSubmitClick(Dialog dialog, View v) {
        dialog.dismiss();
        cancelSubmit();
    }

    /**
     * Consent is recorded before submitLeak runs again from the top, so every earlier check
     * repeats and the cellular check now passes.
     */
    private void onConfirmSubmitClick(Dialog dialog, View v) {
        dialog.dismiss();
        cellularConfirmed = true;
        submitAfterConfirm();
    }

    /**
     * Shared path for the cellular confirm button and SubmitErrorRetryEvent.
     */
    private void submitAfterConfirm() {
        submitLeak();
    }

    /**
     * Confirming restarts the upload of the whole video list; items already completed are passed
     * along with the rest.
     */
    private void onConfirmUploadClick(Dialog dialog, View v) {
        dialog.dismiss();
        cellularConfirmed = true;
        uploadMedia(videos);
    }

    /**
     * Declining cancels the presenter upload and marks the first unfinished video failed, so the
     * user can start it again later through MediaRetryEvent.
     */
    private void onDiscardUploadClick(Dialog dialog, View v) {
        dialog.dismiss();
        resetUpload();
    }

    /**
     * Only reached for videos not in WAIT state, which handleDeleteEvent sends through
     * showDeleteDialog first.
     */
    private void onDeleteItemClick(Dialog dialog, MediaItem item, View v) {
        dialog.dismiss();
        removeVideoItem(item);
    }

    /**
     * Intent extras become the fragment arguments, which onCreate reads for the reporter id.
     */
    public static NewsLeakFragment newInstance(Intent intent) {
        Bundle extras = intent.getExtras();
        NewsLeakFragment fragment = new NewsLeakFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * On grant, the current selection goes to the picker so it opens with those images already
     * chosen, with 10 passed as the count; on denial, permanent denial shows a dialog from UiUtils
     * and any other denial shows a toast.
     */
    private void onImagePermissionResult(Boolean granted) {
        if (granted) {
            ArrayList<ImageItem> imageItems = new ArrayList<>(images.size());
            for (MediaItem i : images) {
                imageItems.add(i.imageItem);
            }
            PageJumper.pickImage(this, REQUEST_IMAGE_PICK, imageItems, 10);
            pickerPending = true;
        } else if (PermissionUtils.hasPermanentlyDenied(appContext, PermissionHelper.getStorageOrMediaPermissions())) {
            UiUtils.showSimpleContextDialog(appContext);
        } else {
            ToastUtil.showToast(R.string.I3);
        }
    }

    /**
     * Same flow as the image case, with the current VideoItems passed to the video picker.
     */
    private void onVideoPermissionResult(Boolean granted) {
        if (granted) {
            ArrayList<VideoItem> videoItems = new ArrayList<>(videos.size());
            for (MediaItem i : videos) {
                videoItems.add(i.videoItem);
            }
            PageJumper.pickVideo(this, REQUEST_VIDEO_PICK, videoItems, 10);
            pickerPending = true;
        } else if (PermissionUtils.hasPermanentlyDenied(appContext, PermissionHelper.getStorageOrMediaPermissions())) {
            UiUtils.showSimpleContextDialog(appContext);
        } else {
            ToastUtil.showToast(R.string.I3);
        }
    }

    @SuppressLint("CheckResult")
    private void requestImagePermission() {
        // The request is asynchronous; the result comes back through onImagePermissionResult.
        PermissionHelper.requestPermissions(mActivity, "3", this::onImagePermissionResult);
    }

    @SuppressLint("CheckResult")
    public void requestVideoPermission() {
        PermissionHelper.requestPermissions(mActivity, "3", this::onVideoPermissionResult);
    }

    /**
     * Only the first video that is not COMPLETED is marked, and only its row is refreshed: for
     * [COMPLETED, UPLOADING, WAIT] index 1 becomes FAIL and onItemChanged(1) runs, while index 2
     * stays WAIT.
     */
    private void markFailedUploads() {
        int position = -1;
        for (MediaItem item : videos) {
            if (item.uploadState != UploadState.COMPLETED) {
                item.uploadState = UploadState.FAIL;
                position = videos.indexOf(item);
                break;
            }
        }
        if (position != -1) {
            onItemChanged(position);
        }
    }

    /**
     * Differs from resetUpload only in first unsubscribing the presenter, which also stops submit
     * progress callbacks.
     */
    private void stopUpload() {
        presenter.unSubscribe();
        resetUpload();
    }

    private void resetUpload() {
        presenter.cancelUpload();
        markFailedUploads();
    }

    private int getMaxCount(EditText editText) {
        // Reads the limit that setMaxEmsTag stored and unboxes it to int, so setMaxEmsTag must
        // have run for this EditText before its text watcher fires.
        return (int) editText.getTag(R.id.Vg);
    }

    /**
     * The tools row shows only while this field has focus, and the clear button only for the
     * content field.
     */
    private void refreshEditState(EditText editText) {
        updateCounter(editText);
        toolsLayout.setVisibility(editText.hasFocus() ? View.VISIBLE : View.GONE);
        clearButton.setVisibility(editText == contentEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * With 12 characters in a field whose limit is 30, string v2 is formatted with 12 and 30; the
     * submit button state is refreshed on the same pass.
     */
    private void updateCounter(EditText editText) {
        int currentCount = editText.length();
        int maxCount = NewsLeakFragment.this.getMaxCount(editText);
        counterText.setText(appContext.getString(R.string.v2, currentCount, maxCount));
        updateSubmitState();
    }

    private void onImageAddClick(View v) {
        // Both add buttons share onMediaAddClick, which branches on the view id.
        onMediaAddClick(v);
    }

    private void onVideoAddClick(View v) {
        onMediaAddClick(v);
    }

    private void onClearViewClick(View v) {
        // The clear button does not erase text: it routes to onRootClick, which hides the tools
        // row, clears focus and hides the keyboard.
        onRootClick(v);
    }

    /**
     * The adapter changes only if the item was actually in the list, and presenter.deleteMediaItem
     * runs only for COMPLETED uploads; an empty list switches to text mode even if it was already
     * empty.
     */
    private void removeImageItem(MediaItem imageItem) {
        if (!images.isEmpty()) {
            if (images.remove(imageItem)) {
                imageAdapter.removeItem(imageItem);
            }
            if (imageItem.uploadState == UploadState.COMPLETED) {
                presenter.deleteMediaItem(imageItem);
            }
        }
        if (images.isEmpty()) {
            showTextMode();
        }
    }

    /**
     * Removing a failed or uploading video restarts the upload for the remaining ones;
     * presenter.deleteMediaItem runs whatever the item's state was.
     */
    private void removeVideoItem(MediaItem videoItem) {
        if (!videos.isEmpty()) {
            videos.remove(videoItem);
            // Remove from adapter
            videoAdapter.removeItem(videoItem);
            if (videoItem.uploadState == UploadState.FAIL ||
                    videoItem.uploadState == UploadState.UPLOADING) {
                uploadMedia(videos);
            }
            presenter.deleteMediaItem(videoItem);
        }
        if (videos.isEmpty()) {
            showTextMode();
        }
    }

    private void showCellularSubmitWarning() {
        // All three dialogs share layout z0, with Nb as the confirm button and V0 as the other
        // button; touches outside are ignored, so only the buttons or back can close it, and back
        // behaves like the cancel button by calling cancelSubmit.
        Dialog dialog = new CompatDialog(this.appContext, R.style.l);
        dialog.setContentView(R.layout.z0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.Nb).setOnClickListener(view -> onConfirmSubmitClick(dialog, view));
        dialog.findViewById(R.id.V0).setOnClickListener(view -> onCancelSubmitClick(dialog, view));
        dialog.setOnCancelListener(di -> onDialogCancel(di));
        TextView content = (TextView) dialog.findViewById(R.id.S);
        TextView title = (TextView) dialog.findViewById(R.id.R);
        TextView actionText = (TextView) dialog.findViewById(R.id.Nb);
        actionText.setText(getString(R.string.W0));
        content.setVisibility(View.GONE);
        title.setText(getString(R.string.Y6));
        title.setTextColor(getColorValue(R.color.X0));
        dialog.show();
    }

    private void onDialogCancel(DialogInterface dialog) {
        cancelSubmit();
    }

    private void showCellularUploadWarning() {
        // Unlike the submit warning, cancelling with back is ignored here, so no upload starts and
        // upload states stay as they were.
        Dialog dialog = new CompatDialog(this.appContext, R.style.l);
        dialog.setContentView(R.layout.z0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.Nb).setOnClickListener(view -> onConfirmUploadClick(dialog, view));
        dialog.findViewById(R.id.V0).setOnClickListener(view -> onDiscardUploadClick(dialog, view));
        dialog.setOnCancelListener(di -> ignoreCancel(di));
        TextView content = (TextView) dialog.findViewById(R.id.S);
        TextView title = (TextView) dialog.findViewById(R.id.R);
        TextView actionText = (TextView) dialog.findViewById(R.id.Nb);
        actionText.setText(getString(R.string.W0));
        content.setVisibility(View.GONE);
        title.setText(getString(R.string.Y6));
        title.setTextColor(getColorValue(R.color.X0));
        dialog.show();
    }

    private static void ignoreCancel(DialogInterface dialog) {
        // no-op
    }

    /**
     * onKeep closes the page; onCancel does nothing, so the form stays as it was.
     */
    private void showDiscardFragment() {
        LeakNewsDiscardFragment fragment = new LeakNewsDiscardFragment();
        fragment.setDiscardCallback(new LeakNewsDiscardFragment.EmptyDiscardCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onKeep() {
                finishSelf();
            }
        });
        fragment.show(getChildFragmentManager(), LeakNewsDiscardFragment.class.getSimpleName());
    }

    /**
     * The title string depends on whether the video finished uploading (X6) or not (W6).
     */
    private void showDeleteDialog(MediaItem videoItem) {
        Dialog dialog = new CompatDialog(this.appContext, R.style.l);
        dialog.setContentView(R.layout.z0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.Nb).setOnClickListener(view -> onDeleteItemClick(dialog, videoItem, view));
        dialog.findViewById(R.id.V0).setOnClickListener(view -> dismissDialog(dialog, view));
        TextView content = (TextView) dialog.findViewById(R.id.S);
        TextView title = (TextView) dialog.findViewById(R.id.R);
        TextView actionText = (TextView) dialog.findViewById(R.id.Nb);
        actionText.setText(getString(R.string.W0));
        content.setVisibility(View.GONE);
        title.setText(getString(videoItem.uploadState == UploadState.COMPLETED ? R.string.X6 : R.string.W6));
        title.setTextColor(getColorValue(R.color.X0));
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Mode 0 shows the empty placeholder instead of either grid; called when the list in use
     * becomes empty.
     */
    private void showTextMode() {
        mode = 0;
        imageList.setVisibility(View.GONE);
        videoList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindViews(View rootView) {
        // Click handlers go through small private wrappers that forward to the public handlers.
        super.bindViews(rootView);
        backButton = rootView.findViewById(R.id.Lh);
        titleText = rootView.findViewById(R.id.ai);
        submitButton = rootView.findViewById(R.id.Zh);
        rootFrame = rootView.findViewById(R.id.Qh);
        titleEdit = rootView.findViewById(R.id.a9);
        contentEdit = rootView.findViewById(R.id.X8);
        addImageButton = rootView.findViewById(R.id.w1);
        addVideoButton = rootView.findViewById(R.id.y1);
        emptyLayout = rootView.findViewById(R.id.x1);
        contactEdit = rootView.findViewById(R.id.W8);
        imageList = rootView.findViewById(R.id.t6);
        videoList = rootView.findViewById(R.id.hl);
        counterText = rootView.findViewById(R.id.R2);
        clearButton = rootView.findViewById(R.id.y2);
        toolsLayout = rootView.findViewById(R.id.Z6);
        videoPreview = rootView.findViewById(R.id.Z8);
        backButton.setOnClickListener(view -> onBackViewClick(view));
        submitButton.setOnClickListener(view -> onSubmitViewClick(view));
        addImageButton.setOnClickListener(view -> onImageAddClick(view));
        addVideoButton.setOnClickListener(view -> onVideoAddClick(view));
        clearButton.setOnClickListener(view -> onClearViewClick(view));
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each fragment starts in text mode; media modes are only entered from picker results.
        mode = 0;
    }

    public void onBackClick(View view) {
        if (hasUnsavedContent()) {
            showDiscardFragment();
        } else {
            finishSelf();
        }
    }

    public void handleSubmitClick(View view) {
        // ClickThrottle, keyed by view id, drops rapid repeat taps so one tap cannot submit twice.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        submitLeak();
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {
        // Reacts only to a switch to mobile data without consent: with no submit dialog and a
        // running video upload, it resets the upload and shows the upload warning; with a submit
        // dialog that is uploading, it stops the submit and shows the submit warning.
        if (type == NetUtils.NetType.MOBILE) {
            if (submitFragment == null || !submitFragment.isAdded()) {
                if (mode == 2 && !cellularConfirmed) {
                    if (presenter.isUploading()) {
                        resetUpload();
                        showCellularUploadWarning();
                    }
                }
            } else if (submitFragment.isUploading() && !cellularConfirmed) {
                stopUpload();
                showCellularSubmitWarning();
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Paired with the unregister in onSupportInvisible, so adapter and dialog events are only
        // handled while this page is visible.
        EventBus.getDefault().register(this);
    }

    /**
     * Add image or video click
     */
    public void onMediaAddClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }

        int id = view.getId();
        if (id == R.id.w1) {
            requestImagePermission();
        } else if (id == R.id.y1) {
            requestVideoPermission();
        }
    }

    public void onRootClick(View view) {
        // Hides the tools row directly because clearing focus may not trigger a focus change
        // callback if no field was focused.
        toolsLayout.setVisibility(View.GONE);
        titleEdit.clearFocus();
        contentEdit.clearFocus();
        contactEdit.clearFocus();
        hideSoftInput();
    }

    @Override
    protected void initImmersionBar() {
        if (null == immersionBar) return;
        // keyboardEnable together with the listener makes onKeyboardChange fire when the keyboard
        // shows or hides.
        immersionBar.titleBar(rootFrame).statusBarDarkFont(true, 1.0f).keyboardEnable(true).init();
        immersionBar.setOnKeyboardListener(this);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Handles the image preview result: an empty or missing list clears all images and returns
        // to text mode.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_PREVIEW) {
                ArrayList<ImageItem> images = data.getParcelableArrayList("KEY_IMAGE_PICKER_DATA");
                if (images == null || images.isEmpty()) {
                    this.images.clear();
                    imageAdapter.setItems(this.images);
                    showTextMode();
                } else {
                    // Equal sizes mean nothing was removed, so the list stays as it is. Otherwise,
                    // for images A, B, C and a returned A, C, temp becomes [A, C] with their
                    // upload state kept; each returned entry is removed once matched, so duplicate
                    // paths pair up one to one.
                    if (images.size() != this.images.size()) {
                        ArrayList<MediaItem> temp = new ArrayList<>();
                        for (MediaItem item : this.images) {
                            for (ImageItem imageItem : images) {
                                if (TextUtils.equals(item.path, imageItem.path)) {
                                    temp.add(item);
                                    images.remove(imageItem);
                                    break;
                                }
                            }
                        }
                        this.images.clear();
                        this.images.addAll(temp);
                        imageAdapter.setItems(this.images);
                    }
                }
            }
        }
        // Cleared for every result, cancelled ones included, so submitLeak is not blocked after
        // the preview closes.
        pickerPending = false;
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        // Observer registered here and removed in onDestroyView.
        NetStateReceiver.addObserver(this);
        contactEdit.setText(AppPrefs.getUserLeakConcat());
        imageList.setNestedScrollingEnabled(false);
        videoList.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) imageList.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) videoList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Both grids use four columns.
        imageList.setLayoutManager(new GridLayoutManager(imageList.getContext(), 4));
        videoList.setLayoutManager(new GridLayoutManager(videoList.getContext(), 4));
        // Limits are stored as tags before the text watchers below are attached, since
        // updateCounter reads them.
        setMaxEmsTag(titleEdit);
        setMaxEmsTag(contentEdit);
        setMaxEmsTag(contactEdit);

        // The maxEms set in the layout doubles as the character limit for each field.
        MaxLengthFilter.applyMaxLength(titleEdit, titleEdit.getMaxEms());
        MaxLengthFilter.applyMaxLength(contentEdit, contentEdit.getMaxEms());
        MaxLengthFilter.applyMaxLength(contactEdit, contactEdit.getMaxEms());

        titleEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                NewsLeakFragment.this.updateCounter(titleEdit);
            }
        });
        titleEdit.setOnFocusChangeListener((view, hasFocus) -> onTitleFocusChange(view, hasFocus));
        contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                NewsLeakFragment.this.updateCounter(contentEdit);
            }
        });
        contentEdit.setOnFocusChangeListener((view, hasFocus) -> onContentFocusChange(view, hasFocus));
        contactEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                NewsLeakFragment.this.updateCounter(contactEdit);
            }
        });
        contactEdit.setOnFocusChangeListener((view, hasFocus) -> onContactFocusChange(view, hasFocus));
        // TextUtils.isEmpty also treats null as empty, which covers a missing argument.
        if (TextUtils.isEmpty(reporterId)) {
            titleText.setText(R.string.Z2);
            contentEdit.setHint(R.string.O2);
        } else {
            titleText.setText(R.string.O0);
            contentEdit.setHint(R.string.X2);
        }
    }

    private void setMaxEmsTag(EditText editText) {
        editText.setTag(R.id.Vg, editText.getMaxEms());
    }

    private void onTitleFocusChange(View view, boolean hasFocus) {
        refreshEditState(titleEdit);
    }

    private void onContentFocusChange(View view, boolean hasFocus) {
        refreshEditState(contentEdit);
    }

    private void onContactFocusChange(View view, boolean hasFocus) {
        refreshEditState(contactEdit);
    }

    @Override
    public void onUploadProgress(float progress) {
        // State 1 with the current progress; relies on onSubmitProgress having created
        // submitFragment.
        submitFragment.updateProgressAndState(progress, 1);
    }

    @Subscribe
    public void handleSubmitSuccessEndEvent(ResubmitEvent event) {
        // A ResubmitEvent closes the submit dialog and then the page.
        submitFragment.dismissNowAllowingStateLoss();
        finishSelf();
    }

    private void showImageMode() {
        mode = 1;
        imageList.setVisibility(View.VISIBLE);
        videoList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemChanged(int position) {
        // Only the video grid is refreshed; the null check covers calls from markFailedUploads
        // before any video adapter exists.
        if (videoAdapter != null) {
            videoAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSubmitSuccess() {
        // State 3 with zero progress; the page itself closes later, when the ResubmitEvent
        // arrives.
        submitFragment.updateProgressAndState(0.0F, 3);
    }

    @Override
    public void onSubmitProgress(float progress) {
        // The submit dialog is created on the first progress callback only; later calls do not
        // update it here.
        if (submitFragment == null || !submitFragment.isAdded()) {
            submitFragment = LeakNewsSubmitFragment.newInstanceWithProgress(progress);
            submitFragment.show(getChildFragmentManager(), LeakNewsSubmitFragment.class.getSimpleName());
        }
    }

    @Override
    public void onSubmitError(ApiException e) {
        submitFragment.updateProgressAndState(0.0F, 2);
        // API errors show the server message; other failures show the generic string j4.
        ToastUtil.showToastMessage(e.isApi() ? e.getMessage() : getString(R.string.j4));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Merges the picker result in picker order while keeping existing MediaItems for paths
            // still chosen: with current [A completed, B] and a returned [B, D], temp becomes [B,
            // new D] and A drops out of the list.
            if (requestCode == REQUEST_IMAGE_PICK) {
                ArrayList<ImageItem> images = data.getParcelableArrayListExtra("KEY_IMAGE_PICKER_DATA");
                if (images != null && !images.isEmpty()) {
                    showImageMode();
                    // The first pick wraps every item with fromImages and creates the adapter;
                    // later picks go through the merge.
                    if (imageAdapter == null) {
                        this.images = MediaItem.fromImages(images);
                        imageAdapter = new ImageLeakAdapter(this.images);
                        imageList.setAdapter(imageAdapter);
                    } else {
                        ArrayList<MediaItem> temp = new ArrayList<>();
                        for (ImageItem item : images) {
                            boolean added = false;
                            for (MediaItem mediaItem : this.images) {
                                if (TextUtils.equals(mediaItem.path, item.path)) {
                                    temp.add(mediaItem);
                                    // Removing the matched item means a path that appears twice in
                                    // the picker result pairs with at most one existing item.
                                    this.images.remove(mediaItem);
                                    added = true;
                                    break;
                                }
                            }
                            if (!added) {
                                temp.add(MediaItem.fromImage(item));
                            }
                        }
                        this.images.clear();
                        this.images.addAll(temp);
                        imageAdapter.setItems(this.images);
                    }
                }
            } else if (requestCode == REQUEST_VIDEO_PICK) {
                // Videos match through VideoItem.equals rather than path, so upload state carries
                // over for videos chosen again.
                ArrayList<VideoItem> videos = data.getParcelableArrayListExtra("KEY_VIDEO_PICKER_DATA");
                if (videos != null && !videos.isEmpty()) {
                    showVideoMode();
                    ArrayList<MediaItem> temp = new ArrayList<>();
                    for (VideoItem item : videos) {
                        boolean added = false;
                        for (MediaItem mediaItem : this.videos) {
                            if (item.equals(mediaItem.videoItem)) {
                                temp.add(mediaItem);
                                this.videos.remove(mediaItem);
                                added = true;
                                break;
                            }
                        }
                        if (!added) {
                            temp.add(MediaItem.fromVideo(item));
                        }
                    }
                    this.videos.clear();
                    this.videos.addAll(temp);
                    if (videoAdapter == null) {
                        videoAdapter = new VideoLeakAdapter(this.videos);
                        videoList.setAdapter(videoAdapter);
                    } else {
                        videoAdapter.setItems(this.videos);
                    }
                    // Uploads the merged list after a 300 ms delay through uploadMedia, so the
                    // connection and cellular checks apply.
                    postDelayedIfAdded(this::retryVideoUpload, 300L);
                }
            }
        }
        // Cleared for every request code and result code, so a cancelled picker does not leave
        // submitLeak blocked.
        pickerPending = false;
    }

    private void retryVideoUpload() {
        uploadMedia(videos);
    }

    @Override
    public boolean onBackPressedSupport() {
        // A playing video or an open preview takes the back press first; the form is only left on
        // a later press.
        if (PlayerUtils.releaseAnyVideo(appContext) || videoPreview.hide()) {
            return true;
        }
        if (hasUnsavedContent()) {
            showDiscardFragment();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists, since later lifecycle steps and
        // callbacks use it.
        presenter = new NewsLeakPresenterImpl(this, appContext);
        reporterId = getArguments().getString("key_reporter_id");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
        // When the submit dialog is in its error state, uploaded videos are kept; otherwise the
        // running upload is cancelled and the presenter is asked to delete every video.
        if (submitFragment == null || !submitFragment.isErrorState()) {
            presenter.cancelUpload();
            presenter.deleteMediaItems(videos);
        }
        NetStateReceiver.removeObserver(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleAddEvent(AddMediaEvent event) {
        // Type 1 and 2 reuse the real add buttons so their ids pass the checks in onMediaAddClick,
        // and the click throttle applies as well.
        switch (event.type) {
            case 1:
                onMediaAddClick(addImageButton);
                break;
            case 2:
                onMediaAddClick(addVideoButton);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void handleDeleteEvent(MediaDeleteEvent event) {
        MediaItem item = event.item;
        // Images are removed at once; videos still in WAIT are removed at once, and any other
        // video needs confirmation first.
        switch (event.action) {
            case 1:
                removeImageItem(item);
                break;
            case 2:
                if (item.uploadState == UploadState.WAIT) {
                    removeVideoItem(item);
                } else {
                    showDeleteDialog(item);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void handlePreviewEvent(MediaPreviewEvent event) {
        switch (event.action) {
            case 1:
                // The preview opens at the tapped image's index; pickerPending blocks submits
                // until onFragmentResult runs.
                if (!images.isEmpty()) {
                    ArrayList<ImageItem> imageItems = new ArrayList<>(images.size());
                    for (MediaItem i : images) {
                        imageItems.add(i.imageItem);
                    }
                    startForResult(ImagePreviewFragment.newInstance(images.indexOf(event.item), imageItems), REQUEST_IMAGE_PREVIEW);
                    pickerPending = true;
                }
                break;
            case 2:
                // Videos preview inline in videoPreview, anchored to the tapped view; back press
                // hides it.
                videoPreview.show(event.view, event.item.videoItem);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSwipe(int swipeState, SwipeBackLayout swipeBackLayout) {
        // Only swipe state 1 is acted on; other states are ignored.
        if (swipeState == 1) {
            handleSwipeBack(swipeBackLayout);
        }
    }

    @Subscribe
    public void onRetryUploadMediaItemEvent(MediaRetryEvent event) {
        // A retry request uploads the whole video list again through uploadMedia.
        uploadMedia(videos);
    }

    @Subscribe
    public void handleSubmitDoingCancelEvent(CancelUploadEvent event) {
        // Stops presenter callbacks before dismissing, so no progress reaches the dialog once it
        // is gone.
        presenter.unSubscribe();
        submitFragment.dismiss();
    }

    @Subscribe
    public void handleSubmitErrorRetryEvent(SubmitErrorRetryEvent event) {
        // Retries the submit from the top, with all checks in submitLeak.
        submitAfterConfirm();
    }

    @Subscribe
    public void handleSubmitErrorCancelEvent(RetryUploadEvent event) {
        // Dismisses the dialog with state loss allowed; the form and its uploads are left as they
        // are.
        submitFragment.dismissNowAllowingStateLoss();
    }

    @Override
    public void onNetDisconnected() {
        // The 500 ms wait and the recheck ignore brief drops. If still offline: in video mode with
        // no submit dialog the upload is reset; with an uploading submit dialog the submit is
        // cancelled; the toast shows once, and only if one of these cases ran.
        postDelayedIfAdded(new Runnable() {
            @Override
            public void run() {
                if (!App.isNetConnected()) {
                    boolean toast = false;
                    if (submitFragment == null || !submitFragment.isAdded()) {
                        if (mode == 2) {
                            resetUpload();
                            toast = true;
                        }
                    } else if (submitFragment.isUploading()) {
                        cancelSubmit();
                        toast = true;
                    }
                    if (toast) {
                        ToastUtil.showToast(R.string.k4);
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
        // Collapse the edit tools once the keyboard is hidden
        if (!isPopup) {
            // performClick routes through onClearViewClick to onRootClick, which also clears focus
            // and hides the keyboard.
            clearButton.performClick();
        }
    }

    private void onBackViewClick(View view) {
        onBackClick(view);
    }

    private void onSubmitViewClick(View view) {
        handleSubmitClick(view);
    }
}
