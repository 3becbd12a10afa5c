/*
 * Mutable holder of content id, node id and forward type; both ids default to 0.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

/**
 * 画中画
 */
@Keep
class PipBody ( contId: Long = 0,nodeId: Long = 0,forwardType: Int){
    var contId: Long = contId
    var nodeId: Long = nodeId
    var forwardType: Int = forwardType

}
