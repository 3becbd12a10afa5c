package com.galnonia.newsapp.body

/**
 *
 * @param base64String 图片base64
 */
data class WebSaveBody(val base64String: String?) : Body()
