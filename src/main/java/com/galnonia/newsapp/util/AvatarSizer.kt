/*
 * Sets ImageView dimensions from dp values converted with DisplayUtils.dp2px, ignoring a null
 * view. The two user-based methods give a 43 dp width when FlagChecks reports a user cert and 60
 * dp otherwise, leaving the height untouched.
 */
package com.galnonia.newsapp.util

import android.widget.ImageView
import com.galnonia.newsapp.bean.UserInfo
import com.galnonia.newsapp.body.UserBody
import display.DisplayUtils

object AvatarSizer {

    fun applyUserInfoSize(userInfo: UserInfo?, imageView: ImageView?) {
        imageView ?: return
        if (FlagChecks.hasUserCert(userInfo)) {
            // Reassigning layoutParams, rather than only changing them in place, makes the view
            // request a new layout.
            imageView.layoutParams = imageView.layoutParams?.apply {
                width = DisplayUtils.dp2px(43f, imageView.context)
            }
        } else {
            imageView.layoutParams = imageView.layoutParams?.apply {
                width = DisplayUtils.dp2px(60f, imageView.context)
            }
        }
    }

    fun applyUserBodySize(userBody: UserBody?, imageView: ImageView?) {
        imageView ?: return
        // Same 43 or 60 dp rule as applyUserInfoSize, with the cert check made on a UserBody.
        if (FlagChecks.hasUserCertBody(userBody)) {
            imageView.layoutParams = imageView.layoutParams?.apply {
                width = DisplayUtils.dp2px(43f, imageView.context)
            }
        } else {
            imageView.layoutParams = imageView.layoutParams?.apply {
                width = DisplayUtils.dp2px(60f, imageView.context)
            }
        }
    }

    fun setHeightDp(imageView: ImageView?, heightDp: Float) {
        imageView ?: return
        imageView.layoutParams = imageView.layoutParams?.apply {
            height = DisplayUtils.dp2px(heightDp, imageView.context)
        }
    }

    fun setWidthDp(imageView: ImageView?, widthDp: Float) {
        imageView ?: return
        imageView.layoutParams = imageView.layoutParams?.apply {
            width = DisplayUtils.dp2px(widthDp, imageView.context)
        }
    }
}
