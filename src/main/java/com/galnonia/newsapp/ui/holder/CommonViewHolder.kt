/*
 * Binds one mixed feed item made of a big card, a small card and a mount topic strip, choosing
 * which card variant is shown for each card. bindCard stores the card and its list, toggles the
 * two variants so only one is visible, and gathers the visible variant's views into a CardViewRefs
 * for the caller. It also shows or hides the topic strip and the separator lines from the card's
 * mount id. Click handlers set up once in init read the card and list that the latest bindCard
 * stored, so bindCard must run before clicks are meaningful.
 */
package com.galnonia.newsapp.ui.holder

import android.text.Html
import android.text.TextUtils
import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ListContObject
import com.galnonia.newsapp.bean.MountInfo
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.ItemHomeCommonMixtureCardViewBinding
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.util.FlagChecks
import com.galnonia.newsapp.util.db.ReadStateTextStyler

class CommonViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemHomeCommonMixtureCardViewBinding, CardBody>(itemView) {

    /**
     * Passed with currentCard to the audio manager on a card click; both hold whatever the most
     * recent bindCard supplied.
     */
    private var cardList: ArrayList<CardBody>? = null

    private var currentCard: CardBody? = null

    private var nodeBody: NodeBody? = null

    /**
     * Assigned only when the bound card has a mount id, so a recycled holder keeps the previous
     * card's value otherwise.
     */
    private var mountName: String? = null

    private var mountPrefixName: String? = null

    /**
     * Listeners are attached once per holder, not per bind. Big and small layouts share
     * onCardClick, and the topic strip goes to onTopicClick.
     */
    init {
        binding?.itemHomeCommonBigCardView?.bigCardLayout?.setOnClickListener {
            this.onCardClick(
                it
            )
        }
        binding?.itemHomeCommonSmallCardView?.smallCardLayout?.setOnClickListener {
            this.onCardClick(
                it
            )
        }
        binding?.itemCommonTopicNewCardView?.topicCardLayout?.setOnClickListener {
            this.onTopicClick(
                it
            )
        }
    }

    override fun getBindingClass(): Class<ItemHomeCommonMixtureCardViewBinding> = ItemHomeCommonMixtureCardViewBinding::class.java


    /**
     * 卡片点击
     *
     */
    private fun onCardClick(view: View) {
        // Throttled per view id; a rejected click returns before any audio caching or read
        // marking.
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        AudioGlobalManager.cacheAudioList(cardList, currentCard)

        (view.tag as ListContObject).run {
            binding?.itemHomeCommonBigCardView?.bigCardWaterMark?.let { waterMark ->
                flowShow = waterMark.isFlowShow || waterMark.isFlowShow
            }
            // Recorded before the title restyling below, so the styler sees this content as read.
            // Both titles are restyled, including the one on the hidden layout.
            ReadStateTextStyler.markRead(contId);
            binding?.itemHomeCommonBigCardView?.bigCardTitle?.let { titleTextView ->
                ReadStateTextStyler.applyReadTitleStyle(
                    titleTextView,
                    contId
                )
            }
            binding?.itemHomeCommonSmallCardView?.smallCardTitle?.let { titleTextView ->
                ReadStateTextStyler.applyReadTitleStyle(
                    titleTextView,
                    contId
                )
            }
        }
    }

