/*
 * Builds WeChat, QQ, Weibo and link share payloads from a ShareBody, then either shows a share
 * dialog or starts a share on one platform straight away. The share and shareNormal methods, and
 * the SHARE_MODE_4 path of shareTo, run in a coroutine on the main thread and catch and print any
 * Exception. In the two card dialogs, the fragment is shown first and the poster images are made
 * next. Their paths go into a list that has already been passed to the builder, and the builder
 * becomes the fragment's listener only after both poster jobs finish. The other modes of shareTo
 * run at once, with no coroutine, through a ShareNormalListener.
 */
package com.galnonia.newsapp.share.helper

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.network.BaseUrlProvider
import com.galnonia.newsapp.share.ShareActions
import com.galnonia.newsapp.share.ShareBuilder
import com.galnonia.newsapp.share.ShareMoreCardDialogFragment
import com.galnonia.newsapp.share.ShareNormalDialogFragment
import com.galnonia.newsapp.share.SharePosterCardDialogFragment
import com.galnonia.newsapp.share.listener.ShareNormalListener
import com.galnonia.newsapp.share.poster.getShareBigNormNewsDetailPoster
import com.galnonia.newsapp.share.poster.getShareNormNewsDetailPoster
import callback.ShareConsumer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import shareinfo.MediaInfo
import result.PosterResult
import shareinfo.QqShareInfo
import shareinfo.LikeBody as ShareLinkInfo
import shareinfo.WechatShareInfo
import shareinfo.WeiboShareInfo

class NewsDetailsShareHelper {

    /**
     * These values have two uses: they are passed to ShareBuilder.createFragment to pick a dialog,
     * and in shareTo they pick a target (0 WeChat, 1 Moments, 2 QQ, 3 Weibo) or, for 4, the poster
     * dialog.
     */
    companion object {
        const val SHARE_MODE_0 = 0
        const val SHARE_MODE_1 = 1
        const val SHARE_MODE_2 = 2
        const val SHARE_MODE_3 = 3
        const val SHARE_MODE_4 = 4
    }

