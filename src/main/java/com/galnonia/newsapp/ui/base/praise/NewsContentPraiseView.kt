/*
 * A praise button bound to a content object: it shows the item's like count, follows the item's
 * close-praise setting and sends a content-like request. On success it redraws as praised, without
 * any animation. Assigning contentObject sets closePraise, the count and the praised look from the
 * object. submitPraise checks the base class's praised flag, which updatePraiseView rewrites on
 * every redraw. requestPraise's handler stores the new count and the praised flag on the object
 * before redrawing.
 */
package com.galnonia.newsapp.ui.base.praise

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import app.cache.RxCacheHelper

import cn.bratetia.android.toast.ToastUtil

import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ContentObject
import com.galnonia.newsapp.bean.PraiseResult
import com.galnonia.newsapp.databinding.PostPraiseViewForBottomImgtxtNormBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.util.FlagChecks

import io.reactivex.Observable

class NewsContentPraiseView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BasePostPraiseView(context, attrs) {
    val binding: PostPraiseViewForBottomImgtxtNormBinding =
        PostPraiseViewForBottomImgtxtNormBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    private var praiseCount = ""

    init {
        addView(binding.root)
    }

    var contentObject: ContentObject? = null
        set(contentObject) {
            field = contentObject
            // closePraise follows the object's own setting through FlagChecks, whereas
            // NewNewsPraiseView resets it to false on every bind.
            closePraise = FlagChecks.isClosePraise(contentObject?.closePraise)
            praiseCount = contentObject?.praiseTimes ?: ""
            // Binding renders type 1 when the praised flag on contentObject is true, otherwise
            // type 0, and mHasPraised follows it.
            updatePraiseView(if (contentObject?.praised == true) 1 else 0, false)
        }

    private fun requestPraise(hashMap: Map<String, Any>): Observable<PraiseResult> {
        return ApiClient.getInstance().getGsonService(PaperService::class.java)
            .contentPraise(hashMap)
            .compose(RxCacheHelper.ioToMainTransformer<PraiseResult>())
            .doOnNext {
                if (FlagChecks.isSuccessCode(it)) {
                    // On success the server count and praised = true are stored on the object, so
                    // assigning it again keeps the praised look and blocks a repeat submit.
                    praiseCount = it.data.likeCount
                    mHasPraised = true
                    contentObject?.praised = true
                    contentObject?.praiseTimes = praiseCount
                    ToastUtil.show(R.string.b6)
                    // animate = true has no visible effect here, because this updatePraiseView has
                    // no animation step.
                    updatePraiseView(1, true)
                } else {
                    when {
                        !TextUtils.isEmpty(it.desc) -> ToastUtil.showText(it.desc)
                        else -> ToastUtil.show(R.string.a6)
                    }
                }
            }
    }

    /**
     * 提交点赞
     * */
    override fun submitPraise() {
        // Stops a repeat request while the view is in the praised state and shows a notice
        // instead.
        if (mHasPraised) {
            ToastUtil.show(R.string.Z5)
            return
        }
        val map = HashMap<String, Any>(2)
        map["contId"] = contentObject?.contId ?: ""
        // The original count comes from the object, not from praiseCount; the two match after a
        // success because the handler writes both.
        map["origLikeCount"] = contentObject?.praiseTimes ?: ""
        mCompositeDisposable.add(
            requestPraise(map).compose(RxCacheHelper.onErrorEmptyTransformer()).subscribe()
        )
    }

    /**
     * 更新点赞状态，type 为 1 表示已点赞，0 表示未点赞
     * */
    override fun updatePraiseView(type: Int, animate: Boolean) {
        // The flag follows the redraw type: 1 sets it, while 0 or any other value clears it.
        mHasPraised = type == 1
        // The count is shown only when FlagChecks.hasPraise accepts it, otherwise the label is
        // cleared.
        binding.postPraiseTxt.text = if (FlagChecks.hasPraise(praiseCount)) praiseCount else ""
        when (type) {
            1 -> {
                // A value of -1 leaves the current icon or colour unchanged, in both branches.
                if (praisedIcon != -1) {
                    binding.postPraiseImg.setImageResource(praisedIcon)
                }
                if (praisedTextColor != -1) {
                    binding.postPraiseTxt.setTextColor(
                        ContextCompat.getColor(
                            context,
                            praisedTextColor
                        )
                    )
                }
            }
            0 -> {
                if (praiseIcon != -1) {
                    binding.postPraiseImg.setImageResource(praiseIcon)
                }
                if (praiseTextColor != -1) {
                    binding.postPraiseTxt.setTextColor(
                        ContextCompat.getColor(
                            context,
                            praiseTextColor
                        )
                    )
                }
            }
        }
    }
}
