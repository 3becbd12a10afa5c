/*
 * Shows the share dialog for a link. The title, summary, URL and picture from a ShareBody are
 * copied into WeChat, QQ, Weibo and link share objects, and ShareBuilder turns them into a
 * fragment shown under the tag "share". It runs as a main-dispatcher coroutine and prints any
 * exception.
 */
package com.galnonia.newsapp.share.helper

import androidx.fragment.app.FragmentManager
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.network.BaseUrlProvider
import com.galnonia.newsapp.share.ShareBuilder
import com.galnonia.newsapp.share.ShareNormalDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import shareinfo.LikeBody as LinkShareInfo
import shareinfo.QqShareInfo
import shareinfo.WechatShareInfo
import shareinfo.WeiboShareInfo

class LinkShareHelper {

    /**
     * The scope is created lazily on the first share, and SupervisorJob stops one failed launch
     * from cancelling later ones.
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
                    // The Weibo format receives three values: the title, the share URL and
                    // BaseUrlProvider's download URL.
                    text = AppUtils.getApp().getString(R.string.share_weibo_content, shareInfo.title, shareInfo.shareUrl,BaseUrlProvider.getDownloadUrl())
                    // Unlike the activity-detail helper, the Weibo body here also carries the
                    // share URL.
                    url = shareInfo.shareUrl
                    image = shareInfo.sharePic
                }

                (ShareBuilder()
                    .withType(1)
                    .withWechatBody(wechatShareInfo)
                    .withQqBody(qqShareInfo)
                    .withSinaBody(weiboShareInfo)
                    .withLikeBody(LinkShareInfo().apply { url = shareInfo.shareUrl })
                    .createFragment(3) as ShareNormalDialogFragment).show(fm, "share")
            } catch (e: Exception) {
                // A failed cast to ShareNormalDialogFragment or any builder error ends here, and
                // no dialog is shown.
                e.printStackTrace()
            }
        }
    }
}
