/*
 * A praise button for a news detail body: it shows the body's like count, sends a like request and
 * animates when the request succeeds. Assigning body reopens praising and redraws in the unpraised
 * look. submitPraise then builds the request from the body and subscribes through requestPraise.
 * The response handler in requestPraise writes the server count into both praiseCount and the
 * body, then redraws in the praised look with animation. The base class's praised flag blocks a
 * second submit, and updatePraiseView rewrites that flag on every redraw.
 */
package com.galnonia.newsapp.ui.base.praise

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import app.cache.RxCacheHelper

import cn.bratetia.android.toast.ToastUtil

import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.PraiseResult
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.PostPraiseViewForBottomImgtxtNormBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.util.FlagChecks

import io.reactivex.Observable

/**
 * @desc 含动画效果的点赞控件
 * */
class NewNewsPraiseView constructor(context: Context, attrs: AttributeSet? = null) :
    BasePostPraiseView(context, attrs) {
    /**
     * Inflated without a parent, so inflation does not attach it; init adds the root to this view.
     */
    val binding: PostPraiseViewForBottomImgtxtNormBinding =
        PostPraiseViewForBottomImgtxtNormBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    /**
     * Count text shown next to the icon; kept apart from body so the count returned by the server
     * can be shown after a success.
     */
    private var praiseCount = ""

    init {
        addView(binding.root)
    }

    var body: NewsDetailBody? = null
        set(value) {
            field = value
            // Every new body reopens praising and redraws as not praised, so mHasPraised becomes
            // false even for an article that was praised before.
            closePraise = false
            praiseCount = value?.praiseTimes ?: ""
            updatePraiseView(0, false)
        }

    private fun requestPraise(hashMap: Map<String, Any>): Observable<PraiseResult> {
        return ApiClient.getInstance().getGsonService(PaperService::class.java)
            .contentPraise(hashMap)
            .compose(RxCacheHelper.ioToMainTransformer<PraiseResult>())
            .doOnNext {
                if (FlagChecks.isSuccessCode(it)) {
                    // On success the server's likeCount replaces the local count and is copied
                    // into body, so the body carries the new count from then on.
                    praiseCount = it.data.likeCount
                    mHasPraised = true
                    body?.praiseTimes = praiseCount
                    ToastUtil.show(R.string.b6)
                    updatePraiseView(1, true)
                } else {
                    when {
                        // A failure leaves the unpraised state in place; a non-empty server
                        // description is shown, otherwise a generic string resource.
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
        // Stops a repeat request while the view is in the praised state and tells the user
        // instead.
        if (mHasPraised) {
            ToastUtil.show(R.string.Z5)
            return
        }
        val map = HashMap<String, Any>(2)
        // With no body, both keys are sent as empty strings rather than skipping the request.
        map["contId"] = body?.contId ?: ""
        map["origLikeCount"] = body?.praiseTimes ?: ""
        // The subscription goes into the base class's composite; all result handling happens in
        // requestPraise's doOnNext, so subscribe needs no callbacks.
        mCompositeDisposable.add(
            requestPraise(map).compose(RxCacheHelper.onErrorEmptyTransformer()).subscribe()
        )
    }

    /**
     * 更新点赞状态，type 为 1 表示已点赞，0 表示未点赞
     * */
    override fun updatePraiseView(type: Int, animate: Boolean) {
        mHasPraised = type == 1
        // The count is shown only when FlagChecks.hasPraise accepts it; otherwise the label is
        // cleared.
        binding.postPraiseTxt.text = if (FlagChecks.hasPraise(praiseCount)) praiseCount else ""
        when (type) {
            1 -> {
                // A value of -1 means nothing was configured, so the current image is kept; the
                // same rule applies to each icon and colour below.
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
                // Only the success path passes animate = true, so binding a body never animates.
                if (animate) {
                    playPraiseAnimation()
                    mPraiseView.show(binding.postPraiseImg)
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

    /**
     * 播放动画
     * */
    private fun playPraiseAnimation() {
        binding.apply {
            lottieAnimation.setAnimation("like_24x24.json")
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
            // while the animation covers it.
            postPraiseImg.visibility = View.INVISIBLE
            lottieAnimation.visibility = View.VISIBLE
            // Each play adds a new listener, so the listener removes itself on end or cancel to
            // keep listeners from piling up across plays; both paths bring the static icon back.
            lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.lottieAnimation.removeAnimatorListener(this)
                    binding.lottieAnimation.visibility = View.GONE
                    binding.postPraiseImg.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.lottieAnimation.removeAnimatorListener(this)
                    binding.lottieAnimation.visibility = View.GONE
                    binding.postPraiseImg.visibility = View.VISIBLE
                }

                override fun onAnimationStart(animation: Animator) {}
            })
            lottieAnimation.playAnimation()
        }
    }
}
