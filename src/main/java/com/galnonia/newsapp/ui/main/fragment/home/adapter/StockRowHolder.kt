/*
 * Binds one row of the stock grid: two cells, left (prev) and right (next), each showing a company
 * name and its percent change. It is a plain helper over an inflated row view, not a RecyclerView
 * holder. ItemTimeHolder creates one per row, adds the row to its container and then calls
 * bindRow. bindRow binds both cells and appends a spacer after any row that is not the last.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsFlashStockBody
import com.galnonia.newsapp.common.PageJumper
import display.DisplayUtils

/**
 * 股票卡片
 */
class StockRowHolder(val itemView: View) {
    private val riseColor = Color.parseColor("#ffe50012")
    private val fallColor = Color.parseColor("#ff30d158")
    private val flatColor = Color.parseColor("#ff666666")
    private val name1View: TextView = itemView.findViewById(R.id.name1)
    private val value1View: TextView = itemView.findViewById(R.id.value1)
    private val name2View: TextView = itemView.findViewById(R.id.name2)
    private val value2View: TextView = itemView.findViewById(R.id.value2)
    private val prevLayout: LinearLayout = itemView.findViewById(R.id.prev)
    private val nextLayout: LinearLayout = itemView.findViewById(R.id.next)
    /**
     * Height of the spacer view added between rows: 10dp in pixels.
     */
    private val rowDividerHeight = DisplayUtils.dp2px(10f, itemView.context)

    @SuppressLint("SetTextI18n")
     fun bindStock(
        name: TextView,
        value: TextView,
        layout: LinearLayout,
        body: NewsFlashStockBody?,
        parent: LinearLayout
    ) {
        // A missing stock hides its cell with INVISIBLE, so the cell still takes its space in the
        // row.
        body ?: run {
            layout.visibility = View.INVISIBLE
            return
        }
        name.text = body.companyName
        // A null percent is treated as 0 and shown as "0.00%" in the flat colour. A value of 1.234
        // shows "1.23%" in the rise colour, and -0.5 shows "-0.50%" in the fall colour.
        val percent = body.increasePercent ?: 0f
        value.text = "${String.format("%.2f", percent)}%"
        if (percent > 0) {
            value.setTextColor(riseColor)
        } else if (percent < 0) {
            value.setTextColor(fallColor)
        } else {
            value.setTextColor(flatColor)
        }
        // Tapping the cell opens the page for this stock.
        layout.setOnClickListener {
            PageJumper.jumpNewsFlashStock(body)
        }
    }

    fun bindRow(
        body1: NewsFlashStockBody?, body2: NewsFlashStockBody?,
        isLastRow: Boolean, parent: LinearLayout
    ) {
        bindStock(name1View, value1View, prevLayout, body1, parent)
        bindStock(name2View, value2View, nextLayout, body2, parent)
        // The spacer goes into the shared container, not into the row, so it follows the row that
        // was already added there.
        if (!isLastRow) {
            val divider = View(parent.context)
            divider.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowDividerHeight)
            parent.addView(divider)
        }
    }

}
