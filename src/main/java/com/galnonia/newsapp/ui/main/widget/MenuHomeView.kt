/*
 * Draws one tab of a home menu as a title plus an indicator image, styled as selected or
 * unselected. Callers set nodeBody to fill the title, position to identify the tab, and selected
 * to restyle it. A click on an unselected tab reports onCheckedMethod with the position, and a
 * click on the tab already selected reports onRefreshMethod. skinModeRed only changes the
 * unselected text color.
 */
package com.galnonia.newsapp.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody

class MenuHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * The JVM accessors are renamed, so Java callers use getJavaPosition and setJavaPosition.
     */
    @get:JvmName("getJavaPosition")
    @set:JvmName("setJavaPosition")
    var position: Int = 0

    /**
     * This is read only when the unselected style is applied, so a change shows after the next
     * selected = false.
     */
    var skinModeRed: Boolean = false

    private var selectedFlag: Boolean = false
    private val titleView: TextView
    private val indicatorView: ImageView

    init {
        View.inflate(context, R.layout.e7, this)
        titleView = findViewById(R.id.kh)
        indicatorView = findViewById(R.id.J5)
        setOnClickListener(this)
    }

    var nodeBody: NodeBody? = null
        set(value) {
            // A null body or a null name shows empty text.
            bindName(value)
            field = value
        }

    // Setter is renamed for the JVM so it does not override View.setSelected
    @set:JvmName("setJavaSelected")
    var selected: Boolean = false
        set(select) {
            if (select) {
                applySelectedStyle()
            } else {
                applyUnselectedStyle()
            }
            selectedFlag = select
            field = select
        }

    private fun bindName(data: NodeBody?) {
        titleView.text = data?.name.orEmpty()
    }

    private fun applySelectedStyle() {
        if (indicatorView.visibility != VISIBLE) {
            indicatorView.visibility = VISIBLE
        }
        titleView.textSize = 16f
        titleView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.w, null))
        titleView.paint.isFakeBoldText = true
    }

    private fun applyUnselectedStyle() {
        if (indicatorView.visibility != INVISIBLE) {
            indicatorView.visibility = INVISIBLE
        }
        titleView.textSize = 15f
        titleView.setTextColor(ResourcesCompat.getColor(context.resources, if (skinModeRed) R.color.l0 else R.color.k0, null))
        titleView.paint.isFakeBoldText = false
    }

    var onCheckedMethod: ((MenuHomeView, Int, NodeBody?) -> Unit)? = null

    var onRefreshMethod: ((MenuHomeView, NodeBody?) -> Unit)? = null

    /**
     * Tapping the current tab asks for a refresh and tapping another asks to switch; the owner
     * decides whether to set selected.
     */
    override fun onClick(view: View?) {
        if (selected) {
            onRefreshMethod?.invoke(this, nodeBody)
        } else {
            onCheckedMethod?.invoke(this, position, nodeBody)
        }
    }
}
