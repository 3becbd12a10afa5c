package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.image.ImageLoader
import app.ui.setMarginEnd
import app.ui.setMarginStart
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard106Binding
import display.dp2px

class Card106ViewHolder(val from: String, itemView: View, val lifecycleScope: LifecycleCoroutineScope) :
    ViewHolderViewBindingWrapper<ItemCard106Binding, CardBody>(itemView) {

    init {
        // The 15dp side margins are set once when the holder is created, not on each bind.
        itemView.setMarginStart(15F.dp2px(itemView.context))
        itemView.setMarginEnd(15F.dp2px(itemView.context))
        itemView.setOnClickListener {
            onCardClick()
        }
    }

    private fun onCardClick() {
        // Before any data is bound, getData() is null and the click does nothing.
        getData()?.let(PageJumper::jumpByCard)
    }

    override fun bindData(curModel: CardBody?, position: Int) {
        super.bindData(curModel, position)
        // A null model returns after super runs, so the cover and watermark keep the recycled
        // holder's previous content.
        val body = curModel ?: return

        getBinding()?.apply {
            ImageLoader.getInstance().displayUrl(body.pic, cover)
            waterMark.bindWaterMark(body.waterMark)
        }
    }

    override fun getBindingClass(): Class<ItemCard106Binding> {
        return ItemCard106Binding::class.java
    }

}
