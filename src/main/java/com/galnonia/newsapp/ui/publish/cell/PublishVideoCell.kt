/*
 * Runs the video part of the publish screen. A picked video arrives as a VideoPathEvent: its
 * thumbnail is shown and the file is uploaded through VideoUploader. A cover chosen in
 * ImagePickerActivity is uploaded on its own through OssUploader. Upload callbacks store their
 * results in videoInfo and coverInfo and set two state codes; the CellChecker methods read these
 * to allow or hold back submission, and submit copies them into the "video" parameter. init must
 * run first to attach the listener, clear state and wire the clicks, and clear releases the
 * subscriptions and cancels the uploader.
 */
package com.galnonia.newsapp.ui.publish.cell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap

import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.PermissionUtils

import com.bumptech.glide.Glide

import com.galnonia.newsapp.body.PictureExtraInfo
import com.galnonia.newsapp.body.UploadVideoParam
import com.galnonia.newsapp.body.VideoExtraInfo
import com.galnonia.newsapp.bean.VideoPathEvent
import com.galnonia.newsapp.databinding.ActivityPublishBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem
import com.galnonia.newsapp.lib.mediapicker.ui.ImagePickerActivity
import com.galnonia.newsapp.ui.publish.OssUploader
import com.galnonia.newsapp.ui.publish.PublishActivity
import com.galnonia.newsapp.ui.publish.PublishPresenter
import com.galnonia.newsapp.ui.publish.PublishVideoPickerActivity
import com.galnonia.newsapp.ui.publish.VideoUploader
import com.galnonia.newsapp.ui.publish.dialog.SubmitDialogFragment
import com.galnonia.newsapp.ui.publish.dialog.VideoPreviewDialogFragment
import com.galnonia.newsapp.ui.publish.view.progress.PublishProgressController
import com.galnonia.newsapp.util.PermissionHelper

import upload.UploadStateEvent
import upload.UploadStateManager

import event.Event

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import state.SelectCoverState

/**
 * 发布页视频模块：选择视频、上传视频与封面，并在提交时填充视频参数。
 */
