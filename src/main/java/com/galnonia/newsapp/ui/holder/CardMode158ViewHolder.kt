/*
 * Binds one stock-style search suggestion row. The row shows the card's name with its code in
 * parentheses and colours the first match of the search keyword. Tapping the name opens the card
 * through PageJumper.
 */
package com.galnonia.newsapp.ui.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isGone
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemSearchAssocicateItemStockBinding

class CardMode158ViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemSearchAssocicateItemStockBinding, CardBody>(itemView) {

    init {
        getBinding()?.run {
            // getData() is read at tap time, so the tap opens whichever card was bound most
            // recently.
            tvName?.setOnClickListener { PageJumper.jumpByCard(getData()) }
        }
    }

    fun bindData(_data: CardBody?, _position: Int, keyword: String?) {
        super.bind(_data, _position)
        val binding = getBinding() ?: return
        // For example, name "Apple" and codeNum "AAPL" give "Apple (AAPL)"; keyword "AA" is found
        // at index 7, so characters 7 to 9 are coloured.
        val name = SpannableStringBuilder().append("${_data?.name} (${_data?.codeNum})")
        val content = name.toString()
        if (!content.isNullOrEmpty() && !keyword.isNullOrEmpty()) {
            // Matching is case-sensitive and only the first occurrence is coloured; if there is no
            // match the text stays plain.
            val keywordStart = content.indexOf(keyword)
            if (keywordStart >= 0) {
                name.setSpan(ForegroundColorSpan(itemView.context.getColor(R.color.B0)), keywordStart, keywordStart + keyword.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        binding.tvName.text = name
        // The divider is hidden when lastIndex is true; a null card counts as false, so its
        // divider shows.
        binding.line.isGone = _data?.lastIndex ?: false
    }

    override fun getBindingClass(): Class<ItemSearchAssocicateItemStockBinding> = ItemSearchAssocicateItemStockBinding::class.java
}
