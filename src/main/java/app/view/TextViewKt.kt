/*
 * Lays out arbitrary text as this TextView would, using its paint, padding, font padding and line
 * spacing.
 */
package app.view

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

fun TextView.buildStaticLayout(source: CharSequence): Layout {
    // Depends on the view being measured: width 300 with padding 16 and 24 gives 260.
    val contentWidth = measuredWidth - paddingLeft - paddingRight
    val builder = StaticLayout.Builder.obtain(source, 0, source.length, paint, contentWidth)
    builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
    builder.setIncludePad(includeFontPadding)
    builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
    return builder.build()
}
