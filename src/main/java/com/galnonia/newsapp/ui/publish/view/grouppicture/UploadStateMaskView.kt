/*
 * Overlay for a picture cell that shows one of three upload states (waiting, uploading with
 * progress, or failed) or hides itself. Each show method makes the view visible and sets the text,
 * the loadImage view and the progress bar together. Calling any one of them therefore replaces
 * whatever another left behind.
 */
package com.galnonia.newsapp.ui.publish.view.grouppicture

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnonia.newsapp.databinding.PublishUploadStateMaskViewBinding

/**
@Description: 图片上传过程中，用来显示上传中进度、上传失败重试
 */
class UploadStateMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs) {
    private var binding: PublishUploadStateMaskViewBinding? =
        PublishUploadStateMaskViewBinding.inflate((context as AppCompatActivity).layoutInflater,
            this)

    fun showUploadFailed() {
        visibility = View.VISIBLE
        binding?.content?.setText("上传失败\n点击重试")
        binding?.loadImage?.visibility = View.VISIBLE
        binding?.progress?.visibility = GONE
        // Both the failed and the waiting states hide the bar and zero it; only showUploading
        // makes it visible.
        binding?.progress?.progress = 0
    }

    fun hideMask() {
        // Only the text is cleared; loadImage and the bar keep their last state until the next
        // show call overwrites them.
        binding?.content?.setText("")
        visibility = View.GONE
    }

    fun showUploading(progress: Int) {
        visibility = View.VISIBLE
        // The second line is the number followed by a percent sign, so 40 shows 40%.
        binding?.content?.setText("正在上传\n" + progress + "%")
        binding?.loadImage?.visibility = GONE
        binding?.progress?.visibility = View.VISIBLE
        binding?.progress?.progress = progress
    }

    fun showWaiting() {
        visibility = View.VISIBLE
        binding?.content?.setText("等待上传")
        binding?.loadImage?.visibility = GONE
        binding?.progress?.visibility = GONE
        binding?.progress?.progress = 0
    }

    companion object {
        const val TAG = "UploadStateMaskView"
    }
}
