/*
 * Parcelable activity node record; nodeId and type are required, while the nullable text fields
 * have no defaults.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ActNodeDetailBody(
    val nodeId: Long,//节点ID
    val content: String?,//描述
    val nodeName: String?,//节点名称
    val type: Int,//节点类型
    val link: String?,//挂件链接
) : Body(), Parcelable {
}