    /**
     * 绑定卡片，返回当前使用的卡片控件引用
     */
    fun bindCard(
        nodeObject: NodeBody?,
        contObjects: ArrayList<CardBody>?,
        contObject: CardBody
    ): CardViewRefs {
        // Stored before any view work so later clicks act on this card and list rather than an
        // earlier one.
        this.nodeBody = nodeObject
        this.currentCard = contObject
        this.cardList = contObjects

        // 无图片或满足 FlagChecks 条件时使用大卡布局
        var useBigCard = false
        // useBigCard becomes true when the card has no picture or FlagChecks reports the logged-in
        // state. When true, the big layout is shown; the two layouts are always set opposite.
        if (contObject.pic.isNullOrEmpty()) {
            useBigCard = true
        }
        if (FlagChecks.isLoggedInState()) {
            useBigCard = true
        }

        // The two variants always get opposite visibility, so exactly one card layout is shown.
        binding?.itemHomeCommonBigCardView?.bigCardLayout?.visibility =
            if (useBigCard) View.VISIBLE else View.GONE
        binding?.itemHomeCommonSmallCardView?.smallCardLayout?.visibility =
            if (useBigCard) View.GONE else View.VISIBLE
        // The refs point at the visible variant's views only; the hidden variant's views are not
        // touched through them.
        val cardViewRefs = CardViewRefs().also {
            if (useBigCard) {
                it.cardImage = binding?.itemHomeCommonBigCardView?.bigCardImage
                it.waterMark = binding?.itemHomeCommonBigCardView?.bigCardWaterMark
                it.adMark = binding?.itemHomeCommonBigCardView?.bigCardAdMark
                it.title = binding?.itemHomeCommonBigCardView?.bigCardTitle
                it.nodeView = binding?.itemHomeCommonBigCardView?.itemCardInfoBig?.bigCardNode
                it.timeView = binding?.itemHomeCommonBigCardView?.itemCardInfoBig?.bigCardTime
                it.commentNum =
                    binding?.itemHomeCommonBigCardView?.itemCardInfoBig?.bigCardCommentNum
                it.label = binding?.itemHomeCommonBigCardView?.itemCardInfoBig?.bigCardLabel
                it.layout = binding?.itemHomeCommonBigCardView?.bigCardLayout
                it.praise = binding?.itemHomeCommonBigCardView?.itemCardInfoBig?.bigCardPostPraise
                it.infoView = binding?.itemHomeCommonBigCardView?.itemCardInfoBig?.bigCardInfo
            } else {
                it.cardImage = binding?.itemHomeCommonSmallCardView?.smallCardImage
                it.waterMark = binding?.itemHomeCommonSmallCardView?.smallCardWaterMark
                it.adMark = binding?.itemHomeCommonSmallCardView?.smallCardAdMark
                it.title = binding?.itemHomeCommonSmallCardView?.smallCardTitle
                it.nodeView = binding?.itemHomeCommonSmallCardView?.itemCardInfoSmall?.smallCardNode
                it.timeView = binding?.itemHomeCommonSmallCardView?.itemCardInfoSmall?.smallCardTime
                it.commentNum =
                    binding?.itemHomeCommonSmallCardView?.itemCardInfoSmall?.smallCardCommentNum
                it.label = binding?.itemHomeCommonSmallCardView?.itemCardInfoSmall?.smallCardLabel
                it.layout = binding?.itemHomeCommonSmallCardView?.smallCardLayout
                it.praise =
                    binding?.itemHomeCommonSmallCardView?.itemCardInfoSmall?.smallCardPostPraise
                it.infoView = binding?.itemHomeCommonSmallCardView?.itemCardInfoSmall?.smallCardInfo
            }
        }.also {
            // isBig follows useBigCard. bNoPic is passed on its own because the logged-in state can
            // pick the big layout even when a picture exists.
            it.bind(
                card = contObject, isBig = useBigCard,
                bNoPic = contObject.pic.isNullOrEmpty()
            )
        }
        cardViewRefs.nodeView?.requestLayout()
        // Example: logged-in state with a picture gives the big layout with its image shown,
        // unless FlagChecks.isVisible rejects that image view. An empty pic always hides it.
        cardViewRefs.cardImage?.visibility =
            if (contObject.pic.isNullOrEmpty() || !FlagChecks.isVisible(cardViewRefs.cardImage)) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // A null mountInfo becomes an empty MountInfo, and a null id becomes "", so a card without
        // mount data falls through to isMountEmpty being true.
        val mountInfo = contObject.mountInfo ?: MountInfo()
        val mountId: String = mountInfo.getContId() ?: ""

        val isMountEmpty = TextUtils.isEmpty(mountId)
        binding?.itemCommonTopicNewCardView?.topicCardLayout?.run {
            visibility = if (isMountEmpty) View.GONE else View.VISIBLE
            // The tag is set even when the strip is hidden, so it always reflects the current
            // card's mount data.
            tag = mountInfo
        }
        if (!isMountEmpty) {
            this.mountName = mountInfo.getName()
            mountPrefixName = mountInfo.getPrefixName()
            // The prefix and name fill the resource's format arguments, and the result is parsed
            // as HTML before display.
            val stringId = R.string.a4
            binding?.itemCommonTopicNewCardView?.topicCardTitle?.text =
                Html.fromHtml(itemView.context.getString(stringId, mountPrefixName, mountName))
        }
        binding?.run {
            oneLineLayout.visibility = View.VISIBLE
            oneLine.visibility = View.VISIBLE
            oneTagMount.visibility = View.GONE
            mountLayout.setVisibility(if (isMountEmpty) View.GONE else View.VISIBLE)
            lineTop.visibility = View.VISIBLE
            oneLine.setVisibility(if (isMountEmpty) View.VISIBLE else View.GONE)

        }
        return cardViewRefs
    }

    private fun onTopicClick(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
    }

}
