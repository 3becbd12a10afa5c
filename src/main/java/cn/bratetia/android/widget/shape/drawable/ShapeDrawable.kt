package cn.bratetia.android.widget.shape.drawable

import android.graphics.drawable.GradientDrawable

/** The drawable a ShapeDrawableBuilder builds. */
class ShapeDrawable : GradientDrawable()
