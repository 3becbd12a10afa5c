/*
 * Groups a page of comments with optional user and share data, each null by default.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
class PersonalBody(
        val pageInfo:PageBody<CommentBody>? = null,
        val userInfo:UserBody? = null,
        val shareInfo:ShareBody? = null
) : Body()
