/*
 * A follow button that runs the parent's state update, then hides itself while followed and shows
 * while not.
 */
package com.galnonia.newsapp.widget.follow

import android.content.Context
import android.util.AttributeSet

/**
 * 已关注状态隐藏
 *
 */
class FollowGoneShapeView(context: Context, attrs: AttributeSet? = null) : FollowShapeView(
    context, attrs
) {
    override fun updateState(followed: Boolean) {
        super.updateState(followed)
        this.visibility = if (followed) GONE else VISIBLE
    }
}
