/*
 * Holds a message's ID, text, times, floor, object type, user, linked card and an optional quoted
 * message.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

/**
 * quoteInfo is itself a MsgBody, so quotes can nest to any depth.
 */
@Keep
class MsgBody(
    val commentId: String?,  //评论/动态 的ID
    val content: String?,  //评论/动态 的内容
    val createTime: String?,  //时间
    val floor: String?,
    val objInfo: CardBody?,
    val objectType: Int,
    val pubTime: String?,
    val quoteInfo: MsgBody?,
    val userName: String?,
    val userInfo: UserBody?
): Body()
