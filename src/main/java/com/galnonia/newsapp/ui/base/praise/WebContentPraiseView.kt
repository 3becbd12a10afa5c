/*
 * Shows the like icon and like count for an article on a web detail page, sends the like request
 * and plays a like animation. Assigning contentObject resets the view to the not-liked state and
 * copies the article's praiseTimes into likeCount. submitPraise builds the request from
 * contentObject and subscribes to sendPraise. On a success code, sendPraise's doOnNext stores the
 * returned count and calls updatePraiseView(1, true), which switches to the liked icon and colour
 * and starts the Lottie animation. The subscription is kept in mCompositeDisposable.
 */
package com.galnonia.newsapp.ui.base.praise

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.PraiseResult
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.PostPraiseViewForWebBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.util.FlagChecks
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.cache.RxCacheHelper

/**
 * WebView 文章详情页使用的点赞视图
 */
class WebContentPraiseView(context: Context, attrs: AttributeSet? = null) :
    BasePostPraiseView(context, attrs) {

    /**
     * Inflated without a parent, so the layout only becomes part of this view when init calls
     * addView.
     */
    val binding = PostPraiseViewForWebBinding.inflate(LayoutInflater.from(context))

    /**
     * Text shown beside the icon; it stays empty until contentObject is set or a like succeeds,
     * and is shown only when FlagChecks.hasPraise accepts it.
     */
    private var likeCount = ""

    /**
     * Any assignment, including one to the same article, redraws with status 0, so mHasPraised
     * becomes false; a null value clears the count to "".
     */
    var contentObject: NewsDetailBody? = null
        set(value) {
            field = value
            closePraise = false
            likeCount = value?.praiseTimes.orEmpty()
            updatePraiseView(0, false)
        }

    init {
        addView(binding.root)
    }

    /**
     * ioToMainTransformer brings the result to the main thread, so doOnNext can touch views. On
     * success, praiseTimes is also written back so that a later request sends the new count as
     * origLikeCount. On failure, the server's desc is shown, or a fallback string if desc is
     * empty.
     */
    private fun sendPraise(map: Map<String, Any>): Observable<PraiseResult> =
        ApiClient
            .getInstance()
            .getGsonService(PaperService::class.java)
            .contentPraise(map)
            .compose(RxCacheHelper.ioToMainTransformer())
            .doOnNext { praiseResult: PraiseResult ->
                if (FlagChecks.isSuccessCode(praiseResult)) {
                    mPraiseView.show(binding.postPraiseImg)
                    likeCount = praiseResult.data.likeCount
                    mHasPraised = true
                    contentObject?.praiseTimes = likeCount
                    ToastUtil.showToast(R.string.b6)
                    updatePraiseView(1, true)
                } else {
                    if (!TextUtils.isEmpty(praiseResult.desc)) {
                        ToastUtil.showToast(praiseResult.desc)
                    } else {
                        ToastUtil.showToast(R.string.a6)
                    }
                }
            }

    /**
     * The static icon is hidden while the animation runs. Whether the animation ends or is
     * cancelled, the listener shows the icon again, hides the animation and removes itself, so
     * repeated likes do not pile up listeners.
     */
    private fun playLikeAnimation() {
        binding.apply {
            with(lottieAnimation) {
                // 设置动画资源文件
                setAnimation("like_24x24.json")

                // INVISIBLE rather than GONE keeps the icon's space, so the count text does not
                // shift during the animation.
                postPraiseImg.visibility = INVISIBLE

                // 确保 LottieAnimationView 可见
                visibility = VISIBLE

                // 设置动画监听器
                addAnimatorListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        lottieAnimation.removeAnimatorListener(this)
                        lottieAnimation.visibility = GONE
                        postPraiseImg.visibility = VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        lottieAnimation.removeAnimatorListener(this)
                        lottieAnimation.visibility = GONE
                        postPraiseImg.visibility = VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                playAnimation()
            }
        }
    }

    /**
     * Once a like has been recorded, a second tap only shows a toast and sends no request.
     */
    override fun submitPraise() {
        if (mHasPraised) {
            ToastUtil.showToast(R.string.Z5)
            return
        }
        val map: MutableMap<String, Any> =
            HashMap(2)
        // Without content, both values are sent as empty strings.
        map["contId"] = contentObject?.contId ?: ""
        map["origLikeCount"] = contentObject?.praiseTimes.orEmpty()
        // No callbacks are passed to subscribe; all results are handled in sendPraise's doOnNext.
        val disposable: Disposable =
            sendPraise(map)
                .compose(RxCacheHelper.onErrorEmptyTransformer())
                .subscribe()
        mCompositeDisposable.add(disposable)
    }

    /**
     * Status 0 is not liked and 1 is liked; any other value only updates the flag and the text. A
     * value of -1 for an icon or colour leaves the current one unchanged.
     */
    override fun updatePraiseView(
        status: Int,
        animate: Boolean,
    ) {
        mHasPraised = status == 1
        binding.postPraiseTxt.text = if (FlagChecks.hasPraise(likeCount)) likeCount else ""
        when (status) {
            0 -> {
                if (praiseIcon != -1) {
                    binding.postPraiseImg.setImageResource(praiseIcon)
                }
                if (praiseTextColor != -1) {
                    binding.postPraiseTxt.setTextColor(
                        ContextCompat.getColor(context, praiseTextColor),
                    )
                }
            }

            1 -> {
                if (praisedIcon != -1) {
                    binding.postPraiseImg.setImageResource(praisedIcon)
                }
                if (praisedTextColor != -1) {
                    binding.postPraiseTxt.setTextColor(
                        ContextCompat.getColor(context, praisedTextColor),
                    )
                }
                if (animate) {
                    playLikeAnimation()
                }
            }

            else -> {}
        }
    }
}
