/*
 * Describes one video by cover and file urls, size, bit rate, id and description, with duration
 * held both as a number and as preformatted text.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

/**
 * As a data class it gets value equality, hashing and copy over all ten properties.
 */
@Keep
data class PersonalDetailVideo(
        var bitRate: Int? = null,
        var coverUrl: String? = null,
        var desc: String? = null,
        var duration: Int? = null,
        var durationFormat: String? = null,
        var fileSize: Int? = null,
        var height: Int? = null,
        var url: String? = null,
        var videoId: Int? = null,
        var width: Int? = null
)
