/*
 * Binds a NodeBody to a row showing the node name and a follow toggle. Followed nodes show plain
 * text in one color; unfollowed ones show a label with a leading drawable in another color.
 * Clicking the toggle sends the node's current follow state through FollowPresenter. On success
 * the callback flips data.follow, rebinds only if the holder still shows that node, and shows a
 * toast; a failure or an ApiException only shows a toast. The span and both colors are built once
 * per holder in init and reused on every bind.
 */
package com.galnonia.newsapp.ui.holder

import android.text.Spanned
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.ItemCard109NegChildBinding
import com.galnonia.newsapp.ui.main.fragment.home.controller.FollowPresenter

class Card109NegChildViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard109NegChildBinding, NodeBody>(itemView) {

    /**
     * The first six characters "<icon>" are a placeholder that the ImageSpan set in init draws
     * over, so only the icon and the text after it appear.
     */
    private val followLabel: SpannableString = SpannableString("<icon> 关注")

    private val followedColor: Int

    private val unfollowedColor: Int

    /**
     * Created on the first click, so holders that are never tapped build no presenter.
     */
    private val presenter by lazy {
        FollowPresenter(itemView.context)
    }

    init {
        val drawable = ResourcesCompat.getDrawable(itemView.resources, R.drawable.Y2, null)!!
        // An ImageSpan sizes itself from the drawable's bounds, and a fresh drawable's bounds are
        // empty, so without this the icon would take no space.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The range 0 to 6 covers exactly the "<icon>" placeholder.
        followLabel.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        followedColor = ResourcesCompat.getColor(itemView.resources, R.color.b1, null)
        unfollowedColor = ResourcesCompat.getColor(itemView.resources, R.color.B0, null)
        binding()?.apply {
            state.setOnClickListener { handleFollowClick(it) }
        }
    }

    private fun handleFollowClick(view: View) {
        val data = item ?: return
        // The state passed is the one before toggling; the local flag changes only after the
        // callback reports success.
        presenter.followNode(
            data.nodeId.toString(),
            data.follow,
            { success, _ ->
                if (success) {
                    data.follow = !data.follow
                    // Late responses can arrive after recycling; the identity check stops them
                    // from redrawing a holder that now shows another node, while the data object
                    // is still updated.
                    if (item === data) bind(data, itemPosition)
                    ToastUtil.show(if (data.follow) "关注成功" else "取消关注")
                } else {
                    ToastUtil.show("操作失败，请稍后重试")
                }
            },
            { apiException: ApiException? -> ToastUtil.show(apiException?.message) }
        )
    }

    override fun bind(
        data: NodeBody?,
        position: Int
    ) {
        super.bind(data, position)
        // super.bind runs first so item and position are recorded even for null; null data leaves
        // the views as they were.
        if (data == null) return
        binding()?.apply {
            name.text = data.name
            if (data.follow) {
                state.text = "已关注"
                state.setTextColor(followedColor)
            } else {
                state.setTextColor(unfollowedColor)
                state.text = followLabel
            }
        }
    }

    override fun getBindingClass(): Class<ItemCard109NegChildBinding> {
        return ItemCard109NegChildBinding::class.java
    }

}
