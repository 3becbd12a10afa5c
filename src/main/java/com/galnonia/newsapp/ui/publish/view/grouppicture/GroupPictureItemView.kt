/*
 * Shows one cell of a picture group, either the add button or a picture with an upload mask over
 * it. setData stores the item, redraws the cell and wires its clicks. Taps and close presses
 * become events posted on PublishContract.helper, carrying the cell's position among its siblings.
 * startUpload runs a GroupPictureUpload for Uri data. Its callbacks move state between uploading,
 * uploaded and failed, update the mask and post further events. isUploaded, isIdle and
 * pictureExtraInfo expose the result to callers.
 */
package com.galnonia.newsapp.ui.publish.view.grouppicture

import android.content.Context
import android.graphics.Outline
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.PictureExtraInfo
import com.galnonia.newsapp.databinding.PublishItemGroupPictureBinding
import com.galnonia.newsapp.ui.publish.PublishActivity
import com.galnonia.newsapp.ui.publish.cell.PublishContract
import display.DisplayUtils
import event.Event

/**
@Description: 组图中某个条目的展示
 */
class GroupPictureItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), GroupPictureUpload.UploadCallback {

    /**
     * Inflated with the activity's inflater and attached to this view, so the context must be an
     * AppCompatActivity or construction throws a ClassCastException.
     */
    private var binding: PublishItemGroupPictureBinding? =
        PublishItemGroupPictureBinding.inflate((context as AppCompatActivity).layoutInflater,
            this,
            true)

    /**
     * Holds either the R.drawable.h1 resource id, which marks the add cell, or a picture source
     * for Glide; only a Uri is ever uploaded.
     */
    var data: Any? = null
        private set

    private var upload: GroupPictureUpload? = null
    var pictureExtraInfo: PictureExtraInfo? = null
        private set

    var state
    //初始为-1，0:正在上传，1:上传成功，2："上传失败"
        = -1
        private set

    fun setData(data: Any) {
        this.data = data
        refreshView()
        bindClickListeners()
    }

    private fun onCloseClick(view: View) {
        PublishContract.helper.post(Event.RemovePicture(index))
    }

    private fun onItemClick(view: View) {
        // A failed cell is reset to -1 with a waiting mask before Retry is posted, so isIdle
        // reports it as idle again.
        if (state == 2) {
            state = -1
            binding?.maskRoot?.showWaiting()
            PublishContract.helper.post(Event.Retry)
        } else if (isAddButton()) {
            PublishContract.helper.post(Event.Confirm)
        } else {
            PublishContract.helper.post(Event.ShowPhotoPreview(index))
        }
    }

    fun bindClickListeners() {
        setOnClickListener(::onItemClick)

        binding?.close?.setOnClickListener(::onCloseClick)
    }

    fun refreshView() {

        // Glide loads whatever data holds, whether a Uri or the drawable id; for the add cell the
        // cover is hidden anyway.
        binding?.let { Glide.with(it.cover).load(data).into(binding!!.cover) }
        if (isAddButton()) {
            binding?.addRoot?.visibility = View.VISIBLE
            binding?.maskRoot?.visibility = View.GONE
            binding?.coverRoot?.visibility = View.GONE
        } else {
            binding?.addRoot?.visibility = View.GONE
            binding?.maskRoot?.visibility = View.VISIBLE
            binding?.coverRoot?.visibility = View.VISIBLE
            // A new picture shows the waiting mask until the upload reports progress.
            binding?.maskRoot?.showWaiting()
        }

        // Clips the cover to 2dp rounded corners; the outline uses the view's current size, which
        // is 0 by 0 before layout.
        binding?.coverRoot?.run {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(0, 0,
                        view?.width ?: 0,
                        view?.height ?: 0,
                        DisplayUtils.dp2px(2f, this@GroupPictureItemView.context).toFloat())
                }
            }
        }
    }

    fun isAddButton(): Boolean {
        return data == R.drawable.h1
    }

    fun isUploaded(): Boolean {
        return state == 1
    }

    fun isIdle(): Boolean {
        // True for a picture that has not started uploading or was reset after a failure, never
        // for the add cell.
        return state == -1 && data != R.drawable.h1
    }

    fun startUpload() {
        val data = data
        if (data is Uri) {
            upload = GroupPictureUpload(context)
            upload?.setCallback(this)
            upload?.upload(data)
        }
    }

    override fun onSuccess(info: PictureExtraInfo) {
        this.pictureExtraInfo = info
        state = 1
        binding?.maskRoot?.hideMask()
        // The callback is detached, so a late event from this upload no longer reaches the cell.
        upload?.setCallback(null)
        PublishContract.helper.post(Event.Close)
    }

    override fun onProgress(uri: Uri, progress: Int) {
        state = 0
        binding?.maskRoot?.showUploading(progress)
    }

    override fun onFailure(uri: Uri) {
        state = 2
        binding?.maskRoot?.showUploadFailed()
        upload?.setCallback(null)
        PublishContract.helper.post(Event.Retry)
    }

    /**
     * The position of this view among the children of the Y4 container in PublishActivity, found
     * by scanning every child; the third child gives 2, and a view that is not found gives 0. The
     * context must be a PublishActivity.
     */
    private val index: Int
        get() {
            var result = 0
            val ref = this
            val activity = context as PublishActivity
            val itemGroup = activity.findViewById<ViewGroup>(R.id.Y4)
            itemGroup.children.forEachIndexed { index, child ->
                if (child == ref) {
                    result = index
                }
            }
            return result
        }
}
