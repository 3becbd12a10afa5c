/*
 * A one-line label under a card showing up to three parts, node name, tag name and publish time,
 * with dots only between parts that are present. Assigning ktCardBody sets all texts and
 * visibilities at once. The click listeners set in init read ktCardBody only when clicked, so they
 * use the latest body.
 */
package com.galnonia.newsapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper

class CardLabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val labelName: TextView
    private val firstPoint: View
    private val tagName: TextView
    private val secondPoint: View
    private val timeView: TextView

    init {
        inflate(context, R.layout.Q3, this)
        labelName = findViewById(R.id.E8)
        firstPoint = findViewById(R.id.c4)
        tagName = findViewById(R.id.ch)
        secondPoint = findViewById(R.id.jf)
        timeView = findViewById(R.id.lh)
        labelName.setOnClickListener {
            PageJumper.jumpNode(ktCardBody?.nodeInfo)
        }
        tagName.setOnClickListener {
            PageJumper.openRecTag(ktCardBody?.tagInfo)
        }
    }

    var ktCardBody: CardBody? = null
        set(value) {
            setUpLabelText(value)
            field = value
        }

    private fun setUpLabelText(cardBody: CardBody?) {
        if (cardBody == null) {
            // INVISIBLE rather than GONE, so the row keeps its space.
            visibility = INVISIBLE
            return
        }
        visibility = VISIBLE
        val isOneSection = !cardBody.nodeInfo?.name.isNullOrBlank()
        val isTwoSection = !cardBody.tagInfo?.name.isNullOrBlank()
        // The first dot needs both the node name and the tag name.
        val isThirdSection = isOneSection && isTwoSection
        val isForthSection = !cardBody.pubTime.isNullOrBlank()
        // The second dot precedes the time, so it needs the time and at least one name. Node "A",
        // a blank tag and a time show A, dot, time, with the first dot hidden.
        val isSecondPointVisible =
            (isTwoSection && isForthSection) || (isOneSection && isForthSection)
        labelName.text = HtmlCompat.fromHtml(
            cardBody.nodeInfo?.name ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        tagName.text = HtmlCompat.fromHtml(cardBody.tagInfo?.name ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        timeView.text = cardBody.pubTime ?: ""
        labelName.visibility = if (isOneSection) VISIBLE else GONE
        firstPoint.visibility = if (isThirdSection) VISIBLE else GONE
        tagName.visibility = if (isTwoSection) VISIBLE else GONE
        secondPoint.visibility = if (isSecondPointVisible) VISIBLE else GONE
        timeView.visibility = if (isForthSection) VISIBLE else GONE
        // Zero width with weight 1 lets the tag take all width the other parts leave.
        val params = tagName.layoutParams as LayoutParams
        params.width = 0
        params.weight = 1f
        tagName.layoutParams = params
    }
}
