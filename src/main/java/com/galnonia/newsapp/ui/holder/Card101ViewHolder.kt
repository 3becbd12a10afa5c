package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.youth.banner.listener.OnPageChangeListener
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard101Binding
import com.galnonia.newsapp.ui.holder.widget.AnimationIndicatorView
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card101Adapter
import com.google.common.collect.Lists

class Card101ViewHolder(from:String, itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard101Binding, CardBody>(itemView) {
    private val adapter: Card101Adapter

    init {
        // The adapter starts empty; pages arrive through setDatas in bindData.
        val list = Lists.newArrayList<CardBody>()
        adapter = Card101Adapter(list)
        adapter.setOnItemClickListener(
            this::onAdapterItemClick
        )
        getBinding()?.run {
            banner2.setAdapter(adapter)
            banner2.setIndicator(AnimationIndicatorView(itemView.context))
            banner2.setLoopTime(autoLoopDelay)
            banner2.addOnPageChangeListener(object : OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Once the user drags, looping is turned off on the data too, so rebinding
                    // (which reads isAutoLooper) keeps it off.
                    if (ViewPager.SCROLL_STATE_DRAGGING == state) {
                        getData()?.isAutoLooper = false
                        banner2.setAutoLoop(false)
                    }
                }

            })
        }
    }

    private fun onAdapterItemClick(body: CardBody?, pos: Int) {
        body?.let {
            PageJumper.jumpByCard(it)
        }
    }

    override fun getBindingClass(): Class<ItemCard101Binding> =
        ItemCard101Binding::class.java

    override fun bindData(body: CardBody?, pos: Int) {
        super.bindData(body, pos)
        body ?: return
        getBinding()?.run {
            // The loop is halted before the data may be swapped; with one page or none it was
            // never started.
            if (adapter.getRealCount() > 1) {
                banner2.stop()
            }
            adapter.apply {
                val finalList = body.childList ?: Lists.newArrayList()
                if (isDataChanged(finalList)) {//数据相同时不刷新
                   banner2.setDatas(body.childList ?: Lists.newArrayList())
                }
            }
            // 需要刷新时重置banner2的index
            if (body.isRefresh) {
                // The refresh flag is cleared after use, so only the first bind after a refresh
                // moves the banner back to item 1.
                banner2.setCurrentItem(1)
                body.isRefresh = false
            }

            // 是自动轮播 & 未被手触发过
            banner2.setAutoLoop(body.isAutoLooper)
            // A single page never auto-loops, even when isAutoLooper is true.
            if (adapter.getRealCount() > 1) {
                banner2.start()
            }
        }
    }

    companion object{
        const val autoLoopDelay: Long = 3000
    }
}
