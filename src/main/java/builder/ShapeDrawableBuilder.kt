package builder

import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.view.View
import cn.bratetia.android.widget.shape.drawable.ShapeDrawable
import styleable.ShapeViewStyleable

/**
 * The background of a shape view: a solid colour or a two-colour gradient, corner radii and a
 * stroke. The setters only record; apply() sets the drawable as the view's background.
 */
class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = 0
    private var gradientColors: IntArray? = null
    private var strokeColor = 0
    private var strokeWidth = 0
    private val radii = FloatArray(8)

    /** Starts from the shape attributes a layout gave the view (array), at the indexes styleable names. */
    constructor(view: View, array: TypedArray, styleable: ShapeViewStyleable) : this(view) {
        solidColor = array.getColor(styleable.solidColorStyleable, 0)
        strokeColor = array.getColor(styleable.strokeColorStyleable, 0)
        strokeWidth = array.getDimensionPixelSize(styleable.strokeWidthStyleable, 0)
        setRadius(array.getDimension(styleable.radiusStyleable, 0f))
    }

    fun setSolidColor(color: Int) = apply {
        solidColor = color
        gradientColors = null
    }

    /** Left to right, from startColor to endColor. */
    fun setSolidGradientColors(startColor: Int, endColor: Int) = apply {
        gradientColors = intArrayOf(startColor, endColor)
    }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun setRadius(radius: Float) = setRadius(radius, radius, radius, radius)

    fun setRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) = apply {
        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .copyInto(radii)
    }

    fun build(): ShapeDrawable = ShapeDrawable().also {
        val colors = gradientColors
        if (colors != null) {
            it.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            it.colors = colors
        } else {
            it.setColor(solidColor)
        }
        it.cornerRadii = radii
        if (strokeWidth > 0) it.setStroke(strokeWidth, strokeColor)
    }

    fun apply() {
        view.background = build()
    }
}
