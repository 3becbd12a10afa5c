/*
 * Shows a node's name with a follow button, and lets the user follow or unfollow from the list.
 * The button shows either the fixed followed text or a spannable with the follow-add icon before
 * its label, and its colour switches to match. Tapping the row opens the node. Tapping the button
 * calls FollowPresenter with the current flag. On success it flips nodeInfo.follow in the model,
 * and it redraws only if this holder still shows that same model.
 */
package com.galnonia.newsapp.ui.holder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard108NegBinding
import com.galnonia.newsapp.ui.main.fragment.home.controller.FollowPresenter

class Card108NegViewHolder(val from: String, itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard108NegBinding, CardBody>(itemView) {

    /**
     * "<icon>" is six characters long. The span over 0 to 6 set in init therefore replaces exactly
     * that placeholder with the drawable and keeps the label after it.
     */
    private val followText = SpannableString("<icon> 关注")

    /**
     * The presenter is built on the first follow tap, so rows that are never tapped do not create
     * one.
     */
    private val presenter by lazy {
        FollowPresenter(itemView.context)
    }

    init {
        val icon = ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.ic_follow_add,
            null
        )!!
        // ImageSpan draws the drawable inside its bounds. Without this call the bounds stay empty
        // and the icon would not appear.
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        followText.setSpan(ImageSpan(icon, ImageSpan.ALIGN_CENTER), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private val followColor = ResourcesCompat.getColor(itemView.resources, R.color.text_followed, null)
    private val unfollowColor = ResourcesCompat.getColor(itemView.resources, R.color.text_follow, null)

    init {
        itemView.setOnClickListener {
            onCardClick()
        }

        getBinding()?.state?.setOnClickListener {
            onFollowClick()
        }
    }

    override fun bindData(curModel: CardBody?, position: Int) {
        super.bindData(curModel, position)
        val body = curModel ?: return

        getBinding()?.apply {
            name.text = body.nodeInfo?.name

            if (body.nodeInfo?.follow == true) {
                state.text = "已关注"
                state.setTextColor(followColor)
            } else {
                state.setTextColor(unfollowColor)
                state.text = followText
            }
        }

    }


    private fun onCardClick() {
        getData()?.nodeInfo?.let(PageJumper::jumpNode)
    }

    /**
     * Sends the node id as text, or an empty string when it is missing, together with the current
     * follow flag. A tap before any bind does nothing.
     */
    private fun onFollowClick() {
        getData()?.let { body ->
            presenter.followNode(
                body.nodeInfo?.nodeId?.toString().orEmpty(),
                body.nodeInfo?.follow == true,
                method = { success, _ ->
                    if (success) {
                        body.nodeInfo?.apply {
                            // The flag changes only after a reported success, so a failure leaves
                            // both the model and the button as they were. A null flag becomes
                            // true.
                            follow = body.nodeInfo?.follow != true
                        }
                        // The holder may have been recycled to another card before this callback
                        // runs. The identity check stops the toggled state from being drawn onto
                        // that other row.
                        if (getData() === body) bindData(body, itemPosition)
                        // The toast is chosen from the flag after it has been flipped.
                        ToastUtil.show(if (body.nodeInfo?.follow == true) "关注成功" else "取消关注")
                    } else {
                        ToastUtil.show("操作失败，请稍后重试")
                    }
                },
                failedMethod = {
                    ToastUtil.show(it?.message)
                }
            )
        }
    }

    override fun getBindingClass(): Class<ItemCard108NegBinding> {
        return ItemCard108NegBinding::class.java
    }
}
