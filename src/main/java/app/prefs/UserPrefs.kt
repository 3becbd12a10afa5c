/*
 * Stores the current UserInfo as Gson JSON under one key of the "user.prop" PreferenceStore. Both
 * accessors are synchronized on UserPrefs, and the two static helpers go through the setter, so
 * every access shares that lock.
 */
package app.prefs

import android.text.TextUtils

import cn.bratetia.android.util.PreferenceStore

import com.galnonia.newsapp.bean.UserInfo

import kotlin.jvm.JvmStatic

object UserPrefs {

    var userInfo: UserInfo?
        @JvmStatic
        @Synchronized
        get() {
            val userInfoJson = PreferenceStore.getInstance("user.prop").readString("user_info")
            return if (TextUtils.isEmpty(userInfoJson)) null else com.google.gson.Gson().fromJson(
                userInfoJson,
                UserInfo::class.java
            )
        }
        @Synchronized
        set(userInfo) {
            // A null user is saved as an empty string, which the getter maps back to null.
            val userInfoJson = if (userInfo == null) "" else com.google.gson.Gson().toJson(userInfo)
            PreferenceStore.getInstance("user.prop").saveString("user_info", userInfoJson, true)
        }

    @JvmStatic
    fun saveUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
    }

    @JvmStatic
    fun clearUserInfo() {
        userInfo = null
    }
}
