/*
 * Shows a card's childList as a banner whose pages each open their own forward target. The
 * constructor creates a single Card108Adapter and attaches the tap handler, the indicator and a
 * page listener. bindData then feeds the current CardBody's children to the banner. It reloads and
 * moves to item 1 when the model is flagged for refresh; otherwise it replaces the data only when
 * the adapter reports a change. The auto-loop setting lives on the CardBody, so a user drag
 * switches it off for that card on every later bind.
 */
package com.galnonia.newsapp.ui.holder

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.indicator.RectangleIndicator
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard108Binding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card108Adapter
import com.google.common.collect.Lists
import app.ui.setMarginEnd
import app.ui.setMarginStart
import display.dp2px

class Card108ViewHolder(from: String, itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard108Binding, CardBody>(itemView) {

    private val adapter: Card108Adapter

    init {
        itemView.setMarginStart(15F.dp2px(itemView.context))
        itemView.setMarginEnd(15F.dp2px(itemView.context))
        // The adapter starts empty, and bindData supplies the pages through setDatas.
        adapter = Card108Adapter(Lists.newArrayList()).apply {
            setOnBannerListener { curModel, position ->
                if (curModel != null) {
                    // A tap sends the tapped child's forwardType, with its contId under
                    // key_cont_id. A null child does nothing.
                    PageJumper.dispatchForwardType(
                        curModel.forwardType,
                        ArrayMap<String, Any?>().apply {
                            put("key_cont_id", curModel.contId)
                        }
                    )
                }
            }
        }

        getBinding()?.apply {
            banner2.setAdapter(adapter)
            banner2.setIndicator(RectangleIndicator(itemView.context))
            // Posting defers the adjustment until after the current message, giving layout a
            // chance to measure the covers first. Run right away, it could find no laid-out page.
            banner2.post { adjustIndicatorMargin(this) }

            banner2.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // State 1 is the dragging state in the ViewPager scroll constants. A manual
                    // drag turns looping off on the banner and on the model, so rebinds keep it
                    // off.
                    if (1 == state) {
                        getData()?.isAutoLooper = false
                        banner2.isAutoLoop(false)
                    }
                }
            })
        }
    }

    /**
     * Finds the first laid-out page that has banner_cover and puts the indicator's top edge 11dp
     * above that cover's bottom. For example, a 200px cover at density 2 gives 200 - 22 = 178px.
     * If no page is laid out yet, the indicator keeps its default position.
     */
    private fun adjustIndicatorMargin(binding: ItemCard108Binding) {
        val viewPager = binding.banner2.viewPager2
        // ViewPager2 holds its pages in a RecyclerView at child index 0.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val childCount = recyclerView.adapter!!.itemCount
        // 按第一个找到的封面图高度，把指示器放到图片底部
        for (i in 0 until childCount) {
            val cover = recyclerView.layoutManager?.findViewByPosition(i)?.findViewById<ImageView>(
                R.id.banner_cover
            )
            if (cover != null) {
                val indicatorView = binding.banner2.indicator.indicatorView
                val params = indicatorView.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                params.topMargin =
                    cover.height - 11F.dp2px(binding.banner2.context)
                indicatorView.layoutParams = params
                break
            }
        }
    }

    override fun bindData(curModel: CardBody?, position: Int) {
        super.bindData(curModel, position)
        val body = curModel ?: return

        getBinding()?.apply {
            // With one page or none, the banner is neither stopped here nor started below.
            // Stopping first keeps the loop from running while the data is swapped.
            if (adapter.getRealCount() > 1) {
                banner2.stop()
            }

            // isRefresh is cleared here, so only the first bind after a refresh resets the
            // position and reloads.
            if (body.isRefresh) {
                banner2.setCurrentItem(1)
                body.isRefresh = false
                banner2.setDatas(body.childList ?: Lists.newArrayList<CardBody>())
            } else {
                // A null childList counts as an empty list in all three places.
                if (adapter.isDataChanged(body.childList ?: Lists.newArrayList<CardBody>())) {
                    banner2.setDatas(body.childList ?: Lists.newArrayList<CardBody>())
                }
            }

            // The per-card flag is applied on every bind, because this holder is reused across
            // cards whose flags differ.
            banner2.isAutoLoop(body.isAutoLooper)
            if (adapter.getRealCount() > 1) {
                banner2.start()
            }
        }
    }

    override fun getBindingClass(): Class<ItemCard108Binding> {
        return ItemCard108Binding::class.java
    }

}
