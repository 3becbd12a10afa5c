package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import com.galnonia.newsapp.bean.ImageObject
import kotlinx.parcelize.Parcelize

/**
 * 内容 body
 */
@Keep
@Parcelize
class NewsContentBody(
    val content: String?,  //内容文字
    val audios: ArrayList<AudioBody>?,  //内容语音
    val images: ArrayList<ImageObject>?,  //内容图片
    val videos: ArrayList<VideoBody>? //内容视频
): Body(), Parcelable
