/*
 * Wraps a single NormDetailsFragment in a one-page fragment pager. Subclasses build the fragment
 * in createFragment, which init calls once with the given args, and getItem returns that same
 * instance for the only page. setPrimaryItem remembers the primary page when it implements
 * ListStateCallback. refreshCurrentFragment then reports a successful load to that page, and
 * before one is set it does nothing.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SafeFragmentStatePagerAdapter
import com.galnonia.newsapp.ui.base.ListStateCallback
import com.galnonia.newsapp.ui.post.news.base.NormDetailsFragment

//<editor-fold desc="普通详情界面适配器">
abstract class NormDetailsPagerAdapter<F : NormDetailsFragment<*>>(
    fm: FragmentManager?,
    args: Bundle
) : SafeFragmentStatePagerAdapter(fm) {
    private val fragment: F
    private var currentFragment: ListStateCallback? = null

    init {
        // createFragment runs during construction, before the subclass's own properties are
        // initialized, so an override must not rely on them.
        fragment = createFragment(args)
        // 仅在参数副本上标记只显示评论
        (args.clone() as Bundle).putBoolean("key_only_comment", true)
    }

    abstract fun createFragment(args: Bundle?): F

    fun getFragment(): NormDetailsFragment<*> {
        return fragment
    }

    fun refreshCurrentFragment() {
        currentFragment?.onLoadSuccess()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        if (item is ListStateCallback) {
            currentFragment = item
        }
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): Fragment {
        return this.fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }
}
//</editor-fold>
