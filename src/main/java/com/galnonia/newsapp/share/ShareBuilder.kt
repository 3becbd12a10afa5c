/*
 * Collects the payloads for one share action (per-platform bodies, a save body, a like body, an
 * image URL, a platform list and a type) and opens one of four bottom-sheet share dialogs over
 * them. Callers chain the with* methods and then call createFragment, which passes this builder
 * itself to the chosen dialog's newInstance so the dialog reads the same fields through the
 * getters. A single listener object in the companion reports share cancel, error and success to
 * the user with toasts.
 */
package com.galnonia.newsapp.share

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import shareinfo.LikeBody
import shareinfo.MediaInfo
import shareinfo.QqShareInfo
import shareinfo.WeiboShareInfo
import shareinfo.WechatShareInfo
import java.util.concurrent.CopyOnWriteArrayList

class ShareBuilder {
    /**
     * Stored by withType and setType and read back by getType; createFragment chooses the dialog
     * from its own argument, not from this field.
     */
    private var type : Int = 0
    private var qqBody: QqShareInfo? = null
    private var saveBody: MediaInfo? = null
    private var likeBody: LikeBody? = null
    private var sinaBody: WeiboShareInfo? = null
    private var wechatBody: WechatShareInfo? = null
    private var imageUrl: String? = null
    /**
     * Kept as the caller's list reference without copying, so later changes to that list show up
     * through getPlatforms.
     */
    private var platforms : CopyOnWriteArrayList<String>? = null
    /**
     * Maps the constants below to a dialog, for example TYPE_PREVIEW (2) yields
     * SharePreviewCardDialogFragment; any other value, including the default 0, throws a
     * RuntimeException.
     */
    fun createFragment( type: Int): BottomSheetDialogFragment{
        return when( type){
             TYPE_MORE -> ShareMoreCardDialogFragment.newInstance(this)
             TYPE_PREVIEW -> SharePreviewCardDialogFragment.newInstance(this)
             TYPE_NORMAL -> ShareNormalDialogFragment.newInstance(this)
             TYPE_POSTER -> SharePosterCardDialogFragment.newInstance(this)
            else -> throw RuntimeException("参数错误，type：${type}")
        }

    }

    fun withImageUrl(imageUrl: String): ShareBuilder {
        this.imageUrl = imageUrl
        return this
    }

    /**
     * The with* methods return this for chaining and take non-null values; the set* methods
     * further down return nothing and also accept null, which clears a body.
     */
    fun withQqBody(qqBody: QqShareInfo) = apply { this.qqBody = qqBody }

    fun withSaveBody(saveBody: MediaInfo) = apply { this.saveBody = saveBody }

    fun withLikeBody(likeBody: LikeBody) = apply { this.likeBody = likeBody }

    fun withSinaBody(sinaBody: WeiboShareInfo) = apply { this.sinaBody = sinaBody }

    fun withWechatBody(wechatBody: WechatShareInfo) = apply { this.wechatBody = wechatBody }


    fun getImageUrl(): String? = imageUrl
    fun getQqBody(): QqShareInfo? = qqBody
    fun getSaveBody(): MediaInfo? = saveBody
    fun getLikeBody(): LikeBody? = likeBody
    fun getSinaBody(): WeiboShareInfo? = sinaBody
    fun getWechatBody(): WechatShareInfo? = wechatBody


    fun withPlatforms(platforms: CopyOnWriteArrayList<String>?): ShareBuilder = apply {
        this.platforms = platforms
    }
    fun getPlatforms(): CopyOnWriteArrayList<String>? = platforms
    fun withType(type: Int): ShareBuilder = apply {
        this.type =type
    }
    fun getType(): Int = type
    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }
    fun setQqBody(qqBody: QqShareInfo?) {
        this.qqBody = qqBody
    }
    fun setSaveBody(saveBody: MediaInfo?) {
        this.saveBody = saveBody
    }
    fun setLikeBody(likeBody: LikeBody?) {
        this.likeBody = likeBody
    }
    fun setSinaBody(sinaBody: WeiboShareInfo?) {
        this.sinaBody = sinaBody
    }
    fun setWechatBody(wechatBody: WechatShareInfo?) {
        this.wechatBody = wechatBody
    }
    fun setPlatforms(platforms: CopyOnWriteArrayList<String>?) {
        this.platforms = platforms
    }
    fun setType(type: Int) {
        this.type = type
    }

    companion object{
         const val TYPE_MORE : Int = 1
         const val TYPE_PREVIEW: Int = 2
         const val TYPE_NORMAL: Int = 3
         const val TYPE_POSTER: Int = 4

        /**
         * One listener is shared by every builder, since it lives in the companion and holds no
         * per-share state; onStart does nothing, and onError both logs the message and prints the
         * stack trace besides showing its toast.
         */
        private val shareListener: UMShareListener = object : UMShareListener {
            override fun onCancel(share_media: SHARE_MEDIA?){
                ToastUtil.show("分享取消")
            }
            override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                Logger.error("onError , throwable" + throwable?.message)
                ToastUtil.show("分享错误")
                throwable?.printStackTrace()
            }
            override fun onResult(share_media: SHARE_MEDIA?) {
                ToastUtil.show("分享成功")
            }
            override fun onStart(share_media: SHARE_MEDIA?) {
            }
        }

        fun getShareListener() = shareListener

    }

}
