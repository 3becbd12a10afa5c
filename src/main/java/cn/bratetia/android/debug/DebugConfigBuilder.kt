package cn.bratetia.android.debug

import android.view.View

/**
 * Debug config builder
 *
 * @constructor Create empty Debug config builder
 */
class DebugConfigBuilder private constructor() {
    /**
     * Click listener
     */
    var clickListener: View.OnClickListener? = null
        /**
         * Values change only through the chained setters below.
         */
        private set

    /**
     * Enable
     */
    var isEnabled: Boolean = false
        private set

    /**
     * Flavor
     */
    var flavor: String = ""
        private set

    /**
     * Long click listener
     */
    var longClickListener: View.OnLongClickListener? = null
        private set

    /**
     * Set enable
     *
     * @param enable enable
     * @return Builder self
     */
    fun setEnabled(enable: Boolean): DebugConfigBuilder {
        isEnabled = enable
        return this
    }

    /**
     * Set flavor
     *
     * @param flavor flavor
     */
    fun setFlavor(flavor: String): DebugConfigBuilder {
        // An empty flavor makes the debug button show the icon instead of a text label.
        this.flavor = flavor
        return this
    }

    /**
     * Set on click action
     *
     * @param click click listener
     * @return Builder self
     */
    fun setOnClickListener(click: View.OnClickListener?): DebugConfigBuilder {
        // Null removes the action, and a click is then handled with no effect.
        this.clickListener = click
        return this
    }

    /**
     * Set on long click action
     *
     * @param longClick long click listener
     * @return Builder self
     */
    fun setOnLongClickListener(longClick: View.OnLongClickListener?): DebugConfigBuilder {
        // Null removes the action. The long click is still reported as handled.
        this.longClickListener = longClick
        return this
    }

    /**
     * The constructor is private, so builders come only from here, disabled and with no listeners.
     */
    companion object {
        /**
         * create a new config instance by builder
         *
         * @return Builder self
         */
        fun create(): DebugConfigBuilder = DebugConfigBuilder()
    }
}
