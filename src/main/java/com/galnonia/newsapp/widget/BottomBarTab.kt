/*
 * One tab of the bottom bar: an inflated icon-and-title layout whose icon follows the selected
 * state. Attributes supply the normal icon, the selected icon and the title before inflation, so
 * the first icon shown is the normal one. Selecting the tab shows the selected icon. Unless the
 * stored black-and-white flag is 1, it instead hands the frame list for its index in the parent to
 * a FrameAnimator. BottomBar sets the position, which selects the tab at 0, and calls setSelected
 * on clicks.
 */
package com.galnonia.newsapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.prefs.AppPrefs
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ItemBottomBarTabLayoutBinding
import com.galnonia.newsapp.ui.main.fragment.home.HomeTabIcons
import frames.FrameAnimator

@SuppressLint("ViewConstructor")
class BottomBarTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @DrawableRes
    var normalIconRes = 0

    @DrawableRes
    var selectedIconRes = 0

    var title: String? = null
        set(title) {
            field = title
            binding?.title?.text = title
        }

    var binding: ItemBottomBarTabLayoutBinding? = null

    private var tabPosition = -1

    private var barDrawables: ArrayList<Drawable>? = null

    private var drawableAnimator: FrameAnimator? = null

    /**
     * readAttributes must run first so inflateLayout can show the icon and title it read.
     */
    init {
        readAttributes(context, attrs)
        inflateLayout(context)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.r)
        // Missing attributes keep the current value of 0, which loadDrawable turns into no image.
        normalIconRes = typedArray.getResourceId(R.styleable.s, normalIconRes)
        selectedIconRes = typedArray.getResourceId(R.styleable.t, selectedIconRes)
        title = typedArray.getString(R.styleable.u)
        typedArray.recycle()
    }

    private fun inflateLayout(context: Context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.N2, this, false)

        binding = ItemBottomBarTabLayoutBinding.bind(rootView)
        binding?.icon?.setImageDrawable(loadDrawable(normalIconRes))
        binding?.title?.text = title

        addView(rootView)
    }

    private fun getAnimationDuration(): Int {
        return 12
    }

    fun getTabPosition(): Int {
        return tabPosition
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // Before inflation there is no binding, so only the view's own selected flag changes.
        val binding = this.binding ?: return
        binding.title.isSelected = selected
        if (selected) {
            if (shouldAnimate()) {
                val drawables = getBarDrawables()
                // Animation needs at least one frame; with none, the static selected icon below is
                // used.
                if (drawables != null && drawables.isNotEmpty()) {
                    drawableAnimator = FrameAnimator(
                        binding.icon,
                        getBarDrawables(),
                        getAnimationDuration(),
                        false
                    )
                    // Returns early, so the static selected icon is not set while the animator is
                    // in use.
                    return
                }
            }

            binding.icon.setImageDrawable(loadDrawable(selectedIconRes))
        } else {
            // Stops any earlier animation before restoring the normal icon.
            drawableAnimator?.stop()
            binding.icon.setImageDrawable(loadDrawable(normalIconRes))
        }
    }

    private fun getBarDrawables(): ArrayList<Drawable>? {
        // Looked up once and cached. With no parent yet nothing is cached, so a later call tries
        // again. addTab sets position 0 before adding the tab, so that first selection falls back
        // to the static icon.
        if (barDrawables == null && parent != null) {
            val homeTabIndex = (parent as ViewGroup).indexOfChild(this)
            barDrawables = HomeTabIcons.getTabIcons(homeTabIndex)
        }

        return barDrawables
    }

    fun setTabPosition(position: Int) {
        tabPosition = position

        // Only the tab at position 0 selects itself, matching BottomBar's initial
        // currentItemPosition of 0.
        if (position == 0)
            setSelected(true)
    }

    fun refresh() {
        // Reapplies the icon for the current state, so a changed black-and-white setting takes
        // effect.
        setSelected(isSelected)
    }

    fun setUnreadNumberVisibility(unreadNumer: Int) {
        binding?.run {
            // Zero or negative counts hide the red point; any positive count shows it.
            redPoint.visibility = if (unreadNumer <= 0) View.GONE else View.VISIBLE
        }
    }

    private fun loadDrawable(@DrawableRes drawableRes: Int): Drawable? {
        if (drawableRes == 0) return null

        return ContextCompat.getDrawable(context, drawableRes)
    }

    private fun shouldAnimate(): Boolean {
        return !isBlackAndWhiteMode()
    }

    private fun isBlackAndWhiteMode(): Boolean {
        // Missing welcome info counts as not black-and-white, so the animation stays on.
        return AppPrefs.welcomeInfo?.blackAndWhiteMode == 1
    }
}
