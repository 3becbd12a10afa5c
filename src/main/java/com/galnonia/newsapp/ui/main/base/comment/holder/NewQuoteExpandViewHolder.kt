/*
 * Plain holder for the type-2004 row; NewQuoteCommentAdapter sets its click listener and binds no
 * data.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder

import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.databinding.ItemCommentQuoteExpendNewBinding

class NewQuoteExpandViewHolder(
    binding: ItemCommentQuoteExpendNewBinding
) : RecyclerView.ViewHolder(binding.root)
