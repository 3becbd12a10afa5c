/*
 * Keeps app-wide settings in two named PreferenceStore instances: "paper.ad" holds only the ad
 * list, and "paper.prop" holds everything else. Each property fetches its store by name on every
 * access and reads or writes one key, so apart from the macAddress field nothing is cached in
 * memory. Structured values (ad list, red-mark data, welcome info) are stored as Gson JSON strings
 * and parsed back on each read. Most getters supply a default for an absent key, and most String
 * setters reject null through !!.
 */
package app.prefs

import android.text.TextUtils

import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.PreferenceStore

import com.galnonia.newsapp.bean.AdInfoList
import com.galnonia.newsapp.bean.RedMarkData
import com.galnonia.newsapp.bean.WelcomeInfo

import device.MacAddressProvider

import kotlin.jvm.JvmStatic

object AppPrefs {

    /**
     * Holds the MAC value produced by the most recent macAddressValue read; every read overwrites
     * it and the setter never touches it.
     */
    private var macAddress: String? = null

    var LEAVE_VERSION_NAME: String?
        @JvmStatic
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "LEAVE_VERSION_NAME",
            ""
        )
        @JvmStatic
        set(leaveVersionName) {
            // A null argument is stored as an empty string instead of throwing, unlike the !!
            // setters below, so reading back after set(null) gives "" just as an absent key does.
            PreferenceStore.getInstance("paper.prop").putString(
                "LEAVE_VERSION_NAME",
                leaveVersionName ?: ""
            )
        }

    /**
     * Reads from the separate paper.ad store, so clearAdvertisingCache wipes this value while
     * leaving every paper.prop key alone.
     */
    @JvmStatic
    var adInfoList: AdInfoList?
        get() {
            val json =
                PreferenceStore.getInstance("paper.ad")
                    .readString("advertise_list_key")

            // A missing or empty string gives null rather than an empty AdInfoList, so callers
            // must handle null.
            return if (TextUtils.isEmpty(json)) {
                null
            } else {
                com.google.gson.Gson().fromJson(json, AdInfoList::class.java)
            }
        }
        /**
         * 存储广告
         *
         * @param list 广告集合
         */
        set(list) {
            val json = com.google.gson.Gson().toJson(list)
            PreferenceStore.getInstance("paper.ad")
                .putString("advertise_list_key", json)
        }

    /**
     * 清除广告缓存
     */
    fun clearAdvertisingCache() {
        // Clears every key in the paper.ad store, which includes advertise_list_key read by
        // adInfoList; the advertisingAd value lives in paper.prop and survives this call.
        PreferenceStore.getInstance("paper.ad").clear()
    }

    /**
     * The value is stored as a Long but returned through toInt(), which keeps only the low 32
     * bits: a stored 4294967297L reads back as 1.
     */
    val lastVersion: Int
        get() = PreferenceStore.getInstance("paper.prop").getLong(
            "last_version",
            0L
        ).toInt()

    /**
     * A separate function is needed because lastVersion is read-only; it takes a Long to match the
     * getLong used by the getter.
     */
    @JvmStatic
    fun setLastVersion(lastVersion: Long) {
        PreferenceStore.getInstance("paper.prop")
            .putLong("last_version", lastVersion)
    }

    @JvmStatic
    var fontSize: Int
        get() {
            val store = PreferenceStore.getInstance("paper.prop")
            // When the key is absent, getInt returns 2 and nothing is written. A stored 0 is
            // rewritten to 1 before the final read, so this getter can write to the store as a
            // side effect.
            if (store.getInt("font_size_key", 2) == 0) {
                // 字号为0时重置为1
                store.putInt("font_size_key", 1)
            }
            // Traced: stored 0 gives 1 after the rewrite above; stored 3 gives 3; no key gives the
            // default 2.
            return store.getInt("font_size_key", 2)
        }
        set(fontSize) {
            PreferenceStore.getInstance("paper.prop")
                .putInt("font_size_key", fontSize)
        }

    /**
     * 阅读模式
     */
    @JvmStatic
    var readingModel: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "reading_model_key",
            ""
        )
        set(readingModel) {
            // The !! makes a null argument throw NullPointerException before anything is written;
            // every String setter below that uses !! behaves the same way.
            PreferenceStore.getInstance("paper.prop")
                .putString("reading_model_key", readingModel!!)
        }

    /**
     * 开始位置信息记录
     */
    @JvmStatic
    var longitudeLatitude: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "longitude_latitude_key",
            ""
        )
        set(longitudeLatitude) {
            PreferenceStore.getInstance("paper.prop")
                .putString("longitude_latitude_key", longitudeLatitude!!)
        }

    /**
     * 与longitudeLatitude共用同一个key
     */
    @JvmStatic
    var latitude: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "longitude_latitude_key",
            ""
        )
        set(latitude) {
            // Because latitude, longitude and longitudeLatitude all use one key, a write through
            // any of them replaces the value the other two return.
            PreferenceStore.getInstance("paper.prop")
                .putString("longitude_latitude_key", latitude!!)
        }

    /**
     * 与longitudeLatitude共用同一个key
     */
    @JvmStatic
    var longitude: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "longitude_latitude_key",
            ""
        )
        set(longitude) {
            PreferenceStore.getInstance("paper.prop")
                .putString("longitude_latitude_key", longitude!!)
        }

    @JvmStatic
    var location: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "gps_location_key",
            ""
        )
        set(location) {
            PreferenceStore.getInstance("paper.prop")
                .putString("gps_location_key", location!!)
        }

    /**
     * 省
     */
    @JvmStatic
    var province: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "province_key",
            ""
        )
        set(province) {
            PreferenceStore.getInstance("paper.prop")
                .putString("province_key", province!!)
        }

    /**
     * 区
     */
    @JvmStatic
    var district: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "district_key",
            ""
        )
        set(district) {
            PreferenceStore.getInstance("paper.prop")
                .putString("district_key", district!!)
        }

    @JvmStatic
    var country: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "country_key",
            ""
        )
        set(country) {
            PreferenceStore.getInstance("paper.prop")
                .putString("country_key", country!!)
        }

    /**
     * 环境
     */
    var environment: Int
        @JvmStatic
        get() = PreferenceStore.getInstance("paper.prop").getInt(
            "environment_key",
            1
        )
        @JvmStatic
        set(environment) {
            PreferenceStore.getInstance("paper.prop")
                .putInt("environment_key", environment)
        }

    /**
     * 设备标识
     */
    @JvmStatic
    var deviceToken: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "device_token",
            ""
        )
        set(deviceToken) {
            PreferenceStore.getInstance("paper.prop").putString(
                "device_token",
                deviceToken!!
            )
        }

    @JvmStatic
    var deviceId: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "device_id_key",
            ""
        )
        set(deviceId) {
            PreferenceStore.getInstance("paper.prop")
                .putString("device_id_key", deviceId!!)
        }

    @JvmStatic
    var imei: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "imei_key",
            ""
        )
        set(imei) {
            PreferenceStore.getInstance("paper.prop")
                .putString("imei_key", imei!!)
        }

    @JvmStatic
    var macAddressValue: String?
        @JvmName("getMacAddress") get() {
            // Re-read from the store on every call, so a value saved through the setter takes
            // effect on the next read.
            macAddress = PreferenceStore.getInstance("paper.prop").getString(
                "mac_key",
                ""
            )
            if (macAddress.isNullOrEmpty()) {
                // The fallback result is kept only in the field and is not written to mac_key, so
                // an empty store leads to a MacAddressProvider call on every read.
                macAddress = MacAddressProvider.getMacAddress(AppContext.getContext())
            }
            return macAddress
        }
        set(macAddress) {
            // The parameter shadows the private macAddress field, so this writes only the store;
            // the field changes on the next getter call.
            PreferenceStore.getInstance("paper.prop")
                .putString("mac_key", macAddress!!)
        }

    @JvmStatic
    var oaid: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "oaid_key",
            ""
        )
        set(oaid) {
            PreferenceStore.getInstance("paper.prop")
                .putString("oaid_key", oaid!!)
        }

    @JvmStatic
    var uuid: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "uuid_key",
            ""
        )
        set(uuid) {
            PreferenceStore.getInstance("paper.prop").putString(
                "uuid_key",
                uuid!!
            )
        }

    /**
     * Stored with getInt/putInt under a key separate from last_version, with default 0 when
     * absent.
     */
    @JvmStatic
    var newVersion: Int
        get() = PreferenceStore.getInstance("paper.prop").getInt(
            "new_version",
            0
        )
        set(version) {
            PreferenceStore.getInstance("paper.prop").putInt(
                "new_version",
                version
            )
        }

    /**
     * 版本升级
     */
    @JvmStatic
    var ignoreAppVersion: Long
        get() = PreferenceStore.getInstance("paper.prop").getLong(
            "ignore_app_version_key",
            AppContext.getVersionCode().toLong()
        )
        set(ignoreAppVersion) {
            // Until this key is first written, the getter returns AppContext's current version
            // code, so a fresh install reads a value equal to the running version.
            PreferenceStore.getInstance("paper.prop")
                .putLong("ignore_app_version_key", ignoreAppVersion)
        }

    @JvmStatic
    var redMarkData: RedMarkData?
        get() {
            val redMarkJson = PreferenceStore.getInstance("paper.prop")
                .readString("red_mark_json_key")
            // readString is used without a default, so emptiness is checked explicitly before
            // parsing.
            if (!TextUtils.isEmpty(redMarkJson)) {
                return com.google.gson.Gson().fromJson(
                    redMarkJson,
                    RedMarkData::class.java
                )
            }
            // An absent or empty string yields a fresh RedMarkData instead of null, unlike
            // adInfoList and welcomeInfo.
            return RedMarkData()
        }
        set(data) {
            val redMarkJson = com.google.gson.Gson().toJson(data)
            PreferenceStore.getInstance("paper.prop")
                .putString("red_mark_json_key", redMarkJson)
        }

    @JvmStatic
    var region_city: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "region_city",
            ""
        )
        set(region_city) {
            PreferenceStore.getInstance("paper.prop")
                .putString("region_city", region_city!!)
        }

    @JvmStatic
    var region_province: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "region_province",
            ""
        )
        set(province) {
            PreferenceStore.getInstance("paper.prop")
                .putString("region_province", province!!)
        }

    @JvmStatic
    var region_id: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "region_id",
            ""
        )
        set(region_id) {
            PreferenceStore.getInstance("paper.prop")
                .putString("region_id", region_id!!)
        }

    @JvmStatic
    var userLeakConcat: String?
        get() = PreferenceStore.getInstance("paper.prop").getString(
            "user_leak_concat_key",
            ""
        )
        set(concat) {
            PreferenceStore.getInstance("paper.prop")
                .putString("user_leak_concat_key", concat!!)
        }

    /**
     * 欢迎页信息
     */
    @JvmStatic
    var welcomeInfo: WelcomeInfo?
        get() {
            val welcomeJson = PreferenceStore.getInstance("paper.prop")
                .readString("welcome_info_json_key")
            // An absent or empty string yields null, so callers must handle a missing welcome
            // record.
            return if (!TextUtils.isEmpty(welcomeJson))
                com.google.gson.Gson()
                    .fromJson(welcomeJson, WelcomeInfo::class.java)
            else null
        }
        set(welcomeInfo) {
            val welcomeJson = com.google.gson.Gson().toJson(welcomeInfo)
            PreferenceStore.getInstance("paper.prop")
                .putString("welcome_info_json_key", welcomeJson)
        }


    /**
     * 缓存的广告
     */
    @JvmStatic
    var advertisingAd: String?
        get() = PreferenceStore.getInstance("paper.prop").readString("advertising_ad_key")
        set(value) {
            // Stored in paper.prop, not paper.ad, so clearAdvertisingCache leaves it in place; the
            // getter uses readString with no explicit default.
            PreferenceStore.getInstance("paper.prop")
                .putString("advertising_ad_key", value!!)
        }

    /**
     * 是否个性化推荐
     */
    @JvmStatic
    var isPersonalize: Boolean
        get() = PreferenceStore.getInstance("paper.prop").getBoolean("personalize", true)
        set(personalize) {
            // The default for an absent key is true, so personalization counts as on until it is
            // explicitly turned off.
            PreferenceStore.getInstance("paper.prop").putBoolean("personalize", personalize)
        }

    /**
     * 小视频是否小窗口播放
     */
    @JvmStatic
    var isVideoTiny: Boolean
        get() = PreferenceStore.getInstance("paper.prop").getBoolean("video_tiny", false)
        set(videoTiny) {
            PreferenceStore.getInstance("paper.prop").putBoolean("video_tiny", videoTiny)
        }

    @JvmStatic
    val FONT_PATH = "fonts/DIN_Alternate_Bold.ttf"

    /**
     * 是否已勾选实名提示，key = real_name_suggest_checked_key
     */
    @JvmStatic
    var isRealNameSuggestChecked: Boolean
        get() = PreferenceStore.getInstance("paper.prop").getBoolean(
            "real_name_suggest_checked_key",
            false
        )
        set(checked) {
            PreferenceStore.getInstance("paper.prop")
                .putBoolean(
                    "real_name_suggest_checked_key",
                    checked
                )
        }

    /**
     * 是否显示通知弹窗，key = isShowNotificationDialog
     */
    @JvmStatic
    var isShowNotificationDialog: Boolean
        get() = PreferenceStore.getInstance("paper.prop").getBoolean(
            "isShowNotificationDialog",
            true
        )
        set(show) {
            // The default for an absent key is true, so the dialog flag counts as set until it is
            // written false.
            PreferenceStore.getInstance("paper.prop").putBoolean(
                "isShowNotificationDialog",
                show
            )
        }

    /**
     * 是否已经同意隐私协议, key = has_agree_privacy_policy_guide
     */
    @JvmStatic
    var isHasAgreePrivacyPolicyGuide: Boolean
        get() {
            // The default is false, so with no stored value the agreement counts as not given.
            val paperStore = PreferenceStore.getInstance("paper.prop")
            return paperStore.getBoolean(
                "has_agree_privacy_policy_guide",
                false
            )
        }
        set(hasAgree) {
            PreferenceStore.getInstance("paper.prop")
                .putBoolean(
                    "has_agree_privacy_policy_guide",
                    hasAgree
                )
        }

    /**
     * 引导版本
     */
    var guideVersion: Int
        /**
         * Annotated per accessor like environment; the default is 0 when no guide version has been
         * saved.
         */
        @JvmStatic
        get() = PreferenceStore.getInstance("paper.prop").getInt(
            "guide_version_key",
            0
        )
        @JvmStatic
        set(version) {
            PreferenceStore.getInstance("paper.prop").putInt(
                "guide_version_key",
                version
            )
        }

    /**
     * 是否显示Snackbar
     */
    @JvmStatic
    var isShowSnackbar: Boolean
        get() = PreferenceStore.getInstance("paper.prop").readBoolean(
            "show_snackbar_key"
        )
        set(isShowSnackbar) {
            // Unlike the other flags, this pair uses readBoolean and saveBoolean rather than
            // getBoolean and putBoolean, so the absent-key result comes from readBoolean and has
            // no default shown here.
            PreferenceStore.getInstance("paper.prop").saveBoolean(
                "show_snackbar_key",
                isShowSnackbar,
                false
            )
        }

    /**
     * 调试专用webmode
     */
    @JvmStatic
    var isDebugWebMode: Boolean
        get() = PreferenceStore.getInstance("paper.prop").getBoolean(
            "debug_web_mode",
            false
        )
        set(debugWebMode) {
            PreferenceStore.getInstance("paper.prop").putBoolean(
                "debug_web_mode",
                debugWebMode
            )
        }

    /**
     * 音频速度
     */
    @JvmStatic
    var audioSpeed: Float
        get() = PreferenceStore.getInstance("paper.prop").getFloat(
            "audio_speed",
            1f
        )
        set(audioSpeed) {
            // The default is 1f when no speed has been saved; the value is stored as a Float
            // without range checks.
            PreferenceStore.getInstance("paper.prop")
                .putFloat(
                    "audio_speed",
                    audioSpeed
                )
        }
}
