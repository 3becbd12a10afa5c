/*
 * Loading indicator whose tvMore label cycles through one, two and three dots while the view is
 * attached to a window. The animator is created on attach and runs without end on an 800 ms linear
 * cycle. On detach it is paused and dropped, so the next attach builds a new one.
 */
package com.galnonia.newsapp.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.galnonia.newsapp.databinding.LayoutLoadingViewBinding

// 自定义LoadingView
class WhLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var valueAnimator: ValueAnimator? = null

    val binding = LayoutLoadingViewBinding.inflate(LayoutInflater.from(context), this)

    private fun startAnimation() {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 1, 2, 3).apply {
                addUpdateListener { animator: ValueAnimator ->
                    when (animator.animatedValue as Int) {
                        0 -> binding.tvMore.text = "."
                        1 -> binding.tvMore.text = ".."
                        2 -> binding.tvMore.text = "..."
                    }
                }
            }
        }
        // The timing settings are applied on every call, whether the animator is new or reused.
        valueAnimator?.apply {
            interpolator = LinearInterpolator()
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        valueAnimator?.pause()
        // Clearing the field makes the next onAttachedToWindow create a fresh animator instead of
        // resuming the paused one.
        valueAnimator = null
    }
}
