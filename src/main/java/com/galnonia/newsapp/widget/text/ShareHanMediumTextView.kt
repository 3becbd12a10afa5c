/*
 * Shows text in one medium-weight font loaded from the app assets at construction, with font
 * padding turned off. The init block applies it through the superclass setter, and this class's
 * one-argument setTypeface does nothing, so later calls to it cannot replace the font.
 */
package com.galnonia.newsapp.widget.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ShareHanMediumTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr,
) {
    init {
        applyFont(context)
    }

    override fun setTypeface(tf: Typeface?) {
        // Typeface changes from outside are ignored; the asset font stays applied.
    }

    private fun applyFont(context: Context) {
        includeFontPadding = false
        // Calls the superclass directly because this class's own setTypeface override discards its
        // argument.
        super.setTypeface(
            Typeface.createFromAsset(
                context.resources.assets,
                "fonts/SourceHanSansCN-Medium.otf",
            ),
        )
    }
}
