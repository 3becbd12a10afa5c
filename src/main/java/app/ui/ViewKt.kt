/*
 * Extension properties and setters for a View's margins, padding and layout size. Margin accessors
 * act only when layoutParams is a MarginLayoutParams; otherwise they read 0 and ignore writes.
 * Each padding setter rebuilds the full padding from the current values, changing only one side.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

val View.marginBottom get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
val View.paddingBottom get() = this.paddingBottom

val View.marginEnd get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
val View.paddingEnd get() = this.paddingEnd

val View.marginLeft get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
val View.paddingLeft get() = this.paddingLeft

val View.marginRight get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
val View.paddingRight get() = this.paddingRight

/**
 * Reports the layoutParams width and height, not the measured size, so MATCH_PARENT reads as -1
 * and WRAP_CONTENT as -2. With no layoutParams the pair is 0 to 0.
 */
val View.`size` get() = (this.layoutParams?.width ?: 0) to (this.layoutParams?.height ?: 0)

val View.marginStart get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
val View.paddingStart get() = this.paddingStart

val View.marginTop get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
val View.paddingTop get() = this.paddingTop


/**
 * Changes the existing params object without calling requestLayout, so the new margin takes effect
 * only when the view is next laid out.
 */
fun View.setMarginBottom(value: Int) { (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = value }
/**
 * Skips setPadding when the value is unchanged, which avoids a needless relayout request.
 */
fun View.setPaddingBottom(value: Int) { if (value != paddingBottom) setPadding(paddingLeft, paddingTop, paddingRight, value) }

fun View.setMarginEnd(value: Int) { (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = value }
/**
 * Uses relative padding, so end maps to right or left depending on the layout direction. Start,
 * top and bottom keep their current values.
 */
fun View.setPaddingEnd(value: Int) { if (value != paddingEnd) setPaddingRelative(paddingStart, paddingTop, value, paddingBottom) }

fun View.setMarginLeft(value: Int) { (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = value }
fun View.setPaddingLeft(value: Int) { if (value != paddingLeft) setPadding(value, paddingTop, paddingRight, paddingBottom) }

fun View.setMarginRight(value: Int) { (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = value }
fun View.setPaddingRight(value: Int) { if (value != paddingRight) setPadding(paddingLeft, paddingTop, value, paddingBottom) }

/**
 * Does nothing when there are no layoutParams and, like the margin setters, requests no layout.
 */
fun View.`size`(value: Pair<Int, Int>) { this.layoutParams?.width = value.first; this.layoutParams?.height = value.second }

fun View.setMarginStart(value: Int) { (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = value }
fun View.setPaddingStart(value: Int) { if (value != paddingStart) setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom) }

fun View.setMarginTop(value: Int) { (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = value }
fun View.setPaddingTop(value: Int) { if (value != paddingTop) setPadding(paddingLeft, value, paddingRight, paddingBottom) }
