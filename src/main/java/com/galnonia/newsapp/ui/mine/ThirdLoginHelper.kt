/*
 * Runs third-party sign-in through the UMeng social SDK for QQ, SINA or WEIXIN and turns the SDK's
 * result map into a flat string map for the caller. login maps the type string to a SHARE_MEDIA,
 * then asks the SDK for platform info using the top activity. LoginAuthListener forwards start,
 * success, error and cancel to ThirdPartyLoginCallback.
 */
package com.galnonia.newsapp.ui.mine

import android.app.Activity
import android.text.TextUtils
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.common.CommonConstants
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.HashMap

class ThirdLoginHelper {
    companion object {
        const val QQ_TYPE = "QQ"
        const val WEIXIN_TYPE = "WEIXIN"
        const val SINA_TYPE = "SINA"
    }

    inner class LoginAuthListener(private val listener: ThirdPartyLoginCallback) : UMAuthListener {
        override fun onComplete(shareMedia: SHARE_MEDIA, action: Int, map: MutableMap<String, String>) {
            val extraMap: MutableMap<String, String> = HashMap()
            // Each value copied below becomes an empty string when its key is missing, so the
            // callback always receives all six keys.
            val uid = map["unionid"]
            extraMap["oauthType"] = mediaToLoginType(shareMedia)
            extraMap["uid"] = uid ?: ""
            val accessToken = map["accessToken"]
            extraMap["accessToken"] = accessToken ?: ""
            val name = map["name"]
            extraMap["name"] = name ?: ""
            val icon = map["iconurl"]
            extraMap["pic"] = icon ?: ""
            val gender = CommonConstants.genderToCode(map["gender"])
            // isEmpty also covers a null result, and in that case gender falls back to "2".
            if (TextUtils.isEmpty(gender)) {
                extraMap["gender"] = "2"
            } else {
                extraMap["gender"] = gender
            }
            // Logs only the key names, not values such as the access token.
            Logger.withTag("ThirdLoginHelper").log("handleMessage ,map:${map.keys}")
            listener.onLoginSuccess(extraMap)
        }

        override fun onError(shareMedia: SHARE_MEDIA, action: Int, throwable: Throwable) {
            listener.onError(throwable)
        }

        override fun onCancel(shareMedia: SHARE_MEDIA, action: Int) {
            listener.onCancel()
        }

        override fun onStart(share_media: SHARE_MEDIA?) {
            listener.onAuthCode(mediaToLoginType(share_media))
        }
    }

    fun login(loginType: String, thirdLoginListener: ThirdPartyLoginCallback) {
        // Any unrecognized type, including WEIXIN_TYPE, uses SHARE_MEDIA.WEIXIN.
        val share_media = when (loginType) {
            ThirdLoginHelper.QQ_TYPE -> SHARE_MEDIA.QQ
            ThirdLoginHelper.SINA_TYPE -> SHARE_MEDIA.SINA
            else -> SHARE_MEDIA.WEIXIN
        }
        // With no top activity the request is dropped and the callback is never called.
        val activity: Activity = AppContext.getTopActivity() ?: return
        UMShareAPI.get(activity)
            .getPlatformInfo(activity,
                share_media,
                LoginAuthListener(thirdLoginListener)
            )
    }

    fun mediaToLoginType(share_media: SHARE_MEDIA?): String {
        var type = when (share_media) {
            SHARE_MEDIA.QQ -> QQ_TYPE
            SHARE_MEDIA.SINA -> SINA_TYPE
            else -> WEIXIN_TYPE
        }
        return type
    }
}
