/*
 * Shows one stock search hit: the name with the keyword highlighted, the code in parentheses on a
 * second line, the latest price, and the change colored by its sign. bindStockItem is the entry
 * point and calls super.bind, so the click listener set in init opens the body bound there.
 */
package com.galnonia.newsapp.ui.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard154Binding

class Card154ViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemCard154Binding, CardBody>(itemView)  {

    init {
        itemView.setOnClickListener {
            PageJumper.jumpByCard(getData())
        }
    }

    override fun getBindingClass(): Class<ItemCard154Binding> = ItemCard154Binding::class.java

    fun bindStockItem(body: CardBody?, keyword: String?, position: Int) {
        super.bind(body, position)

        getBinding()?.run {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(body?.name)

            // highlight the keyword inside the stock name
            if (!body?.name.isNullOrEmpty() && !keyword.isNullOrEmpty()) {
                // Only the first match is colored, and the search is case-sensitive. For example,
                // the name "ABC Bank" with the keyword "Bank" gives start 4 and a span from 4 to
                // 8.
                val start: Int = body?.name!!.indexOf(keyword, 0)
                if (start >= 0) {
                    spannableStringBuilder.setSpan(ForegroundColorSpan(itemView.context.getColor(R.color.B0)),
                        start, start + keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            spannableStringBuilder.append("\n")
            spannableStringBuilder.append("(${body?.codeNum})")
            tvStockName.text = spannableStringBuilder
            tvLatestPriceName.text = body?.nowPrice
            tvPriceChangeName.text = "${body?.increasePrice}\n(${body?.increasePercent}%)"

            try {
                // "1.2" picks L0, "-0.5" picks D0, and "0" or a null percent picks z0. Text that
                // does not parse throws and is caught, which leaves the color from the previous
                // bind.
                val pct = body?.increasePercent?.toFloat() ?: 0f
                when {
                    pct > 0f -> tvPriceChangeName.setTextColor(itemView.context.getColor(R.color.L0))
                    pct < 0f -> tvPriceChangeName.setTextColor(itemView.context.getColor(R.color.D0))
                    else -> tvPriceChangeName.setTextColor(itemView.context.getColor(R.color.z0))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

}
