package com.galnonia.newsapp.widget.sticky

/**
 * An adapter whose rows at [isSticky] positions stay pinned on top of the list
 * (StickyHeadersLinearLayoutManager) until the next sticky row pushes them away.
 */
interface StickyAdapter {
    fun isSticky(position: Int): Boolean
}
