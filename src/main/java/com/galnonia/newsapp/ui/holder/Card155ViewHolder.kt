/*
 * Builds the news search header: the keyword and the news total, each colored with R.color.B0,
 * inside fixed surrounding text. It then makes tvName visible. It is bound through
 * bindSearchNewsResult, which calls super.bind itself, and unlike the stock header it has no
 * see-all link.
 */
package com.galnonia.newsapp.ui.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard155Binding

class Card155ViewHolder(itemView: View): ViewHolderViewBindingWrapper<ItemCard155Binding, CardBody>(itemView) {

    override fun getBindingClass(): Class<ItemCard155Binding> = ItemCard155Binding::class.java

    fun bindSearchNewsResult(body: CardBody?, keyword: String?, position: Int) {
        super.bind(body, position)
        getBinding()?.run {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("找到“")
            spannableStringBuilder.append(keyword, ForegroundColorSpan(itemView.context.getColor(R.color.B0)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append("” 相关资讯共")
            spannableStringBuilder.append(body?.total, ForegroundColorSpan(itemView.context.getColor(R.color.B0)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append("个")
            tvName.text = spannableStringBuilder

            // tvName is made visible on every bind, whatever state the layout or an earlier use of
            // this holder left it in.
            tvName.visibility = View.VISIBLE
        }
    }

}
