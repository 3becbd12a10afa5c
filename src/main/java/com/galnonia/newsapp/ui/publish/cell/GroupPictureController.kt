/*
 * Runs the multi-picture section of the publish screen. It keeps the picked ImageItem list in step
 * with the views in groupPictureRoot: one view per picture, plus a trailing add item while under
 * the limit. Picking goes through a permission check, then the picker activity, then onPicked,
 * which appends views and starts uploads through updateAddButtonState. Events arriving through
 * onReceiveEvent drive preview, removal, close and retry. While uploads are pending a
 * SubmitDialogFragment shows progress, and submit copies the extra info of uploaded views into the
 * request map. Whether group pictures are present is mirrored into the shared SelectCoverState.
 */
package com.galnonia.newsapp.ui.publish.cell

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.view.children
import androidx.core.view.get
import app.prefs.AppPrefs
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.PermissionUtils
import com.galnonia.newsapp.bean.ImageBody
import com.galnonia.newsapp.body.PictureExtraInfo
import com.galnonia.newsapp.databinding.ActivityPublishBinding
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem
import com.galnonia.newsapp.lib.mediapicker.ui.ImagePickerActivity
import com.galnonia.newsapp.ui.publish.ManagerCenter
import com.galnonia.newsapp.ui.publish.PublishActivity
import com.galnonia.newsapp.ui.publish.dialog.PhotoPreviewDialogFragment
import com.galnonia.newsapp.ui.publish.dialog.SelectPicDialogFragment
import com.galnonia.newsapp.ui.publish.dialog.SubmitDialogFragment
import com.galnonia.newsapp.ui.publish.view.grouppicture.GroupPictureItemView
import com.galnonia.newsapp.util.PermissionHelper
import upload.ResetEvent
import upload.UploadManager
import event.Event
import org.greenrobot.eventbus.EventBus
import state.SelectCoverState

/**
 * Takes the screen binding and acts as the listener for picking, item callbacks, the submit dialog
 * and preview deletion, so every flow ends up acting on the same view container and list.
 */
