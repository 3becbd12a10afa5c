/*
 * Opens the share dialog for an activity detail. It copies the title, summary, URL and picture
 * from a ShareBody into per-platform share objects, passes them to ShareBuilder and shows the
 * resulting fragment under the tag "share". The work runs in a coroutine on the main dispatcher,
 * and any exception is printed instead of propagated.
 */
package com.galnonia.newsapp.share.helper

import androidx.fragment.app.FragmentManager
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.share.ShareBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import shareinfo.LikeBody as LinkShareInfo
import shareinfo.MediaInfo
import shareinfo.QqShareInfo
import shareinfo.WechatShareInfo
import shareinfo.WeiboShareInfo

class ActDetailsShareHelper {

    /**
     * SupervisorJob keeps one failed share launch from cancelling the scope for later calls.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    fun share(shareInfo: ShareBody, fm: FragmentManager) {
        scope.launch {
            try {
                val wechatShareInfo = WechatShareInfo().apply {
                    title = shareInfo.title
                    url = shareInfo.shareUrl
                    image = shareInfo.sharePic
                    summary = shareInfo.summary
                }
                val qqShareInfo = QqShareInfo().apply {
                    title = shareInfo.title
                    summary = shareInfo.summary
                    url = shareInfo.shareUrl
                    image = shareInfo.sharePic
                }
                val weiboShareInfo = WeiboShareInfo().apply {
                    // The Weibo text comes from a string resource formatted with the title and
                    // share URL, and no separate url field is set.
                    text = AppUtils.getApp()
                        .getString(R.string.share_weibo_content, shareInfo.title, shareInfo.shareUrl)
                    image = shareInfo.sharePic
                }
                // An empty MediaInfo is passed as the save body.
                val mediaInfo = MediaInfo()
                ShareBuilder()
                    .withType(1)
                    .withSaveBody(mediaInfo)
                    .withWechatBody(wechatShareInfo)
                    .withQqBody(qqShareInfo)
                    .withSinaBody(weiboShareInfo)
                    .withLikeBody(LinkShareInfo().apply { url = shareInfo.shareUrl })
                    .createFragment(3).show(fm, "share")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
