/*
 * Praise button for a list card, bound to a CardBody. Assigning cardBody re-enables praising,
 * takes the liked state from isLike and the count from praiseTimes, and draws that state. A click
 * that passes the base-class checks posts contId and the current count through
 * PaperService.contentPraise. onPraiseResult then marks the card liked with the returned count or
 * shows the server's message. Drawing and submitting work as in ImageAtlasPraiseView; the
 * differences are the bound body and the liked flag written back to it.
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
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.LayoutListPraiseViewBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.util.FlagChecks
import io.reactivex.Observable

class ListPraiseView(context: Context, attrs: AttributeSet? = null) : BasePostPraiseView(context, attrs) {
    val binding = LayoutListPraiseViewBinding.inflate(LayoutInflater.from(context))
    private var praiseCount = ""
    var cardBody: CardBody? = null
        set(value) {
            field = value
            // Resets any closePraise left from the previous card, so each newly bound card accepts
            // clicks again.
            closePraise = false
            // A null isLike keeps the previous value. If the last card was praised and the new one
            // carries no flag, the new one is drawn praised and submitPraise refuses it.
            mHasPraised = value?.isLike ?: mHasPraised
            praiseCount = value?.praiseTimes.orEmpty()
            // This draws the state given by isLike. updatePraiseView keeps mHasPraised in step
            // with the drawn state.
            updatePraiseView(if (mHasPraised) 1 else 0, false)
        }
    init {
        addView(binding.root)
    }
    /**
     * Built lazily: the request is sent only when submitPraise subscribes, and onPraiseResult runs
     * for each response.
     */
    private fun requestPraise(hashMap: Map<String, Any>): Observable<PraiseResult> =
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .contentPraise(hashMap)
            .compose(RxCacheHelper.ioToMainTransformer<PraiseResult?>())
            .doOnNext { praiseResult ->
                onPraiseResult(
                    this,
                    praiseResult
                )
            }

    private fun onPraiseResult(view: ListPraiseView, praiseResult: PraiseResult) {
        if (FlagChecks.isSuccessCode(praiseResult)) {
            view.praiseCount = praiseResult.data.likeCount
            view.mHasPraised = true
            // isLike and praiseTimes are written back, so binding this same card again restores
            // the praised state and the new count instead of the values from before the click.
            view.cardBody?.isLike = true
            view.cardBody?.praiseTimes = view.praiseCount
            ToastUtil.showToast(R.string.b6)
            view.updatePraiseView(1, true)
        } else {
            // A non-empty server description is shown first, otherwise a fixed string resource.
            // Either way the drawn state and mHasPraised stay unchanged, so the user can try
            // again.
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
        // Without a card, both fields are sent as empty strings, and the server's result decides
        // what is drawn next.
        hashMap["contId"] = cardBody?.contId ?: ""
        hashMap["origLikeCount"] = cardBody?.praiseTimes ?: ""

        // Held in the base class's composite, which is cleared on detach.
        mCompositeDisposable.add(
            requestPraise(hashMap)
                .compose(RxCacheHelper.onErrorEmptyTransformer<PraiseResult>())
                .subscribe()
        )
    }
}
