package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.ImageLoader
import app.ui.setMarginStart
import com.youth.banner.adapter.BannerAdapter
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard108ChildBinding
import display.DisplayUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * @ClassName Card108Adapter
 */
class Card108Adapter(mList: ArrayList<CardBody>) :
    BannerAdapter<CardBody, Card108Adapter.BannerCard108ChildViewHolder>(mList) {

    private val cardList: ArrayList<CardBody> = mList

    override fun onBindView(
        holder: BannerCard108ChildViewHolder,
        body: CardBody?,
        position: Int,
        size: Int
    ) {
        holder.bindData(body, position)
    }

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BannerCard108ChildViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.b3, parent, false)
        return BannerCard108ChildViewHolder(view)
    }


    /**
     * Only compares; dataList is not updated. The rule is the same as the count-then-uniqueKey
     * check: any size or per-position key difference counts as a change.
     */
    fun isDataChanged(newList: ArrayList<CardBody>): Boolean {
        var isChanged = false
        val oldItemCount = getRealCount()
        val newItemCount = newList.size

        Logger.log("notifyItemChanged, oldItemCount:$oldItemCount, newItemCount:$newItemCount")

        if (oldItemCount != newItemCount) {
            isChanged = true
        } else {
            for (i in newList.indices) {
                if (newList[i].uniqueKey() != dataList[i].uniqueKey()) {
                    isChanged = true
                    break
                }
            }
        }
        return isChanged
    }

    class BannerCard108ChildViewHolder(itemView: View) :
        ViewHolderViewBindingWrapper<ItemCard108ChildBinding, CardBody>(itemView) {

        /**
         * 2dp gap between the avatar and desc, converted once per holder.
         */
        private val spacingPx = DisplayUtils.dp2px(2f, itemView.context)

        /**
         * Listeners are set once per holder. The handlers read getData() at click time, so a
         * recycled holder acts on the card currently bound to it.
         */
        init {
            itemView.setOnClickListener { onItemClick(this, it) }
            getBinding()?.run {
                this.desc.setOnClickListener { onDescClick(this@BannerCard108ChildViewHolder, it) }
                this.personalAvatar.setOnClickListener {
                    onAvatarClick(this@BannerCard108ChildViewHolder, it)
                }
            }
        }

        companion object {
            private fun onItemClick(holder: BannerCard108ChildViewHolder, view: View) {
                holder.getData()?.run {
                    PageJumper.jumpByCard(this)
                }
            }

            /**
             * A user takes precedence over a node, the same order used for the desc text. With
             * neither present, the click does nothing.
             */
            private fun onDescClick(holder: BannerCard108ChildViewHolder, view: View) {
                holder.getData()?.run {
                    if (userInfo != null) {
                        PageJumper.touchUserId(holder.getData()?.userInfo)
                    } else {
                        nodeInfo?.run {
                            PageJumper.jumpNode(nodeInfo = this)
                        }
                    }
                }
            }

            private fun onAvatarClick(holder: BannerCard108ChildViewHolder, view: View) {
                // touchUserId is called even when userInfo is null.
                val userInfo = holder.getData()?.userInfo
                PageJumper.touchUserId(userInfo)
            }
        }

        override fun bindData(body: CardBody?, position: Int) {
            super.bindData(body, position)
            body ?: return
            getBinding()?.run body@{

                this@body.title.text = body.name.orEmpty()

                // Center-crop with 2dp rounded corners; the 0 is the transformation's margin.
                ImageLoader.getInstance().displayUrlWithOptions(
                    body.pic,
                    this@body.image,
                    ImageLoader.optionsCenterCrop().applyTransform(
                        RoundedCornersTransformation(
                            DisplayUtils.dp2px(2f, this@body.image.context),
                            0
                        )
                    )
                )
                // The nickname wins over the node name. With neither present, the text is empty
                // rather than left from a previous card.
                desc.text = body.userInfo?.nickname ?: body.nodeInfo?.name.orEmpty()
                // Every branch sets both the margin and the visibility because holders are
                // recycled. The avatar shows, with a 2dp gap before desc, only when userInfo
                // exists and its pic is not blank. Otherwise it is hidden and desc starts at 0.
                personalAvatar.visibility =
                    body.userInfo?.let user@{ userInfo ->
                        if (userInfo.pic.isNullOrBlank()) {
                            desc.setMarginStart(0)
                            View.GONE
                        } else {
                            desc.setMarginStart(spacingPx)
                            ImageLoader.getInstance()
                                .displayUrl(userInfo.pic, personalAvatar)
                            View.VISIBLE
                        }
                    } ?: run {
                        desc.setMarginStart(0)
                        View.GONE
                    }
                //推荐标签
                if (body.cornerLabelDesc.isNullOrBlank()) {
                    recomend.visibility = View.GONE
                } else {
                    recomend.text = body.cornerLabelDesc
                    recomend.visibility = View.VISIBLE
                }
                waterMark.setWaterMark(body.waterMark)
            }
        }

        override fun getBindingClass(): Class<ItemCard108ChildBinding> {
            return ItemCard108ChildBinding::class.java
        }
    }
}
