/*
 * Gives ConstraintLayout, FrameLayout and LinearLayout a shapeDrawableBuilder each, made from the
 * view itself. The @JvmOverloads constructors keep the constructor forms that layout inflation
 * calls. Only ShapeFrameLayout is open for subclassing.
 */
package cn.bratetia.android.widget.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import builder.ShapeDrawableBuilder

// Layouts whose background their shapeDrawableBuilder draws.

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Created once during construction, after the superclass constructor returns, and never
     * replaced.
     */
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

open class ShapeFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
