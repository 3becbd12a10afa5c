/*
 * A praise button for one comment: it shows the comment's like count, sends a comment-like request
 * and plays an animation when the request succeeds. Assigning commentObject sets the count and
 * redraws in the praised or unpraised look, chosen by the comment's localHasPraised flag.
 * submitPraise checks that same flag, builds the request and subscribes through requestPraise. The
 * response handler writes the new count and the flag back into the comment before redrawing with
 * animation. The repeat guard therefore reads the comment itself, and updatePraiseView here never
 * writes mHasPraised.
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
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.databinding.PostPraiseViewForCommentInfoBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.util.FlagChecks

import io.reactivex.Observable

/**
 * @desc 评论点赞控件，点赞成功时播放动画
 * */
class NewsCommentPraiseView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BasePostPraiseView(context, attrs) {
    /**
     * Inflated without a parent; init attaches the root to this view.
     */
    val binding: PostPraiseViewForCommentInfoBinding =
        PostPraiseViewForCommentInfoBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    /**
     * Set to "0" when the comment has no count, and submitPraise treats "0" as having no original
     * count.
     */
    private var praiseCount = ""

    init {
        addView(binding.root)
    }

    var commentObject: CommentBody? = null
        set(commentBody) {
            field = commentBody
            praiseCount = commentBody?.praiseTimes ?: "0"
            // Reads the flag from the field just stored, so a comment already praised locally
            // shows the praised look, without animation.
            updatePraiseView(
                if (commentObject?.localHasPraised == true) {
                    1
                } else {
                    0
                },
                false
            )
        }

    private fun requestPraise(hashMap: Map<String, Any>): Observable<PraiseResult> {
        return ApiClient.getInstance().getGsonService(PaperService::class.java)
            .commentPraise(hashMap)
            .compose(RxCacheHelper.ioToMainTransformer<PraiseResult>())
            .doOnNext {
                if (FlagChecks.isSuccessCode(it)) {
                    // Count and flag are written into the comment, so assigning the same comment
                    // again redraws it as praised and submitPraise rejects it.
                    praiseCount = it.data.likeCount
                    mHasPraised = true
                    commentObject?.praiseTimes = praiseCount
                    commentObject?.localHasPraised = true
                    ToastUtil.show(R.string.b6)
                    updatePraiseView(1, true)
                } else {
                    when {
                        // A failure changes no state; a non-empty server description is shown,
                        // otherwise a generic string resource.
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
        // A null comment passes this guard, and the request then goes out with an empty commentId.
        if (commentObject?.localHasPraised == true) {
            ToastUtil.show(R.string.Z5)
            return
        }

        val map = HashMap<String, Any>(2)
        map["commentId"] = commentObject?.commentId ?: ""
        // origLikeCount is sent only for a real count: with praiseTimes null the count is "0" and
        // the key is left out; with "12" the map carries origLikeCount = "12".
        if (praiseCount.isNotEmpty() && !TextUtils.equals("0", praiseCount)) {
            map["origLikeCount"] = praiseCount
        }
        // Held in the base class's composite; results are handled in requestPraise's doOnNext, so
        // subscribe takes no callbacks.
        mCompositeDisposable.add(
            requestPraise(map).compose(RxCacheHelper.onErrorEmptyTransformer()).subscribe()
        )
    }

    override fun initAttributes(attrs: AttributeSet?) {
        // super runs first so configured attributes are read; a default drawable is filled in only
        // for an icon still at -1, so neither icon stays unset after this runs.
        super.initAttributes(attrs)
        if (praiseIcon == -1) praiseIcon = R.drawable.w3
        if (praisedIcon == -1) praisedIcon = R.drawable.v3
    }

    /**
     * 更新点赞状态，type 为 1 表示已点赞，0 表示未点赞
     * */
    override fun updatePraiseView(type: Int, animate: Boolean) {
        // The label shows the count only when FlagChecks.hasPraise accepts it, otherwise it is
        // blank.
        binding.postPraiseTxt.text = when (FlagChecks.hasPraise(praiseCount)) {
            true -> praiseCount
            false -> ""
        }

        when (type) {
            0 -> {
                // A value of -1 leaves the current icon or colour unchanged, here and in the
                // praised branch.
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
                // Only the success handler asks for animation; binding a comment never animates.
                if (animate) {
                    playPraiseAnimation()
                }
            }
        }
    }

    /**
     * 播放对应的动画动效
     * */
    private fun playPraiseAnimation() {
        binding.apply {
            lottieAnimation.setAnimation("like_16x16.json")
            postPraiseImg.visibility = View.INVISIBLE
            lottieAnimation.visibility = View.VISIBLE
            // A listener is added on every play, so it removes itself on end or cancel; both paths
            // hide the animation and show the static icon again.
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
