/*
 * Frame layout that draws its children in grayscale only when the black-and-white level, loaded
 * once by IGrayFrameLayout, equals 4.
 */
package com.galnonia.newsapp.widget.gray

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

class DialogGrayFragment : IGrayFrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun isGray(): Boolean {
        return TextUtils.equals(level.toString(), "4")
    }
}
