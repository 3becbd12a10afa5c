/*
 * Hosts one NewsCommentFragment in a single-page ViewPager2 below a toolbar. The page is
 * registered under an ARouter path. The fragment is built from the launching intent. Back finishes
 * the activity, and tapping the bottom bar asks the fragment to scroll to the top.
 */
package com.galnonia.newsapp.ui.post.atlas.comment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.bratetia.android.activity.SwipeCompatActivity
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityImageAtlasCommentBinding
import com.galnonia.newsapp.ui.post.comment.NewsCommentFragment
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/post/atlas/comment/ImageAtlasCommentActivity")
class ImageAtlasCommentActivity : SwipeCompatActivity<ActivityImageAtlasCommentBinding>() {

    /**
     * Stays null until onAfterCreated, so a bottom-bar tap before then does nothing.
     */
    private var commentFragment: NewsCommentFragment? = null

    override fun getGenericClass(): Class<ActivityImageAtlasCommentBinding> {
        return ActivityImageAtlasCommentBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.k
    }

    private fun initViews() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding!!.includedToolbar.clTopBar)
            .init()
        binding!!.includedToolbar.ivBack.setOnClickListener {
            finish()
        }
        binding!!.includedToolbar.tvTitle.text = getString(R.string.R5)
        binding!!.includedBottom.bottomBar.setOnClickListener {
            commentFragment?.scrollToTop()
        }
    }

    override fun onAfterCreated(bundle: Bundle?) {
        initViews()
        // Must be assigned before the adapter is set, because createFragment dereferences it with
        // !!.
        commentFragment = NewsCommentFragment.factory.newInstanceFromIntent(intent)
        binding!!.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Position is ignored because getItemCount is fixed at 1.
                return commentFragment!!
            }

            override fun getItemCount(): Int {
                return 1
            }
        }
    }
}