class PublishVideoCell(rootView: ActivityPublishBinding) : PublishContract,
    VideoUploader.UploadListener, OssUploader.UploadListener, CellChecker,
    SubmitDialogFragment.OnSubmitListener {

    var binding: ActivityPublishBinding = rootView
    /**
     * Resolved on first use from the binding's root view; later casts to Activity,
     * AppCompatActivity and PublishActivity rely on this being the hosting activity.
     */
    private val context: Context by lazy { binding.root.context }
    private val disposables = CompositeDisposable()
    private val presenter by lazy { VideoUploader() }
    private val uploadManager by lazy { UploadStateManager(binding) }
    private val progressView by lazy { PublishProgressController(binding) }

    private var videoInfo: VideoExtraInfo? = null
    private var coverInfo: PictureExtraInfo? = null

    // 上传状态：0 上传中，1 成功，2 失败
    private var videoUploadState = 0
    /**
     * resetState also sets both codes to 0, so 0 means "no file yet" as well as "uploading".
     */
    private var coverUploadState = 0

    /**
     * Non-null only while a dialog opened by isSelected is alive; onDismissed clears it, and the
     * video callbacks use it to forward progress or close it.
     */
    private var submitDialog: SubmitDialogFragment? = null
    private var pendingSubmit = false

    private fun registerPresenter() {
        presenter.setListener(this)
    }

    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    private fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectVideo(event: VideoPathEvent) {
        // The info must have a path, a name and a uri before anything is shown or uploaded;
        // otherwise only a toast appears.
        if (event.info.path.isNullOrEmpty() || event.info.name.isNullOrEmpty() || event.info.uri == null) {
            ToastUtil.show("数据异常")
            return
        }
        PublishContract.selectedForVideo()
        // Only the local thumbnail is shown here; no cover upload starts, so coverUploadState
        // stays 0 until a cover is picked through editCover.
        showCover(BitmapFactory.decodeFile(event.info.thumbPath))
        startVideoUpload(event)
    }

    private fun startVideoUpload(event: VideoPathEvent) {
        val param = UploadVideoParam(
            event.info.path, event.info.uri!!,
            event.info.mimeType!!, event.info.width, event.info.height,
            event.info.duration, event.info.size
        )
        // Reset before each upload so a success or failure from an earlier video is not read as
        // this one's result.
        videoUploadState = 0
        presenter.upload(param)
    }

    fun onCoverImagePicked(result: ArrayList<ImageItem>) {
        // Only the first picked item is used, in line with the picker limit of 1 set in
        // onEditCoverClick.
        binding.videoCover.setImageURI(result[0].uri)
        uploadCover(result[0].uri, result[0].width, result[0].height)
    }

    private fun uploadCover(uri: Uri, width: Int, height: Int) {
        coverUploadState = 0
        OssUploader.uploadImage(uri, width, height, this)
    }

    // region 视图交互

    private fun bindClickListeners() {
        binding.video.setOnClickListener { requestVideoPermission(it) }
        binding.videoCoverClose.setOnClickListener { onCoverCloseClick(it) }
        binding.previewVideo.setOnClickListener { onPreviewVideoClick(it) }
        binding.editCover.setOnClickListener { onEditCoverClick(it) }
    }

    private fun requestVideoPermission(view: View) {
        PermissionHelper.requestPermissions(context as Activity, "3") { granted ->
            onVideoPermissionResult(granted)
        }
    }

    private fun onVideoPermissionResult(granted: Boolean) {
        if (granted) {
            // The picker is started with a limit of 1, so at most one video can be chosen.
            context.startActivity(Intent(context, PublishVideoPickerActivity::class.java)
                .putExtra("KEY_VIDEO_PICKER_LIMIT", 1))
        } else {
            // If denial is permanent, asking again cannot help, so a dialog offers the system
            // settings; otherwise a toast is shown.
            if (PermissionUtils.hasPermanentlyDenied(context, *PermissionHelper.getStorageOrMediaPermissions())) {
                AlertDialog.Builder(context)
                    .setTitle("无法访问您的相册")
                    .setMessage("请前往系统设置打开读取手机存储权限")
                    .setPositiveButton("设置") { _, _ -> openAppSettings() }
                    .setNegativeButton("取消", null)
                    .show()
            } else {
                ToastUtil.show("无法访问您的相册")
            }
        }
    }

    private fun openAppSettings() {
        AppContext.openAppSettings(AppContext.getApp())
    }

    private fun onCoverCloseClick(view: View) {
        presenter.cancelUpload()
        resetState()
    }

    private fun onPreviewVideoClick(view: View) {
        val manager = (context as AppCompatActivity).supportFragmentManager
        // Before the video upload succeeds videoInfo is null, so an empty string is passed.
        VideoPreviewDialogFragment.newInstance(videoInfo?.fileUrl ?: "").showIn(manager)
    }

    private fun onEditCoverClick(view: View) {
        // Repeated fast taps are ignored, so only one picker opens.
        if (ClickThrottle.isFastClick(view)) return
        val activity = context as PublishActivity
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("KEY_IMAGE_PICKER_LIMIT", 1)
        intent.putExtra("KEY_IMAGE_PICKER_CAN_EDITE_ALREADY", false)
        // Request code 100 identifies this cover pick when the activity gets its result.
        activity.startActivityForResult(intent, 100)
    }

    /** 显示视频封面，并展示上传状态视图。 */
    private fun showCover(cover: Any) {
        Glide.with(binding.videoCover).load(cover).into(binding.videoCover)
        uploadManager.bind(UploadStateEvent())
        uploadManager.show()
        notifyPublishState(true)
    }

    private fun resetState() {
        videoUploadState = 0
        coverUploadState = 0
        presenter.cancelUpload()
        binding.videoCover.setImageBitmap(null)
        uploadManager.hide()
        coverInfo = null
        videoInfo = null
        notifyPublishState(false)
    }

    /**
     * Keeps the shared SelectCoverState flag in step with this cell, then posts Event.Cancel on
     * the default EventBus.
     */
    private fun notifyPublishState(hasVideo: Boolean) {
        PublishPresenter.getInstance()
            .getState(SelectCoverState::class.java)
            .update { it?.apply { setIsSelectVideo(hasVideo) } }
        EventBus.getDefault().post(Event.Cancel)
    }

    // endregion

    // region 上传回调

    override fun onUploadSuccess(result: PictureExtraInfo) {
        // Cover upload success: the stored PictureExtraInfo later supplies coverUrl, width and
        // height to submit.
        coverInfo = result
        coverUploadState = 1
        EventBus.getDefault().post(Event.Cancel)
    }

    override fun onUploadFailure() {
        ToastUtil.show("封面上传失败，请更换封面")
        coverUploadState = 2
    }

    override fun onUploadProgress(progress: Int) {}

    /**
     * Video upload success: marks state 1, keeps the result for preview and submit, and if a
     * submit dialog is waiting closes it and posts Event.Refresh.
     */
    override fun onUploaded(videoInfo: VideoExtraInfo) {
        videoUploadState = 1
        this.videoInfo = videoInfo
        progressView.showIdleState()
        submitDialog?.apply {
            dismiss()
            PublishContract.postEvent(Event.Refresh)
        }
    }

    override fun onUploadFailed() {
        // State 2 makes isSelected hold submission back with a retry toast until a new video is
        // picked.
        videoUploadState = 2
        progressView.showUploadFailure()
        ToastUtil.show("视频上传失败，请重试")
        submitDialog?.dismiss()
    }

    override fun onProgressChanged(progress: Int) {
        submitDialog?.updateProgress(progress)
        progressView.updateProgress(progress)
    }

    // endregion

    // region CellChecker — 提交门禁

    /**
     * 已选择视频时允许提交；需要校验时还要求封面已上传成功。
     */
    override fun isPermissionAgreed(): Boolean {
        // A null login state counts as false. Example: verified, isAnySelected true,
        // coverUploadState 2 gives false; when not verified the same input gives true.
        val loginState = PublishContract.getLoginState()?.isAnySelected
        if (PublishContract.isVerified() == false) {
            return loginState == true
        }
        return loginState == true && coverUploadState == 1
    }

    /**
     * 提交前检查：视频仍在上传时弹出上传进度框；视频或封面上传失败、封面仍在上传时提示并拦截。
     */
    override fun isSelected(): Boolean {
        if (PublishContract.isVerified()) {
            // Video state is checked before cover state, so a running video upload shows the
            // progress dialog even if the cover is also unfinished.
            when (videoUploadState) {
                2 -> { ToastUtil.show("视频上传失败，请重试"); return true }
                0 -> {
                    val activity = context as AppCompatActivity
                    val manager = activity.supportFragmentManager

                    // Progress from onProgressChanged goes to this shared instance until
                    // onUploaded or onUploadFailed dismisses it.
                    submitDialog = SubmitDialogFragment.instance
                    submitDialog?.setListener(this)
                    submitDialog?.showDialog(manager)
                    return true
                }
            }

            when (coverUploadState) {
                0 -> { ToastUtil.show("正在上传封面"); return true }
                2 -> { ToastUtil.show("封面上传失败，请更换封面"); return true }
            }
        }
        // Also reached when not verified, since then neither upload state is checked.
        return false
    }

    // endregion

    // region SubmitDialogFragment.OnSubmitListener

    override fun onRetry() { submitDialog?.showSubmitting() }
    override fun onDetach() { registerEventBus() }

    /**
     * Dropping the reference stops later callbacks from updating or dismissing a dialog that is
     * gone.
     */
    override fun onDismissed() { submitDialog = null }

    // endregion

    // region PublishContract

    /**
     * 将封面与视频信息写入提交参数的 "video" 字段。
     */
    override fun submit(param: ArrayMap<String, Any>) {
        // When not verified nothing is added, so param carries no "video" entry.
        if (PublishContract.isVerified()) {
            val videoJson = hashMapOf<String, Any?>()
            // Cover fields go in as null if no cover upload has succeeded, since the map allows
            // null values.
            videoJson["coverUrl"] = coverInfo?.originSrc
            videoJson["height"] = coverInfo?.height
            videoJson["width"] = coverInfo?.width

            videoJson["duration"] = videoInfo?.duration!! / 1000
            videoJson["fileSize"] = videoInfo?.fileSize
            videoJson["url"] = videoInfo?.playUrl
            videoJson["videoHeight"] = videoInfo?.height
            videoJson["videoWidth"] = videoInfo?.width
            param["video"] = videoJson
        }
    }

    // endregion

    override fun init() {
        // The listener is set before resetState, so the reset's cancelUpload acts on an uploader
        // that already reports to this cell.
        registerPresenter()
        resetState()
        bindClickListeners()
    }
    override fun onReceiveEvent(event: Event) {}
    /**
     * Reverses init: stops EventBus delivery, disposes pending subscriptions and cancels the
     * uploader.
     */
    override fun clear() { unregisterEventBus(); disposables.clear(); presenter.cancel() }
    private fun addDisposable(disposable: Disposable): Disposable { disposables.add(disposable); return disposable }
}
