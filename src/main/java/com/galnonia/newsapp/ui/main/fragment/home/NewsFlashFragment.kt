package com.galnonia.newsapp.ui.main.fragment.home

import android.os.Bundle
import android.view.View
import cn.bratetia.android.fragment.LazyXCompatFragment
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.FragmentNewsFlashBinding

/**
 * The news-flash page (logo, channel tabs, pager). A HomeBaseContFragment placed inside it runs
 * its onShowContent hook.
 */
open class NewsFlashFragment : LazyXCompatFragment<FragmentNewsFlashBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_news_flash

    override fun getGenericClass(): Class<FragmentNewsFlashBinding> = FragmentNewsFlashBinding::class.java

    override fun afterViewCreated(rootView: View, savedInstanceState: Bundle?) {
    }
}
