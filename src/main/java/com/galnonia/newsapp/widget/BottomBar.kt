/*
 * A horizontal tab strip that tracks one selected position and reports clicks to a listener. Tabs
 * added through inflateTab or addTab get their order in the inner container as their position.
 * They share one weighted layout, so they split the width evenly, and their clicks go to
 * onTabClick. onTabClick chooses between reselect and switch, moves the selected flag and updates
 * currentItemPosition. setCurrentItem reaches the same path by simulating a click, and the
 * selected position survives state saving through SavedState.
 */
package com.galnonia.newsapp.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the tabs and is created in init, so the non-null assertions elsewhere depend on init
     * having run.
     */
    private var container: LinearLayout? = null

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    /**
     * Starts at 0 to match the first tab selecting itself in setTabPosition.
     */
    var currentItemPosition: Int = 0
        private set

    private var onTabSelectedListener: OnTabSelectedListener? = null

    private var tabsEnabled = true

    private val tabs = ArrayList<BottomBarTab>()

    /**
     * A single instance is assigned to every tab: width 0 with weight 1, so three tabs each get a
     * third of the width.
     */
    private var tabLayoutParams: LayoutParams? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL
        container = LinearLayout(context).apply { orientation = HORIZONTAL }
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        tabLayoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply { weight = 1f }
    }

    fun inflateTab(@LayoutRes layoutResId: Int): BottomBar {
        val tab =
            LayoutInflater.from(context).inflate(layoutResId, null) as BottomBarTab

        return addTab(tab)
    }

    fun addTab(tab: BottomBarTab): BottomBar {
        // The position is the count of tabs already present, so the first tab gets 0 and selects
        // itself.
        val index = container?.childCount ?: 0
        tab.setOnClickListener { onTabClick(tab) }
        tab.setTabPosition(index)
        tab.layoutParams = tabLayoutParams
        container?.addView(tab)
        tabs.add(tab)
        return this
    }

    private fun onTabClick(tab: BottomBarTab) {
        // Without a listener a click is ignored entirely, so the selection does not change either.
        if (onTabSelectedListener == null) {
            return
        }
        val position = tab.getTabPosition()
        val currentPosition = currentItemPosition
        // With tab 1 selected, clicking tab 1 only reports a reselect. Clicking tab 2 instead
        // reports selected(2, 1), selects tab 2, reports the unselect of tab 1, deselects it and
        // stores 2.
        if (currentPosition == position) {
            onTabSelectedListener?.onTabReselected(tab, position)
        } else {
            onTabSelectedListener?.onTabSelected(tab, position, currentPosition)
            tab.setSelected(true)
            onTabSelectedListener?.onTabUnselected(tabs[currentItemPosition], currentItemPosition)
            tabs[currentItemPosition].isSelected = false
            // Updated last, because the lines above still need the old index to find the tab being
            // unselected.
            currentItemPosition = position
        }
    }

    fun getTab(position: Int): BottomBarTab? {
        // Positions at or beyond the tab count give null; negative positions are not checked.
        return if (tabs.size <= position) {
            null
        } else tabs[position]
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // The flag moves only when the positions differ: current 0 and saved 2 clears child 0 and
        // selects child 2. This path sets isSelected directly and does not notify the listener.
        if (currentItemPosition != savedState.getPosition()) {
            container!!.getChildAt(currentItemPosition).isSelected = false
            container!!.getChildAt(savedState.getPosition()).isSelected = true
        }
        currentItemPosition = savedState.getPosition()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, currentItemPosition)
    }

    fun isTabsEnabled(): Boolean {
        return tabsEnabled
    }

    fun setCurrentItem(position: Int) {
        // Posted to the container's queue instead of run at once. The click goes through the tab's
        // own click listener, so the listener is told just as for a tap.
        container!!.post { performTabClick(position) }
    }

    private fun performTabClick(position: Int) {
        container!!.getChildAt(position).performClick()
    }

    fun setOnTabSelectedListener(tabSelectedListener: OnTabSelectedListener?) {
        onTabSelectedListener = tabSelectedListener
    }

    class SavedState : BaseSavedState {
        private val position: Int

        /**
         * Reads the position after the base state, in the same order writeToParcel writes them.
         */
        constructor(source: Parcel) : super(source) {
            position = source.readInt()
        }

        constructor(superState: Parcelable?, position: Int) : super(superState) {
            this.position = position
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(position)
        }

        fun getPosition(): Int {
            return position
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Called from onTabClick. On a switch, onTabSelected comes before onTabUnselected for the old
     * tab.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(tab: BottomBarTab?, newPosition: Int, oldPosition: Int)
        fun onTabUnselected(tab: BottomBarTab?, position: Int)
        fun onTabReselected(tab: BottomBarTab?, position: Int)
    }
}
