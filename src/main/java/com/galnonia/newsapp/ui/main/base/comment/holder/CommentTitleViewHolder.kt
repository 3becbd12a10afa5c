/*
 * Header row of the comment list, holding only the root view of its inflated view binding.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.databinding.ItemCommentTitleNewBinding

/**
 * @desc 评论标题item holder
 */
class CommentTitleViewHolder(binding: ItemCommentTitleNewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup): CommentTitleViewHolder {
            // Inflated with parent for layout params but not attached, since RecyclerView attaches
            // rows itself.
            return CommentTitleViewHolder(
                ItemCommentTitleNewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
