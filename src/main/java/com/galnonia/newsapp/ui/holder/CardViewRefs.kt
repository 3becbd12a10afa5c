/*
 * Holds references to one card's image, watermark, ad mask, title, info strip and praise views, so
 * binding code can work against one shape whichever layout variant supplied them. A holder fills
 * the fields, then calls bind or bindDefault to bind a card through them.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.base.praise.PostPraiseView
import com.galnonia.newsapp.ui.base.waterMark.BaseWaterMarkView
import com.galnonia.newsapp.widget.text.CornerLabelTextView

/**
 * 卡片控件引用
 *
 */
class CardViewRefs {
    /**
     * Every field starts null and stays null until a caller assigns it, so readers must null-check
     * each one.
     */
    var cardImage: ImageView? = null            //卡片图片
    var waterMark: BaseWaterMarkView? = null                   //水印图片
    var adMark: ImageView? = null               //广告遮罩
    var title: TextView? = null                     //卡片标题
    var nodeView: TextView? = null               //频道节点名称
    var timeView: TextView? = null               //时间view
    var commentNum: TextView? = null               //评论数view
    var label: CornerLabelTextView? = null               //单一标签 走马灯文本标签 热点标签
    var praise: PostPraiseView? = null//点赞view
    var layout: ConstraintLayout? = null     //根布局
    var spareView: View? = null
    var infoView: View? = null //信息条带view

    /**
     * 以无图方式调用 bind
     *
     * @param card    卡片
     */
    fun bindDefault(card: CardBody, isBig: Boolean) {
        // Always passes bNoPic as true, whether or not the card actually has a picture.
        bind(card = card, isBig = isBig, bNoPic = true)
    }

    /**
     * 卡片信息条带绑定，目前为空实现
     *
     * @param card   卡片
     * @param bNoPic true:无图片，false：有图片
     */
    fun bind(card: CardBody, isBig: Boolean, bNoPic: Boolean) {
    }


}
