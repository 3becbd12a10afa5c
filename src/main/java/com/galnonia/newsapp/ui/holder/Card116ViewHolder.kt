package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import app.image.ImageLoader
import app.ui.setPaddingEnd
import app.ui.setPaddingLeft
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard116Binding
import display.DisplayUtils
import kotlinx.coroutines.runBlocking

/**
 * Shows one CardBody as a card with an optional cover, an HTML title and summary, and a title
 * colour that reflects whether the article has been read.
 */
class Card116ViewHolder(
    private val fromPage: String,
    itemView: View,
    private val lifecycleScope: LifecycleCoroutineScope,
) :
    ViewHolderViewBindingWrapper<ItemCard116Binding, CardBody>(itemView) {
    private val readTitleColor =
        ResourcesCompat.getColor(itemView.resources, R.color.H0, null)
    private val unreadTitleColor =
        ResourcesCompat.getColor(itemView.resources, R.color.z0, null)
    private val tinySpacing: Int = DisplayUtils.dp2px(2f, itemView.context)

    init {
        itemView.setPaddingLeft(DisplayUtils.dp2px(15f, itemView.context))
        itemView.setPaddingEnd(DisplayUtils.dp2px(15f, itemView.context))
        // Only the search page gets the g0 background. Every other page keeps the layout's own
        // background.
        if (fromPage == "SEARCH") {
            itemView.setBackgroundColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.g0,
                    null
                )
            )
        }
        itemView.setOnClickListener {
            getBody()?.let {
                PageJumper.jumpByCard(it)
                runBlocking {
                    RecordReadHelper.recordReadArticle(this@Card116ViewHolder.lifecycleScope,
                        it.contId.toString()
                    )
                }
                // Setting the flag on the body means a later rebind shows the read colour without
                // asking RecordReadHelper again.
                it.readTag = true
                getBinding()?.title?.setTextColor(readTitleColor)
            }
        }

        getBinding()?.apply {
            // Swallows the click so it does not reach the item
            this.close.setOnClickListener {
            }
        }
    }

    override fun bindView(body: CardBody?, position: Int) {
        super.bindView(body, position)
        body?.let { cardBody ->
            getBinding()?.let { binding ->
                if (cardBody.pic.isNullOrBlank()) {
                    // Gone rather than invisible, so a card without a picture takes up no space
                    // for the cover.
                    binding.coverContainer.isGone = true
                } else {
                    ImageLoader.getInstance().displayUrlWithOptions(
                        cardBody.pic,
                        binding.cardImage,
                    )
                    binding.coverContainer.isVisible = true
                }
                // 判断是否已读
                cardBody.run {
                    // The lookup runs only while readTag is false. Once true, bind never resets
                    // it, so a read card stays read after recycling.
                    if (!readTag) {
                        readTag = runBlocking {
                            RecordReadHelper.hasReadArticle(this@Card116ViewHolder.lifecycleScope,
                                contId.toString(),
                            )
                        }
                    }
                }
                binding.waterMark.bindWaterMark(cardBody.waterMark)
                // A null name renders as an empty title. Markup in the name is parsed in compact
                // mode instead of being shown as raw tags.
                binding.title.text = HtmlCompat.fromHtml(
                    cardBody.name.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                // Both colours are set on every bind because recycled holders keep the previous
                // card's colour.
                binding.title.setTextColor(if (cardBody.readTag) readTitleColor else unreadTitleColor)
                // A blank summary hides the row, so no empty gap is left under the title.
                if (cardBody.summary.isNullOrBlank()) {
                    binding.content.run {
                        isGone = true
                    }
                } else {
                    binding.content.run {
                        isVisible = true
                        text = HtmlCompat.fromHtml(
                            cardBody.summary.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
                }
                binding.tagContainer.setKtCardBody(cardBody)
            }
        }
    }

    override fun getBindingClass(): Class<ItemCard116Binding> = ItemCard116Binding::class.java
}
