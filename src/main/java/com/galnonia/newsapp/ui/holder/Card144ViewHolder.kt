package com.galnonia.newsapp.ui.holder

import android.view.View
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.indicator.RectangleIndicator
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard144Binding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card144Adapter
import com.google.common.collect.Lists

class Card144ViewHolder(
    from: String, itemView: View
) : ViewHolderViewBindingWrapper<ItemCard144Binding, CardBody>(itemView) {

    /**
     * One adapter per holder, kept across binds, so isContentChanged can compare an incoming child
     * list with what is already shown.
     */
    private val adapter = Card144Adapter(Lists.newArrayList())

    init {
        adapter.setOnItemClickListener { body, _ ->
            body ?: return@setOnItemClickListener
            PageJumper.jumpByCard(body)
        }

        getBinding()?.run {
            banner2.setAdapter(adapter)
            banner2.setIndicator(RectangleIndicator(itemView.context))
            banner2.addOnPageChangeListener(object : OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {
                    // user started dragging: stop auto looping
                    if (1 == state) {
                        // The flag is saved on the body because bind passes isAutoLooper to
                        // setAutoLoop. A card the user has dragged stays still when it is rebound.
                        getData()?.isAutoLooper = false
                        banner2.setAutoLoop(false)
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }
            })
        }
    }

    override fun bind(body: CardBody?, position: Int) {
        super.bind(body, position)

        body ?: return

        getBinding()?.run {
            // Looping is only stopped and started with more than one real item. It is stopped here
            // before data or position change and restarted at the end.
            if (adapter.getRealCount() > 1) {
                banner2.stop()
            }

            // A null child list counts as empty. Data is replaced only when the content differs,
            // so rebinding the same list keeps the current page.
            if (adapter.isContentChanged(body.childList ?: Lists.newArrayList())) {
                banner2.setDatas(body.childList ?: Lists.newArrayList())
            }

            // isRefresh is one-shot: it jumps once and is cleared, so later binds keep the page.
            if (body.isRefresh) {
                banner2.setCurrentItem(1)
                body.isRefresh = false
            }

            banner2.setAutoLoop(body.isAutoLooper)

            if (adapter.getRealCount() > 1) {
                banner2.start()
            }
        }
    }

    override fun getBindingClass(): Class<ItemCard144Binding> =
        ItemCard144Binding::class.java
}
