package com.galnonia.newsapp.body

import androidx.annotation.Keep

/**
 * @FileName LiveHallBody
 * @Description 直播大厅的Body
 */
@Keep
class LiveHallBody(
    val contentList: ArrayList<LiveHallContentBody>,
    val pubDate:String?
): Body()
