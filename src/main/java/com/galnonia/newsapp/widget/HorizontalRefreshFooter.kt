/*
 * Supplies the horizontal refresh layout's edge view as a RefreshHeader; getView inflates the
 * binding, and onRefreshing and onReset switch the tvState text between two vertically stacked
 * labels, one character per line.
 */
package com.galnonia.newsapp.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnonia.newsapp.databinding.ItemHorizontalRefreshBinding
import xiao.free.horizontalrefreshlayout.RefreshHeader

class HorizontalRefreshFooter : RefreshHeader {
    /**
     * Null until getView runs; the other callbacks use safe calls and do nothing before then.
     */
    var binding: ItemHorizontalRefreshBinding? = null
    override fun getView(parent: ViewGroup): View {
        binding = ItemHorizontalRefreshBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    /**
     * Dragging and the ready-to-release state leave the label unchanged.
     */
    override fun onDragging(scrollFraction: Float, dragDistance: Float, currentPos: View?) {

    }

    override fun onRefreshing(view: View?) {
        binding?.tvState?.text = "加\n载\n中\n..."
    }

    override fun onReadyToRelease(view: View?) {
    }

    override fun onReset(state: Int, view: View?) {
        binding?.tvState?.text = "滑\n动\n加\n载"
    }
}
