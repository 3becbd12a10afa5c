/*
 * Shows one user in the horizontal user strip: the avatar, a certification mark, the nickname, the
 * cert text and a participate widget bound to the same UserBody. Tapping the row passes the user's
 * userId to PageJumper.handleContId.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.UserBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard105ChildBinding
import app.image.ImageLoader

class Card105ChildViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard105ChildBinding, UserBody>(itemView) {
    /**
     * One listener per holder; it reads `data` at tap time, so it follows whatever user was bound
     * last.
     */
    init {
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

    override fun getBindingClass(): Class<ItemCard105ChildBinding> = ItemCard105ChildBinding::class.java

    override fun bind(t: UserBody?, i: Int) {
        super.bind(t, i)
        binding?.apply {
            ImageLoader.getInstance().displayUrlWithOptions(t?.pic, personalAvatar, ImageLoader.optionsSecondary())
            // A null or blank userCert hides the mark with INVISIBLE, which keeps its layout
            // space.
            personalAvatarMark.visibility = if (t?.userCert.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
            name.text = t?.nickname
            desc.text = t?.userCert
            participate.userBody = t
        }
    }

    companion object {
        /**
         * Does nothing when no user data is present.
         */
        private fun onItemClick(holder: Card105ChildViewHolder, v: View) {
            holder.data?.let { PageJumper.handleContId(it.userId) }
        }
    }

}
