/*
 * Rounds all four corners by setting a ShapeAppearanceModel in code, unless the layout XML sets
 * shapeAppearance, in which case the XML shape is kept.
 */
package com.galnonia.newsapp.widget.image

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * An image with rounded corners (4 dp unless the layout gives a shapeAppearance).
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        // The corner radius is 4 dp in pixels, which is 8 px at density 2.0. A view created in
        // code without attrs always gets it.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "shapeAppearance") == null) {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(4 * resources.displayMetrics.density).build()
        }
    }
}
