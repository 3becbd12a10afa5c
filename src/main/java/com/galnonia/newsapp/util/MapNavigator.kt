/*
 * Checks by package name whether any of three map apps is installed, and opens each one on a
 * keyword search through its own URI scheme. Each open method builds the URI string by
 * concatenation, tags it with this app's name from resources, and starts an Intent whose data is
 * that URI. startActivity throws ActivityNotFoundException when no installed app handles the URI,
 * which the matching is...Installed check lets a caller test beforehand.
 */
package com.galnonia.newsapp.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R

object MapNavigator {

    private const val PKG_BAIDU_MAP = "com.baidu.BaiduMap"
    private const val PKG_AMAP = "com.autonavi.minimap"
    private const val PKG_TENCENT_MAP = "com.tencent.map"

    fun isAnyMapInstalled(): Boolean = AppContext.isAnyInstalled(
        PKG_BAIDU_MAP,
        PKG_AMAP,
        PKG_TENCENT_MAP
    )

    fun isBaiduMapInstalled() = AppContext.isInstalled(PKG_BAIDU_MAP)

    fun isAmapInstalled() = AppContext.isInstalled(PKG_AMAP)

    fun isTencentMapInstalled() = AppContext.isInstalled(PKG_TENCENT_MAP)

    /**
     * The region is fixed to shanghai, and keyword and location are inserted exactly as passed. No
     * Intent action is set, so resolution rests on the baidumap scheme alone.
     */
    fun openBaiduMap(context: Context, keyword: String, location: String) {
        val intent = Intent()
        val uri = StringBuffer("baidumap://map/place/search?")
            .append("query=")
            .append(keyword)
            .append("&region=")
            .append("shanghai")
            .append("&location=")
            .append(location)
            .append("&src=" + context.getString(R.string.app_name))
            .toString()
        Logger.log("jumpBaiDu ,str:$uri")
        intent.data = Uri.parse(uri)
        context.startActivity(intent)
    }

    fun openAmap(context: Context, keyword: String) {
        val intent = Intent()
        // Unlike the other two methods, this one sets ACTION_VIEW and CATEGORY_DEFAULT explicitly;
        // dev=0 is always sent as a fixed parameter.
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val spannableStringBuilder = SpannableStringBuilder("androidamap://poi?")
        spannableStringBuilder.append("sourceApplication=" + context.getString(R.string.app_name))
        spannableStringBuilder.append("&keywords=")
        spannableStringBuilder.append(keyword)
        spannableStringBuilder.append("&dev=0")
        intent.data = Uri.parse(spannableStringBuilder.toString())
        context.startActivity(intent)
    }

    fun openTencentMap(context: Context, keyword: String) {
        val intent = Intent()
        val spannableStringBuilder = SpannableStringBuilder("qqmap://map/search?")
        spannableStringBuilder.append("keyword=");
        spannableStringBuilder.append(keyword)
        spannableStringBuilder.append("&coord_type=1")
        spannableStringBuilder.append("&referer=" + context.getString(R.string.app_name));
        val uri = spannableStringBuilder.toString();
        Logger.log("jumpTencent str:$uri");
        intent.data = Uri.parse(uri);
        context.startActivity(intent);
    }

}
