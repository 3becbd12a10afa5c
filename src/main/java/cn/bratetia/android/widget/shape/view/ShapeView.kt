/*
 * Reads the ShapeView styled attributes, hands them with a shared styleable object to a
 * ShapeDrawableBuilder, recycles the attribute array and then calls apply on the builder.
 */
package cn.bratetia.android.widget.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import builder.ShapeDrawableBuilder
import cn.bratetia.android.widget.R
import styleable.ShapeViewStyleable

class ShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val shapeDrawableBuilder: ShapeDrawableBuilder

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        shapeDrawableBuilder = ShapeDrawableBuilder(this, array, cache)
        array.recycle()

        shapeDrawableBuilder.apply()
    }

    companion object {
        /**
         * Held in the companion object, so one ShapeViewStyleable instance is passed to the
         * builder of every ShapeView.
         */
        private val cache = ShapeViewStyleable()
    }
}
