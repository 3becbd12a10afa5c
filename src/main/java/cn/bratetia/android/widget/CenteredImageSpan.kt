/*
 * Draws an image span centred on the vertical middle of the surrounding text instead of sitting on
 * its baseline.
 */
package cn.bratetia.android.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 自定义图文局中
 */
class CenteredImageSpan : ImageSpan {

    constructor(drawable: Drawable) : super(drawable)

    constructor(bitmap: Bitmap) : super(bitmap)

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val b: Drawable = drawable
        val fm = paint.fontMetricsInt
        // y plus the mean of ascent and descent is the text's middle, and half the drawable's
        // bottom is subtracted from it; y=100, ascent=-40 and descent=10 give 85, so a 20-pixel
        // drawable starts at 75.
        val d = (fm.descent + y + y + fm.ascent) / 2 - b.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, d.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