class GroupPictureController(
    rootView: ActivityPublishBinding,
) : PictureUploadDelegate,
    SelectPicDialogFragment.OnPickListener,
    PictureCellListener,
    SubmitDialogFragment.OnSubmitListener,
    PhotoPreviewDialogFragment.OnImageDeleteListener {
    /**
     * Falls back to 10 when no welcome info is stored; the same value is passed to the picker and
     * decides whether an add item is shown.
     */
    val imageLimit = AppPrefs.welcomeInfo?.activityImageNum ?: 10
    private var submitDialog: SubmitDialogFragment? = null
    /**
     * Index i is expected to match the i-th child view of groupPictureRoot, because removeItem
     * removes both at the same index.
     */
    private var selectedImages = arrayListOf<ImageItem>()
    private val binding = rootView
    private val contextLazy = lazy { binding.root.context }
    private val taskManagerLazy = lazy { UploadManager(binding) }

    /**
     * After removing the picture, restores an add item if none is left. Once only one child
     * remains, it resets the upload manager and clears all views. It also flags SelectCoverState
     * as having no group pictures.
     */
    private fun removeItem(index: Int) {
        val deleteView = binding.groupPictureRoot[index] as GroupPictureItemView
        selectedImages.removeAt(index)
        binding.groupPictureRoot.removeView(deleteView)
        // If the removed view was in state 0, the next idle view may now start uploading.
        if (deleteView.state == 0) {
            updateAddButtonState()
        }
        val hasAddButton = binding.groupPictureRoot.children.any { (it as GroupPictureItemView).isAddButton() }
        if (!hasAddButton) {
            addPlaceholderItem()
        }
        // The single remaining child is the add item, so the section goes back to its empty
        // layout.
        if (binding.groupPictureRoot.childCount == 1) {
            taskManager.reset()
            binding.groupPictureRoot.removeAllViews()
            notifyTaskUpdate(false)
        }
        collectOriginSrcs()
    }

    private fun showPreview(position: Int) {
        (context as AppCompatActivity).supportFragmentManager.let { fm ->
            PhotoPreviewDialogFragment.newInstance(true)
                .also { fragment ->
                    val mutableList = arrayListOf<ImageBody>()
                    // A picture with no path becomes an empty src rather than being skipped, so
                    // positions in the preview stay aligned with the list.
                    selectedImages.forEach {
                        mutableList.add(ImageBody().also { body -> body.src = it.path ?: "" })
                    }
                    fragment.setImages(mutableList, position)
                    fragment.withListener(this)
                }.showDialog(fm)
        }
    }

    /**
     * Writes the flag into SelectCoverState and then posts Event.Cancel on the default EventBus.
     */
    private fun notifyTaskUpdate(hasTask: Boolean) {
        ManagerCenter.getManager()
            .getManager(SelectCoverState::class.java)
            .update {
                return@update applyUploadFlag(hasTask, this)
            }
        EventBus.getDefault().post(Event.Cancel)
    }

    /**
     * Each uploaded picture adds an equal integer share. With a limit of 10 and 4 children (3
     * pictures plus the add item), each share is 100 / 3 = 33, so two uploads report 66 and all
     * three report 99.
     */
    private fun updateProgress() {
        if (submitDialog == null) return
        val aliveCount = binding.groupPictureRoot.childCount
        // Below the limit the last child is the add item and is not counted; at the limit every
        // child is a picture.
        val canAddCount = if (aliveCount < imageLimit) aliveCount - 1 else aliveCount
        val singleProgress = 100 / canAddCount
        var progress = 0
        binding.groupPictureRoot.children.forEach {
            it as GroupPictureItemView
            if (it.isUploaded()) {
                progress += singleProgress
            }
        }
        submitDialog?.updateProgress(progress)
    }

    /**
     * Uploads run one at a time: no new upload starts while any child is in state 0. Otherwise the
     * first idle child is started.
     */
    private fun updateAddButtonState() {
        for (view in binding.groupPictureRoot.children) {
            if ((view as GroupPictureItemView).state == 0) return
        }
        binding.groupPictureRoot.children.firstOrNull { (it as GroupPictureItemView).isIdle() }?.let {
            (it as GroupPictureItemView).startUpload()
        }
    }

    private fun openImagePicker() {
        val publishActivity: PublishActivity = context as PublishActivity
        val intent = Intent(publishActivity, ImagePickerActivity::class.java)
        intent.putExtra("KEY_IMAGE_PICKER_LIMIT", imageLimit)
        // The current selection is passed in so the picker starts from it; onPicked relies on the
        // result starting with these same items.
        intent.putParcelableArrayListExtra("KEY_IMAGE_PICKER_ALREADY", selectedImages)
        intent.putExtra("KEY_IMAGE_PICKER_CAN_EDITE_ALREADY", false)
        publishActivity.startActivityForResult(intent, 100)
    }

    // ---------------- Private helpers ----------------

    private fun applyUploadFlag(
        hasTask: Boolean,
        coverState: SelectCoverState?,
    ): SelectCoverState? {
        // A null state passes through unchanged, so the update is a no-op when no cover state
        // exists.
        coverState?.isSelectGroupPicture = hasTask
        return coverState
    }

    /**
     * Dismiss the submit dialog once no item is waiting to upload.
     */
    private fun dismissSubmitDialogIfIdle() {
        val hasPendingUpload =
            binding.groupPictureRoot.children.any { view ->
                view as GroupPictureItemView
                view.isIdle()
            }
        if (!hasPendingUpload) {
            submitDialog?.dismiss()
        }
    }

    /**
     * Resolved from the binding root on first use. Callers cast it to AppCompatActivity,
     * PublishActivity or Activity, so the binding must be inflated with an activity context.
     */
    private val context: Context
        get() = contextLazy.value

    private val taskManager: UploadManager
        get() = taskManagerLazy.value

    // ---------------- Click Handling ----------------

    private fun bindClickListener() {
        binding.groupPic.setOnClickListener { view ->
            onGroupPicClick(view)
        }
    }

    private fun onGroupPicClick(view: View) {
        // 检查权限
        PermissionHelper.requestPermissions(context as Activity, "3") { isAgreed ->
            onPermissionResult(isAgreed)
        }
    }

    /**
     * A refusal that can no longer be asked again leads to a dialog pointing to system settings;
     * any other refusal only shows a toast.
     */
    private fun onPermissionResult(isAgreed: Boolean) {
        if (isAgreed) {
            openImagePicker()
        } else {
            if (PermissionUtils.hasPermanentlyDenied(context, *PermissionHelper.getStorageOrMediaPermissions())) {
                AlertDialog
                    .Builder(context)
                    .setTitle("无法访问您的相册")
                    .setMessage("请前往系统设置打开读取手机存储权限")
                    .setPositiveButton("设置") { dialog, which ->
                        onSettingsClick(dialog, which)
                    }.setNegativeButton("取消", null)
                    .show()
            } else {
                ToastUtil.show("无法访问您的相册")
            }
        }
    }

    private fun onSettingsClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        AppContext.openSettings(AppContext.getContext())
    }

    /**
     * Resets the upload manager before wiring the click, so a new session starts without queued
     * work.
     */
    override fun init() {
        resetTaskManager()
        bindClickListener()
    }

    /**
     * Only the list is cleared; the child views are left as they are.
     */
    override fun clear() {
        selectedImages.clear()
    }

    override fun onDetach() {
    }

    override fun isPermissionAgreed(): Boolean {
        val coverState: SelectCoverState? = PictureUploadDelegate.getSelectCoverState()
        val isSelectCover = coverState?.isAnySelected() == true
        val isSignedIn = PictureUploadDelegate.isSignedIn()
        // Needs a cover selection. A signed-in user also needs at least one child in state 1.
        return isSelectCover && (!isSignedIn || binding.groupPictureRoot.children.any { (it as GroupPictureItemView).state == 1 })
    }

    /**
     * Returns true and opens the progress dialog while a signed-in user still has a child in state
     * 0 or idle. Returns false when nothing is pending or the user is not signed in.
     */
    override fun isSelected(): Boolean {
        if (PictureUploadDelegate.isSignedIn()) {
            binding.groupPictureRoot.children.firstOrNull {
                (it as GroupPictureItemView).state == 0 || it.isIdle()
            }?.let {
                val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                submitDialog =
                    SubmitDialogFragment.newInstance().apply {
                        setListener(this@GroupPictureController)
                    }
                submitDialog?.showDialog(supportFragmentManager)
                updateProgress()
                return true
            }
            return false
        }
        return false
    }

    /**
     * Only uploaded picture views pass ItemFilter. The first one creates the "imgs" list,
     * replacing any earlier value, and later ones append to it. When no view passes, "imgs" is not
     * written at all.
     */
    override fun submit(param: ArrayMap<String, Any>) {
        if (PictureUploadDelegate.isSignedIn()) {
            binding.groupPictureRoot.children
                .filter { ItemFilter.invoke(it) }
                .forEachIndexed { index, view ->
                    view as GroupPictureItemView
                    if (index == 0) {
                        val imgs =
                            arrayListOf<PictureExtraInfo?>().also {
                                it.add(view.pictureExtraInfo)
                            }
                        param["imgs"] = imgs
                    } else {
                        (param["imgs"] as ArrayList<PictureExtraInfo?>).add(view.pictureExtraInfo)
                    }
                }
        }
    }

    override fun onImageDeleted(position: Int) {
        removeItem(position)
    }

    /**
     * Clears upload state before rebuilding: it resets the delegate, queues a ResetEvent and
     * flushes the manager.
     */
    override fun onPicked(result: ArrayList<ImageItem>) {
        PictureUploadDelegate.resetState()
        taskManager.enqueue(ResetEvent())
        taskManager.flush()
        // The picker returns the full selection, so only entries past the old size get new views.
        // For example, 3 already shown and 5 returned adds views for indexes 3 and 4.
        val imagesSize = selectedImages.size
        // The add item is taken out first so the new pictures come after the existing ones; it is
        // added back at the end if still under the limit.
        binding.groupPictureRoot.children
            .firstOrNull {
                (it as GroupPictureItemView).isAddButton()
            }?.let(binding.groupPictureRoot::removeView)
        val images = result.map { it.uri }
        for (i in imagesSize until result.size) {
            GroupPictureItemView(context).apply {
                setData(images[i])
                binding.groupPictureRoot.addView(this)
            }
        }
        selectedImages = result
        if (selectedImages.size < imageLimit) {
            addPlaceholderItem()
        }
        // Starts the first idle upload unless one is already in state 0.
        updateAddButtonState()
        notifyTaskUpdate(true)
    }

    /**
     * Close and Retry both re-check whether another upload can start and refresh progress. They
     * dismiss the dialog once no idle view is left. Close also posts Event.Cancel.
     */
    override fun onReceiveEvent(event: Event) {
        when (event) {
            is Event.ShowPhotoPreview -> showPreview(event.position)
            is Event.Confirm -> openImagePicker()
            is Event.RemovePicture -> removeItem(event.position)
            is Event.Close -> {
                updateAddButtonState()
                collectOriginSrcs()
                updateProgress()
                dismissSubmitDialogIfIdle()
                EventBus.getDefault().post(Event.Cancel)
            }
            is Event.Retry -> {
                updateAddButtonState()
                updateProgress()
                dismissSubmitDialogIfIdle()
            }
            else -> {}
        }
    }

    /**
     * Always appended at the end of the container, after any picture views.
     */
    private fun addPlaceholderItem() {
        GroupPictureItemView(context)
            .apply {
                setData(com.galnonia.newsapp.R.drawable.h1)
                binding.groupPictureRoot.addView(this)
            }
    }

    private fun collectOriginSrcs() {
        val originSrcs = ArrayList<Any?>()
        binding.groupPictureRoot.children.forEach { view ->
            (view as GroupPictureItemView).pictureExtraInfo?.let {
                originSrcs.add(it.originSrc)
            }
        }
    }

    /**
     * Clearing the reference makes updateProgress return early until isSelected opens a new
     * dialog.
     */
    override fun onDismissed() {
        submitDialog = null
    }

    override fun onRetry() {
    }

    /**
     * Keeps only picture views whose upload has finished; the add item is never included.
     */
    private object ItemFilter : (View) -> Boolean {
        override fun invoke(view: View): Boolean {
            view as GroupPictureItemView
            return !view.isAddButton() && view.isUploaded()
        }
    }

    private fun resetTaskManager() {
        taskManager.reset()
    }
}