    /**
     * Created on first use. The Main dispatcher lets the fragments be shown from these coroutines,
     * and SupervisorJob keeps one failed launch from cancelling the scope for later shares.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    /**
     * Shows the more-card dialog, then makes the posters; the fragment gets its listener only
     * after both poster jobs finish.
     */
    fun share( shareInfo: ShareBody, fm: FragmentManager) {
        scope.launch {

            try {
                val wechatShareInfo = WechatShareInfo().apply {
                    title = shareInfo.title
                    url = shareInfo.shareUrl
                    image = shareInfo.sharePic
                    description = shareInfo.summary
                }
                val qqShareInfo = QqShareInfo().apply {
                    title = shareInfo.title
                    summary = shareInfo.summary
                    url = shareInfo.shareUrl
                    image = shareInfo.sharePic
                }
                val weiboShareInfo = WeiboShareInfo().apply {
                    text = AppContext.getContext().getString(
                        R.string.share_weibo_text,
                        shareInfo.title,
                        shareInfo.shareUrl,
                        BaseUrlProvider.getDownloadUrl()
                    )
                    image = shareInfo.sharePic
                }
                val shareContext = MediaInfo()
                // The type depends on the big picture: null or "" gives type 1 and any other value
                // gives type 2.
                val shareType = if (shareInfo.bigSharePic.isNullOrEmpty()) {
                    1
                } else {
                    2
                }
                val linkInfo = ShareLinkInfo()
                linkInfo.url = shareInfo.shareUrl
                val shareBuilder = ShareBuilder()
                    .withType(shareType)
                    .withSaveBody(shareContext)
                    .withWechatBody(wechatShareInfo)
                    .withQqBody(qqShareInfo)
                    .withSinaBody(weiboShareInfo)
                    .withLikeBody(linkInfo)

                // If createFragment returns another type, the cast throws ClassCastException; the
                // catch below prints it and nothing is shown.
                val shareFragment: ShareMoreCardDialogFragment = shareBuilder.createFragment(SHARE_MODE_1) as ShareMoreCardDialogFragment
                shareFragment.show(fm, "share")
                // The poster paths are collected in this list, which is given to the builder
                // before the poster jobs add to it.
                val imgUrls = CopyOnWriteArrayList<String>()
                shareBuilder.withPlatforms(imgUrls)

                // The big poster is only made when bigSharePic is non-empty; otherwise bigJob is
                // null and is skipped when awaiting.
                val bigJob = if (!shareInfo.bigSharePic.isNullOrEmpty()) async {
                    val result = getShareBigNormNewsDetailPoster( shareInfo)
                    if (result is PosterResult.Success) {
                        // Inserting at index 0 puts the big poster first whichever job ends first:
                        // if normal adds "n" and then big adds "b", the list is ["b","n"]. A
                        // success with a null file adds "".
                        imgUrls.add(0, result.file?.absolutePath ?: "")
                    }
                } else null
                // The normal poster is always attempted; if it fails, it adds no entry to the
                // list.
                val  normJob = async {
                    val result = getShareNormNewsDetailPoster( shareInfo)
                    if (result is PosterResult.Success) {
                        imgUrls.add(result.file?.absolutePath ?: "")
                    }
                }
                // Both waits come before setShareListener, so the listener is only set once the
                // poster list is final.
                bigJob?.await()  // 等待大图完成（如果有）
                normJob.await()  // 等待普通图完成
                shareFragment.setShareListener(shareBuilder)
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * 分享普通样式
     */
    fun shareNormal( shareInfo: ShareBody, fm: FragmentManager) {
        scope.launch {
            try {
                val wechatShareInfo = WechatShareInfo().apply {
                    title = shareInfo.title
                    url = shareInfo.shareUrl
                    image = shareInfo.sharePic
                    description = shareInfo.summary
                }
                val qqShareInfo = QqShareInfo().apply {
                    title = shareInfo.title
                    summary = shareInfo.summary
                    url = shareInfo.shareUrl
                    image = shareInfo.sharePic
                }
                val weiboShareInfo = WeiboShareInfo().apply {
                    text = AppContext.getContext().getString(
                        R.string.share_weibo_text,
                        shareInfo.title,
                        shareInfo.shareUrl,
                        BaseUrlProvider.getDownloadUrl()
                    )
                    image = shareInfo.sharePic
                }
                val shareContext = MediaInfo()
                val linkInfo = ShareLinkInfo()
                linkInfo.url = shareInfo.shareUrl
                val shareBuilder = ShareBuilder()
                    .withSaveBody(shareContext)
                    .withWechatBody(wechatShareInfo)
                    .withQqBody(qqShareInfo)
                    .withSinaBody(weiboShareInfo)
                    .withLikeBody(linkInfo)
                val shareFragment = shareBuilder.createFragment(SHARE_MODE_3) as ShareNormalDialogFragment
                shareFragment.show(fm, "share")
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * 直接分享
     */
    fun shareTo(shareInfo: ShareBody?, mode: Int) {
        // A null body returns silently and shares nothing.
        if (shareInfo == null) return
        if (mode == SHARE_MODE_4) {
            scope.launch {
                try {
                    val wechatShareInfo = WechatShareInfo().apply {
                        title = shareInfo.title
                        url = shareInfo.shareUrl
                        image = shareInfo.sharePic
                        description = shareInfo.summary
                    }
                    val qqShareInfo = QqShareInfo().apply {
                        title = shareInfo.title
                        summary = shareInfo.summary
                        url = shareInfo.shareUrl
                        image = shareInfo.sharePic
                    }
                    val weiboShareInfo = WeiboShareInfo().apply {
                        text = AppContext.getContext().getString(
                            R.string.share_weibo_text,
                            shareInfo.title,
                            shareInfo.shareUrl,
                            BaseUrlProvider.getDownloadUrl()
                        )
                        image = shareInfo.sharePic
                    }
                    val shareContext = MediaInfo()
                    val linkInfo = ShareLinkInfo()
                    linkInfo.url = shareInfo.shareUrl
                    val shareBuilder = ShareBuilder()
                        .withType(1)
                        .withSaveBody(shareContext)
                        .withWechatBody(wechatShareInfo)
                        .withQqBody(qqShareInfo)
                        .withSinaBody(weiboShareInfo)
                        .withLikeBody(linkInfo)

                    // Cast to the poster dialog type; a mismatch throws and is caught below.
                    val posterFragment: SharePosterCardDialogFragment = shareBuilder.createFragment(SHARE_MODE_4) as SharePosterCardDialogFragment
                    // The dialog is shown only when the current activity is a FragmentActivity;
                    // otherwise the posters are still made and the listener is still set on a
                    // fragment that is not showing.
                    val topActivity = AppContext.currentActivity()
                    if (topActivity is FragmentActivity) {
                        val fm = topActivity.supportFragmentManager
                        posterFragment.show(fm, "share")
                    }
                    // Start time for the elapsed-time log below.
                    val time = System.currentTimeMillis()
                    val platformImgUrls = CopyOnWriteArrayList<String>()
                    shareBuilder.withPlatforms(platformImgUrls)

                    // Unlike share, these jobs return the file and the list is filled only after
                    // both waits, so the order is fixed.
                    val bigJob = if (!shareInfo.bigSharePic.isNullOrEmpty()) async {
                        val result = getShareBigNormNewsDetailPoster( shareInfo)
                        if (result is PosterResult.Success) result.file else null
                    } else null
                   val  normJob = async {
                        val result = getShareNormNewsDetailPoster( shareInfo)
                        if (result is PosterResult.Success) result.file else null
                    }
                    // Examples: if both succeed, the list is [big, normal]; if the normal poster
                    // fails, it is [big, ""]; with no big picture, it is [normal].
                    val bigFile  = bigJob?.await()  // null 表示无大图
                    val normalFile = normJob.await()  // null 表示普通失败
                    bigFile?.let {
                        platformImgUrls.add(0, it.absolutePath ?: "")
                    }
                    // Logs, under the "startTime" tag, the milliseconds spent making the posters.
                    Log.d("startTime", "startTime :" + (System.currentTimeMillis() - time))
                    // This adds an entry even when the normal poster failed, using "" in that
                    // case.
                    platformImgUrls.add(normalFile?.absolutePath ?: "")
                    posterFragment.setShareListener(shareBuilder)
                }catch (e: Exception){
                    e.printStackTrace()
                }

            }

        } else {
            // Runs at once on the caller's thread. Each getter builds a fresh payload from
            // shareInfo on every call. Context, content and listener are null, setShareListener
            // does nothing, and the consumer's onComplete is empty.
            val shareListener = ShareNormalListener(
                object : ShareActions {
                    override fun getShareData(): WeiboShareInfo  {
                        val weiboShareInfo = WeiboShareInfo().apply {
                            text = AppContext.getContext().getString(
                                R.string.share_weibo_text,
                                shareInfo.title,
                                shareInfo.shareUrl,
                                BaseUrlProvider.getDownloadUrl()
                            )
                            image = shareInfo.sharePic
                        }
                        return weiboShareInfo
                    }

                    override fun getImageData(): QqShareInfo  {
                        val qqShareInfo = QqShareInfo().apply {
                            title = shareInfo.title
                            summary = shareInfo.summary
                            url = shareInfo.shareUrl
                            image = shareInfo.sharePic
                        }
                        return qqShareInfo
                    }

                    override fun getPosterConfig(): WechatShareInfo {
                        val wechatShareInfo = WechatShareInfo().apply {
                            title = shareInfo.title
                            url = shareInfo.shareUrl
                            image = shareInfo.sharePic
                            description = shareInfo.summary
                        }
                        return wechatShareInfo
                    }

                    override fun getShareContext(): MediaInfo? {
                        return null
                    }

                    override fun getShareContent(): ShareLinkInfo? {
                        return null
                    }

                    override fun setShareListener(builder: ShareBuilder) {

                    }

                    override fun getShareListener(): ShareBuilder? {
                        return null

                    }

                },
                object : ShareConsumer {
                    override fun onComplete() {

                    }

                }
            )

            // A mode outside 0 to 3 (mode 4 was handled above) matches no branch: the listener is
            // built but no share starts.
            when (mode) {
                SHARE_MODE_0 -> {
                    shareListener.onClickWechat()
                }

                SHARE_MODE_1 -> {
                    shareListener.onClickWechatMoments()
                }

                SHARE_MODE_2 -> {
                    shareListener.onClickQQ()
                }

                SHARE_MODE_3 -> {
                    shareListener.onClickSina()
                }
            }
        }
    }
}
