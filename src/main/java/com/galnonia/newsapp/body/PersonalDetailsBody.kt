/*
 * Describes one content item with title, description, type codes, an optional image list and an
 * optional video, extending Body as PersonalBody does.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

/**
 * Data-class equality compares all nine properties, including the nested image list and video.
 */
@Keep
data class PersonalDetailsBody(
        var author: String? = "",
        var contId: Int? = null,
        var des: String? = null,
        var forwardType:Int? = null,
        var images: List<PersonalDetailImageBody>? = null,
        var productionId: Int? = null,
        var title: String? = null,
        var type: Int? = null,
        var video: PersonalDetailVideo? = null
) : Body()
