package styleable

import cn.bratetia.android.widget.R

/**
 * Where a shape view's attributes sit in R.styleable.ShapeView, for ShapeDrawableBuilder to read.
 */
class ShapeViewStyleable {
    val radiusStyleable = R.styleable.ShapeView_shape_radius
    val solidColorStyleable = R.styleable.ShapeView_shape_solidColor
    val strokeColorStyleable = R.styleable.ShapeView_shape_strokeColor
    val strokeWidthStyleable = R.styleable.ShapeView_shape_strokeWidth
}
