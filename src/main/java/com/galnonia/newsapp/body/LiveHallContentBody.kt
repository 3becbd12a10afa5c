package com.galnonia.newsapp.body

import androidx.annotation.Keep

/**
 * @FileName LiveHallContentBody
 * @Description 直播大厅的Body
 */
@Keep
class LiveHallContentBody(
    val htmlList: ArrayList<HallHtmlBody>,
    val name: String?,
    val pubTime: String
): Body()
