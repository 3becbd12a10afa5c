package com.galnonia.newsapp.body

import android.net.Uri

/**
 * 投稿-视频
 */
data class UploadVideoParam(var path: String, var uri: Uri, var format: String, var width: Int, var height: Int,
                            val duration: Long, var fileSize: Long) {

}
