package cn.bratetia.android.widget.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import builder.ShapeDrawableBuilder

class ShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
