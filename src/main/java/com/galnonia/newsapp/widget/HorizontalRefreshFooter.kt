package com.galnonia.newsapp.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnonia.newsapp.databinding.ItemHorizontalRefreshBinding
import xiao.free.horizontalrefreshlayout.c_2

class HorizontalRefreshFooter : c_2 {
    /**
     * Null until d runs; the other callbacks use safe calls and do nothing before then.
     */
    var binding: ItemHorizontalRefreshBinding? = null
    override fun d(parent: ViewGroup): View {
        // Not attached here; the caller receives the root view.
        binding = ItemHorizontalRefreshBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding!!.root
    }

    override fun a(scrollFraction: Float, dragDistance: Float, currentPos: View?) {

    }

    override fun b(view: View?) {
        // Newlines stack one character per line for vertical text.
        binding?.tvState?.text = "加\n载\n中\n..."
    }

    override fun c(view: View?) {
    }

    override fun e(state: Int, view: View?) {
        binding?.tvState?.text = "滑\n动\n加\n载"
    }
}
