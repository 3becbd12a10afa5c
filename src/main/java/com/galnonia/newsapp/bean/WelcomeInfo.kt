/*
 * Parcelable configuration record extending Body, holding about text, display mode, boot ad,
 * agreement and download links, version control and activity upload limits; only blackAndWhiteMode
 * has no default.
 */
package com.galnonia.newsapp.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.galnonia.newsapp.body.Body
import com.galnonia.newsapp.body.BootAdBody
import com.galnonia.newsapp.body.VersionBody
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class WelcomeInfo(
        var aboutUs: String? = null,//关于我们
        val blackAndWhiteMode: Int,//黑白模式
        var bootAd: BootAdBody? = null,//开机广告
        var privacyPolicyUrl: String? = null,//隐私政策地址
        val userAgreementUrl: String? = null,//用户协议链接
        val permanentLogoutAgreementUrl: String? = null, //账号注销协议链接
        var androidVersion: VersionBody? = null,//版本更新控制字段
        val distUrlAndroid: String? = null,//安卓下载地址
        val govWechatUrl: String? = null,//政资公示地址
        var newsletterUrl: String? = "", // 空发稿分享链接
        var activityVideoSize: Int? = 4096, // 活动发稿视频最大KB，默认4M
        var activityImageNum: Int? = 10, // 活动发稿最大图片数，默认10
        var activityImageSize: Int? = 20, // 活动发稿图片最大大小，默认20M
        val hqUrl: String? = null
) : Body(), Parcelable
