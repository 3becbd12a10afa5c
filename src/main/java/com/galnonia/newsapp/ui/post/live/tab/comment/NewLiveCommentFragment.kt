/*
 * Declares a data-bound fragment inflated from its layout, whose factory stores the given content
 * id in its arguments under key_cont_id; its post-view hook has no body.
 */
package com.galnonia.newsapp.ui.post.live.tab.comment

import android.os.Bundle
import android.view.View
import cn.bratetia.android.fragment.CompatFragment
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.FragmentNewLiveCommentBinding

class NewLiveCommentFragment: CompatFragment<FragmentNewLiveCommentBinding>() {
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun getGenericClass(): Class<FragmentNewLiveCommentBinding> {
        return FragmentNewLiveCommentBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.B1
    }
    companion object Factory{
        fun newInstance(id:Long):NewLiveCommentFragment{
            val bun = Bundle()
            // The id is stored as a Long, so readers must use getLong with the same key.
            bun.putLong("key_cont_id", id)
            val fragment = NewLiveCommentFragment()
            fragment.arguments = bun
            return fragment
        }
    }
}
