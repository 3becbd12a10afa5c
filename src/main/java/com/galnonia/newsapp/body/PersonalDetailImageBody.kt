/*
 * Describes one image by author, description, size, id, name, tag and url, with every field
 * nullable and mutable.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
data class PersonalDetailImageBody(
        var author: String? = null,
        var desc: String? = null,
        var height: Int? = null,
        var imageId: Int? = null,
        var imageName: String? = null,
        var tag:String? = null,
        var url: String? = null,
        var width: Int? = null
)
