/*
 * Drives the upload progress area of the publish screen on a shared ActivityPublishBinding through
 * three states: uploading, failed and idle. updateProgress shows the bar and percentage and hides
 * the failure message. showUploadFailure zeroes the bar and reveals that message. showIdleState
 * hides the progress views and shows the video operation area based on the presenter's
 * SelectCoverState.
 */
package com.galnonia.newsapp.ui.publish.view.progress

import android.content.Context
import android.view.View
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityPublishBinding
import com.galnonia.newsapp.ui.publish.PublishPresenter
import state.SelectCoverState

/**
 * 发布页上传进度相关 UI 控制
 */
class PublishProgressController (var rootView: ActivityPublishBinding) {

    private val context by lazy { rootView.root.context }

    /**
     * 显示失败状态，更新失败状态相关UI
     */
    fun showUploadFailure() {
        rootView.avPublishProgress.progress = 0
        rootView.progressStr.text = ""
        // Only the text is cleared here; the bar and percentage views keep whatever visibility
        // they had.
        rootView.uploadFailureStr.visibility = View.VISIBLE
    }

    /**
     * 重置进度，并根据是否选择了视频显示视频操作区
     */
    fun showIdleState() {
        rootView.progressStr.text = ""
        rootView.avPublishProgress.progress = 0
        rootView.progressStr.visibility = View.GONE
        rootView.avPublishProgress.visibility = View.GONE

        // The !! throws if the presenter holds no SelectCoverState, so that state must be
        // registered before this is called.
        if (
            (PublishPresenter.getInstance()[SelectCoverState::class.java]!!)
                .isVideoSelected()
        ) {
            rootView.videoOperationRoot.visibility = View.VISIBLE
        } else {
            rootView.videoOperationRoot.visibility = View.GONE
        }
    }

    fun updateProgress(progress: Int) {
        // Hides the failure message first, so a retry that reports progress does not show both the
        // failure and the bar.
        rootView.uploadFailureStr.visibility = View.GONE
        rootView.avPublishProgress.visibility = View.VISIBLE
        rootView.progressStr.visibility = View.VISIBLE

        rootView.avPublishProgress.progress = progress
        // The R.string.w6 format receives the raw progress, and a literal "%" is appended, so 40
        // becomes the formatted text followed by "%".
        rootView.progressStr.text = context.getString(
            R.string.w6, progress,
        ) + "%"
    }
}
