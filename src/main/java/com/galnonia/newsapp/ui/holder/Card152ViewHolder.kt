/*
 * Builds a stock search-result header that shows the keyword and the total, both colored with
 * R.color.B0, inside fixed surrounding text. It shows a see-all link when the total exceeds three
 * and the holder was created with fromPosition 0. bindSearchResult is used in place of bind and
 * calls super.bind itself.
 */
package com.galnonia.newsapp.ui.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard152Binding

class Card152ViewHolder(
    itemView: View,
    private val fromPosition: Int
) : ViewHolderViewBindingWrapper<ItemCard152Binding, CardBody>(itemView) {

    override fun getBindingClass(): Class<ItemCard152Binding> = ItemCard152Binding::class.java

    fun bindSearchResult(body: CardBody?, keyword: String?, position: Int) {
        super.bind(body, position)
        getBinding()?.run {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("找到“")
            // The span covers only the appended keyword. INCLUSIVE_EXCLUSIVE means text inserted
            // at the keyword's start would take the color, but the text appended after it stays
            // plain.
            spannableStringBuilder.append(keyword, ForegroundColorSpan(itemView.context.getColor(R.color.B0)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append("” 相关股票共")
            spannableStringBuilder.append(body?.total, ForegroundColorSpan(itemView.context.getColor(R.color.B0)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append("个")
            tvName.text = spannableStringBuilder

            tvName.visibility = View.VISIBLE

            var showSeeAll = false
            try {
                // Example: a total of "5" shows the link and "3" hides it. A non-numeric total
                // throws, is caught and leaves the link hidden. A null total counts as 0.
                val total = body?.total?.toInt() ?: 0
                if (total > 3) {
                    showSeeAll = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            tvSeeAll.visibility = if (showSeeAll && fromPosition == 0) View.VISIBLE else View.GONE
        }
    }

}
