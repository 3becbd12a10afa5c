/*
 * Placeholder row shown when a comment list is empty; the factory inflates one of two layouts,
 * chosen by isHot.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.R

/**
 * @desc 评论空的占位item holder
 */
class CommentEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object Factory {
        fun create(parent: ViewGroup, isHot: Boolean): CommentEmptyViewHolder {
            // attachToRoot is false because RecyclerView adds the row to parent itself; parent
            // only supplies layout params.
            return CommentEmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    if (isHot) R.layout.X3 else R.layout.Y3,
                    parent,
                    false
                )
            )
        }
    }
}
