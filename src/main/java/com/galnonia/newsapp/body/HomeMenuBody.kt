/*
 * Data class for one menu entry: two icon ints, a text and a tag.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
data class HomeMenuBody(
    val selectedIcon: Int,
    val normalIcon: Int,
    val text: String?,
    val  tag:String
)
