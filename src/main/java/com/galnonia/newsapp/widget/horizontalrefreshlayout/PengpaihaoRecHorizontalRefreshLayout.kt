package com.galnonia.newsapp.widget.horizontalrefreshlayout

import android.content.Context
import android.util.AttributeSet
import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout

/**
 * The horizontal "slide to load more" frame around a topic's image / video row.
 */
class PengpaihaoRecHorizontalRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalRefreshLayout(context, attrs)
