/*
 * Base frame layout that can draw its whole subtree in grayscale. At construction it reads the
 * black-and-white mode from AppPrefs once into level, and subclasses decide through isGray whether
 * that level applies to them. Each draw and dispatchDraw pass wraps drawing in an offscreen layer
 * whose paint carries a saturation matrix: 0 gives gray, 1 leaves colors unchanged.
 */
package com.galnonia.newsapp.widget.gray

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout

import app.prefs.AppPrefs

abstract class IGrayFrameLayout : FrameLayout {

    private val paint = Paint()
    private val colorMatrix = ColorMatrix()
    /**
     * Stays -1 when no welcome info is stored or the mode is neither 2 nor 4; it is never reloaded
     * after construction.
     */
    var level = -1
        private set

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // The layout preview skips reading preferences, which leaves level at -1.
        if (isInEditMode) {
            return
        }
        loadLevel()
    }

    // Stores the gray level in [level]; the return value is always -1
    private fun loadLevel(): Int {
        AppPrefs.welcomeInfo?.blackAndWhiteMode?.let {
            if (TextUtils.equals("2", it.toString())) {
                level = 2
            } else if (TextUtils.equals("4", it.toString())) {
                level = 4
            }
        }
        return -1
    }

    abstract fun isGray(): Boolean

    override fun dispatchDraw(canvas: Canvas) {
        if (isGray()) {
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }


    override fun draw(canvas: Canvas) {
        if (isGray()) {
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }


}
