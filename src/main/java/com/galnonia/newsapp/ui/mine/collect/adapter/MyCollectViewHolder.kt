/*
 * Binds a CardBody into the collect card layout, with the avatar and the recommend badge hidden
 * and the close button shown. The setup in init runs once per holder, while bindData runs for
 * every row the adapter binds.
 */
package com.galnonia.newsapp.ui.mine.collect.adapter

import android.view.View
import app.image.ImageLoader
import app.ui.setMarginEnd
import app.ui.setMarginStart
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCardCollectBinding
import display.DisplayUtils

class MyCollectViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCardCollectBinding, CardBody>(itemView) {

    init {
        itemView.setMarginStart(DisplayUtils.dp2px(15F, itemView.context))
        itemView.setMarginEnd(DisplayUtils.dp2px(15F, itemView.context))

        getBinding()?.personalAvatar?.visibility = View.GONE
        getBinding()?.desc?.setMarginStart(0)

        // Tapping the card opens it through PageJumper with the data last bound. Tapping the
        // description opens the HOME tab for the card's nodeInfo and does nothing when nodeInfo is
        // null.
        itemView.setOnClickListener { onItemViewClick(it) }

        getBinding()?.desc?.setOnClickListener {
            getData()?.nodeInfo?.let { nodeInfo ->
                PageJumper.openMainTab("HOME", nodeInfo)
            }
        }
    }

    override fun getBindingClass(): Class<ItemCardCollectBinding> = ItemCardCollectBinding::class.java

    private fun onItemViewClick(view: View) = with(view) {
        PageJumper.jumpByCard(getData())
    }

    override fun bindData(item: CardBody?, position: Int) {
        super.bindData(item, position)
        // Returns before touching any view when the item or the binding is null, so the views keep
        // whatever an earlier bind set.
        item ?: return
        getBinding() ?: return

        getBinding()?.apply {
            // A null or blank pic hides the whole cover area instead of loading an image.
            if (item.pic.isNullOrBlank()) {
                coverContainer.visibility = View.GONE
            } else {
                ImageLoader.getInstance().displayUrlWithOptions(
                    item.pic, cardImage, ImageLoader.optionsCenterCrop()
                )
                coverContainer.visibility = View.VISIBLE
            }
            waterMark.showMark(item.waterMark)
            title.text = item.name
            desc.text = item.nodeInfo?.name ?: ""
            recomend.visibility = View.GONE
            close.visibility = View.VISIBLE

            tvPubTime.text = item.pubTime
        }


    }

}
