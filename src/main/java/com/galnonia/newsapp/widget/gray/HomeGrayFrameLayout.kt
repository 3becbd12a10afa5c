/*
 * Frame layout that grays its children only while the home flag is on and the stored level is 2.
 */
package com.galnonia.newsapp.widget.gray

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

class HomeGrayFrameLayout : IGrayFrameLayout {

    private var homeActivity = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setHomeActivity(isHome: Boolean){
        homeActivity = isHome
        // Redraw so the new flag takes effect at once instead of on the next natural draw.
        invalidate()
    }

    override fun isGray(): Boolean {
        return homeActivity && TextUtils.equals(level.toString(), "2")
    }
}
