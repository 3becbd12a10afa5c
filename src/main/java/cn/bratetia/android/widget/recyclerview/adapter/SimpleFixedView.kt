/*
 * A FixedView whose header, footer and empty views are all null, so every count is 0 and every has
 * check returns false. As a result AdapterWrapper adds no fixed rows when given this
 * configuration.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.content.Context
import android.view.View

@Suppress("MemberVisibilityCanBePrivate")
public class SimpleFixedView(private val context: Context) : FixedView() {

    override val headerView: View?
        get() = null

    override val footerView: View?
        get() = null

    override val emptyView: View?
        get() = null

    /**
     * Each count is derived from whether the matching view getter returns null, so it is either 0
     * or 1.
     */
    override val headerCount: Int
        get() = if (headerView == null) 0 else 1

    override val footerCount: Int
        get() = if (footerView == null) 0 else 1

    override val emptyCount: Int
        get() = if (emptyView == null) 0 else 1

    override fun hasHeader(): Boolean {
        return headerView != null
    }

    override fun hasFooter(): Boolean {
        return footerView != null
    }

    override fun hasEmpty(): Boolean {
        return headerView != null
    }

}
