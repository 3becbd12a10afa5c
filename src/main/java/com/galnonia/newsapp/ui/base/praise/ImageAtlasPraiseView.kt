/*
 * Praise button for an image collection, bound to a NewsDetailBody. Assigning contentObject copies
 * its praise count and draws the not-praised state. A click that passes the base-class checks
 * posts contId and the current count through PaperService.contentPraise. onPraiseResult then
 * either stores the returned like count back into the body and draws the praised state, or shows
 * the server's message.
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
import com.galnonia.newsapp.bean.PraiseResult
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.PostPraiseViewForImageCollectionBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.util.FlagChecks
import io.reactivex.Observable

/**
 * 图集的点赞。
 */
class ImageAtlasPraiseView(context: Context, attrs: AttributeSet? = null) :
    BasePostPraiseView(context, attrs) {
    /**
     * Inflated without a parent, so init must add its root as a child for it to appear.
     */
    val binding: PostPraiseViewForImageCollectionBinding =
        PostPraiseViewForImageCollectionBinding.inflate(LayoutInflater.from(context))


    private var praiseCount = ""
    var contentObject: NewsDetailBody? = null
        set(value) {
            field = value
            praiseCount = value?.praiseTimes.orEmpty()
            // Always draws state 0, which also resets mHasPraised to false for every newly
            // assigned body, whatever was drawn before.
            updatePraiseView(0, false)
        }

    init {
        addView(binding.root)
    }

    /**
     * Nothing is sent until submitPraise subscribes, and doOnNext handles each response before it
     * reaches that subscriber.
     */
    private fun requestPraise(hashMap: Map<String, Any>): Observable<PraiseResult> =
        ApiClient.getInstance().getGsonService(
            PaperService::class.java
        ).contentPraise(hashMap).compose(RxCacheHelper.ioToMainTransformer<PraiseResult?>())
            .doOnNext { praiseResult: PraiseResult -> onPraiseResult(this, praiseResult) }

    private fun onPraiseResult(view: ImageAtlasPraiseView, praiseResult: PraiseResult) {
        if (FlagChecks.isSuccessCode(praiseResult)) {
            view.praiseCount = praiseResult.data.likeCount
            view.mHasPraised = true
            // Writing the new count into the body means a later reassignment of the same
            // contentObject shows it instead of the old figure.
            view.contentObject?.praiseTimes = view.praiseCount
            ToastUtil.showToast(R.string.b6)
            view.updatePraiseView(1, true)
        } else {
            if (!TextUtils.isEmpty(praiseResult.desc)) {
                ToastUtil.showToastText(praiseResult.desc)
            } else {
                ToastUtil.showToast(R.string.a6)
            }
        }
    }

    override fun updatePraiseView(state: Int, animate: Boolean) {
        mHasPraised = state == 1
        //设置点赞文案
        binding.postPraiseTxt.text = if (FlagChecks.hasPraise(praiseCount)) praiseCount else ""
        when (state) {
            0 -> {
                // -1 is the unset marker from initAttributes, and in that case the icon or colour
                // is left as it was.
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
            1 -> {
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
        }
    }

    override fun submitPraise() {
        // 已经点过了赞
        if (mHasPraised) {
            ToastUtil.showToast(R.string.Z5)
            return
        }
        val hashMap = HashMap<String, Any>(2)
        hashMap["contId"] = contentObject?.contId ?: ""
        // Without a body, both fields are sent as empty strings.
        hashMap["origLikeCount"] = contentObject?.praiseTimes ?: ""

        // Added to the composite so that detaching the view clears the request. Errors pass
        // through onErrorEmptyTransformer, and subscribe() gets no error handler of its own.
        mCompositeDisposable.add(
            requestPraise(hashMap)
                .compose(RxCacheHelper.onErrorEmptyTransformer<PraiseResult>())
                .subscribe()
        )
    }
}
