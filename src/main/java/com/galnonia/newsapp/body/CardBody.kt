/*
 * Mutable list-card model holding nested cards, node, user and media data plus display flags.
 * Public-setter fields can be changed by other code after creation, while private-setter fields
 * stay at their initial values unless set reflectively. uniqueKey combines a few fields into an
 * identity string.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import com.galnonia.newsapp.bean.MountInfo
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class CardBody : Body(), Parcelable {
    var isAutoLooper = true

    var isRefresh = true // 可以刷新

    var isCollect = true // 可以收藏
    var author: String? = null
        private set
    /**
     * Left publicly settable; ClickLoadMoreCardBody's init block sets it to -119.
     */
    var cardMode = 0

    /**
     * Children of the same type, so cards can nest into a tree.
     */
    var childList: ArrayList<CardBody>? = null

    var closeFrontComment = false

    var codeNum: String? = null
        private set
    var commentNum: String? = null
    var contId: Long = 0
    var cornerLabelDesc: String? = null
        private set
    var forwardType = 0
    var image: ImageBody? = null
        private set
    var increasePercent: String? = null
        private set
    var increasePrice: String? = null
        private set
    var interactionNum: String? = null
        private set
    var invisibleName: String? = null // 是否隐藏名字
    var isLike = false
    var lastIndex = false
    var link: String? = null
    var mNodeList: ArrayList<NodeBody>? = null
    var mountInfo: MountInfo? = null

    var name: String? = null

    var nodeInfo: NodeBody? = null
    var nodeName: String? = null
        private set
    var nowPrice: String? = null
        private set
    var num: String? = null
    var pic: String? = null
        private set
    var picHeight = 0
        private set
    var picWidth = 0
        private set
    var portalUserId = 0
        private set
    var praiseTimes: String? = null
    var pubTime: String? = null
        private set

    var readTag = false

    var recTags: ArrayList<RecTagBody>? = null
        private set

    var shareInfo: ShareBody? = null
        private set
    var showAdLabel = false // 是否显示广告标签
        private set
    var summary: String? = null

    var tagInfo: RecTagBody? = null
        private set

    var titleList: ArrayList<CardBody>? = null
        private set
    var total: String? = null
        private set
    var userInfo: UserBody? = null

    var userList: ArrayList<UserBody>? = null
    var video: VideoBody? = null
        private set
    var waterMark: WaterMarkBody? = null
        private set

    /**
     * Joins contId, name, pic, the node's own key and forwardType; null values appear as the text
     * null.
     */
    fun uniqueKey(): String {
        // Example: contId 5, name "a", pic null, no nodeInfo and forwardType 2 give
        // "5，a，null，null, 2"; only the last separator is an ASCII comma.
        return ("" + contId + "，" + name + "，" + pic
                + "，" + nodeInfo?.uniqueKey() + ", " + forwardType)
    }

}
