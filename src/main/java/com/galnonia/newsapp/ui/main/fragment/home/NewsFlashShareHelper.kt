/*
 * Builds and shows a share sheet for a news flash item. The item's share info is copied into
 * WeChat, QQ, Weibo and link bodies, which are registered on a ShareBuilder whose dialog is shown
 * over the top activity. A poster image is then generated, and only after that is the builder
 * attached as the dialog's listener. All work runs in a lazily created main-thread scope with a
 * SupervisorJob, so a failure in one share coroutine does not cancel the scope for later shares.
 */
package com.galnonia.newsapp.ui.main.fragment.home

import androidx.fragment.app.FragmentActivity
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsFlashTimeBody
import com.galnonia.newsapp.network.BaseUrlProvider
import com.galnonia.newsapp.share.ShareBuilder
import com.galnonia.newsapp.share.ShareMoreCardDialogFragment
import com.galnonia.newsapp.share.poster.getNewsFlashTimePointPoster
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import shareinfo.LikeBody as LinkInfo
import shareinfo.MediaInfo
import result.PosterResult
import shareinfo.QqShareInfo
import shareinfo.WeiboShareInfo
import shareinfo.WechatShareInfo

/**
 * @ClassName NewsFlashShareHelper
 */
class NewsFlashShareHelper {

    @get:JvmName("lazyScope")
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    private fun getScope(): CoroutineScope {
        return scope
    }

    fun share(newsFlashBody: NewsFlashTimeBody?) {
        // A null body or missing share info ends the call silently, with no dialog and no
        // coroutine launched.
        newsFlashBody ?: return
        val shareInfo = newsFlashBody.shareInfo ?: return

        getScope().launch {

            try {
                //构建微信分享对象
                val weChat = WechatShareInfo().apply {
                    title = shareInfo.title
                    url = shareInfo.shareUrl
                    pic = shareInfo.sharePic
                    summary = shareInfo.summary
                }
                //构建QQ分享对象
                val qq = QqShareInfo().apply {
                    title = shareInfo.title
                    summary = shareInfo.summary
                    url = shareInfo.shareUrl
                    pic = shareInfo.sharePic
                }
                //构建微博分享对象
                val weiBo = WeiboShareInfo().apply {
                    // Weibo gets a single text formatted from a string resource with the title,
                    // share URL and download URL, rather than separate title and URL fields.
                    text = AppContext.getApp()
                        .getString(
                            R.string.A7,
                            shareInfo.title,
                            shareInfo.shareUrl,
                            BaseUrlProvider.getDownloadUrl()
                        )
                    pic = shareInfo.sharePic
                }
                // The save body is passed with default values only; nothing from the news flash is
                // copied into it.
                val mediaInfo = MediaInfo()
                val linkInfo = LinkInfo().apply {
                    url = shareInfo.shareUrl
                }

                //在share中设置数据
                val shareBuilder = ShareBuilder()
                    .withType(1)
                    .withSaveBody(mediaInfo)
                    .withWechatBody(weChat)
                    .withQqBody(qq)
                    .withSinaBody(weiBo)
                    .withLikeBody(linkInfo)


                //展示分享弹窗
                val shareDialog = shareBuilder.createFragment(1) as ShareMoreCardDialogFragment
                val topAct = AppContext.getTopActivity()
                // If the top activity is not a FragmentActivity, no dialog appears, but the poster
                // is still generated and the listener is still set.
                if (topAct is FragmentActivity) {
                    shareDialog.show(topAct.supportFragmentManager, "share")
                }

                // The list is handed to the builder while still empty; the poster path is inserted
                // at index 0 later, once generation succeeds.
                val platforms = CopyOnWriteArrayList<String>()
                shareBuilder.withPlatforms(platforms)

                // The async block inherits the scope's main dispatcher. Any non-Success poster
                // result leaves the list empty, and a Success with a null file inserts an empty
                // string.
                val deferred = async {
                    val posterResult = getNewsFlashTimePointPoster(newsFlashBody)
                    if (posterResult is PosterResult.Success) {
                        val posterImage = posterResult.file
                        platforms.add(0, posterImage?.absolutePath.orEmpty())
                    }
                }

                // Suspends until poster generation finishes, so the listener on the next step is
                // attached only after the poster attempt.
                deferred.await()

                shareDialog.setShareListener(shareBuilder)
            } catch (e: Exception) {
                // Any exception from building, showing or poster generation is printed, and the
                // listener is then not set.
                e.printStackTrace()
            }
        }
    }
}
