/*
 * Builds per-platform share payloads from a ShareBody and shows the share dialog. WeChat and QQ
 * get the same title, link, picture and summary. Weibo gets a formatted text, and a like payload
 * carries the share URL. All of these go into ShareBuilder, which creates the fragment shown on
 * the given FragmentManager. The work runs in a coroutine on the main dispatcher, and any
 * exception is only printed.
 */
package com.galnonia.newsapp.ui.epaper

import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.network.BaseUrlProvider
import com.galnonia.newsapp.share.ShareBuilder
import com.galnonia.newsapp.share.ShareNormalDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import shareinfo.LikeBody
import shareinfo.MediaInfo
import shareinfo.QqShareInfo
import shareinfo.WechatShareInfo
import shareinfo.WeiboShareInfo

class EPaperShareHelper {

    /**
     * SupervisorJob keeps the scope usable after one launch fails. Dispatchers.Main lets the
     * dialog be shown from inside the coroutine.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    fun shareEPaper(shareBody: ShareBody, fm: FragmentManager) {
        scope.launch {
            try {
                val wechatShare = WechatShareInfo().apply {
                    title = shareBody.title
                    shareUrl = shareBody.shareUrl
                    sharePic = shareBody.sharePic
                    summary = shareBody.summary
                }
                val qqShare = QqShareInfo().apply {
                    title = shareBody.title
                    shareUrl = shareBody.shareUrl
                    sharePic = shareBody.sharePic
                    summary = shareBody.summary
                }
                val sinaWeiboShare = WeiboShareInfo().apply {
                    // The Weibo text is filled from a string resource with the title, the share
                    // URL and the app download URL.
                    text = AppContext.get().getString(
                        R.string.A7, shareBody.title, shareBody.shareUrl,
                        BaseUrlProvider.getDownloadUrl()
                    )
                }
                val url = shareBody.shareUrl
                // An empty MediaInfo is passed as the save payload.
                val saveBody = MediaInfo()
                ShareBuilder()
                    .withType(1)
                    .withSaveBody(saveBody)
                    .withWechatBody(wechatShare)
                    .withQqBody(qqShare)
                    .withSinaBody(sinaWeiboShare)
                    .withLikeBody(LikeBody().apply { setUrl(url) })
                    .createFragment(3)
                    .apply {
                        (this as ShareNormalDialogFragment).show(fm, "share")
                    }
            } catch (ex: Exception) {
                // Failures are printed only, and the user sees nothing.
                ex.printStackTrace()
            }
        }
    }

}
