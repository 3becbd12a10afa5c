/*
 * Uploads a video to OSS object storage through the shared OssUploader client and reports
 * progress, success and failure to one UploadListener, always on the main thread. upload first
 * cancels any tracked task, then builds a request keyed by the token's video prefix, the current
 * time in milliseconds and an extension taken from the MIME format. It attaches a progress
 * callback that forwards whole-percent changes only, and keeps the returned task so cancelUpload
 * can stop it. The listener is read when each callback is delivered, so a null listener just drops
 * that event.
 */
package com.galnonia.newsapp.ui.publish

import android.net.Uri
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.galnonia.newsapp.body.UploadVideoParam
import com.galnonia.newsapp.body.VideoExtraInfo
import app.ui.MainThread

class VideoUploader {
    /**
     * Last whole percent forwarded; later callbacks with the same value are dropped.
     */
    private var progress = 0
    /**
     * Task for the current upload; stays null until upload runs, and also when
     * OssUploader.ossClient is null.
     */
    private var uploadTask: OSSAsyncTask<PutObjectResult>? = null
    private var listener: UploadListener? = null

    private class UploadCallback(
        private val uploadParam: UploadVideoParam,
        private val videoUploader: VideoUploader
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
            MainThread.runOnMainThread(this) {
                // objectKey is the path generated in buildRequest, so the listener learns where
                // the file was stored.
                val info = VideoExtraInfo(
                    uploadParam.duration,
                    uploadParam.path,
                    uploadParam.width,
                    uploadParam.height,
                    request.objectKey,
                    uploadParam.fileSize,
                    uploadParam.uri
                )
                videoUploader.listener?.onUploaded(info)
            }
        }

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            MainThread.runOnMainThread(this) {
                videoUploader.listener?.onUploadFailed()
            }
        }
    }

    private fun buildRequest(uri: Uri, format: String): PutObjectRequest {
        // Takes the part after the first slash: "video/mp4" gives ".mp4"; a format with no slash
        // throws here.
        val extensionName = "." + format.split("/")[1]
        var uploadPath = "${OssUploader.token?.ossInfo?.videoNamePre}/"
        // Produces "<videoNamePre>/<millis>.mp4", unique as long as two uploads never start in the
        // same millisecond.
        uploadPath += System.currentTimeMillis().toString() + extensionName
        return PutObjectRequest(OssUploader.token?.ossInfo?.bucket, uploadPath, uri)
    }

    fun setListener(listener: UploadListener) {
        this.listener = listener
    }

    fun upload(uploadParam: UploadVideoParam) {
        // Only one task is tracked, so the previous one is cancelled before its reference is
        // overwritten below.
        cancelUpload()
        val put = buildRequest(uploadParam.uri, uploadParam.format)
        put.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                // Example: 512 of 2048 bytes gives 25.
                val currentProgress: Int = (currentSize * 100f / totalSize).toInt()
                if (progress != currentProgress) {
                    progress = currentProgress
                    MainThread.runOnMainThread(this) {
                        listener?.onProgressChanged((currentSize * 100f / totalSize).toInt())
                    }
                }
            }

        }
        // When ossClient is null no request is sent and neither callback ever runs.
        uploadTask = OssUploader.ossClient?.asyncPutObject(put, UploadCallback(uploadParam, this))
    }

    fun cancelUpload() {
        uploadTask?.cancel()
    }

    fun cancel() {
        cancelUpload()
    }

    interface UploadListener {
        fun onUploaded(info: VideoExtraInfo)
        fun onProgressChanged(progress: Int)
        fun onUploadFailed()
    }
}
