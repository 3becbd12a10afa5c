/*
 * Toolbar that inflates its layout into itself, fills the back icon, more icon and title from XML
 * attributes, and forwards clicks on the two image views to the optional onNavigationClick and
 * onMoreClick lambdas.
 */
package com.galnonia.newsapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.LayoutNormalToolbarBinding

class NormalToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as the parent, so the layout's views end up inside this
     * ConstraintLayout.
     */
    val binding = LayoutNormalToolbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A value of -1 means no icon: the setter stores it but leaves the image view as it was.
     */
    var navigationIcon: Int = R.drawable.ic_toolbar_back
        set(value) {
            field = value
            if (value != -1) {
                binding.ivBack.setImageResource(value)
            }
        }
    var moreIcon: Int = -1
        set(value) {
            field = value
            if (value != -1) {
                binding.ivMore.setImageResource(value)
            }
        }

    var titleColor: Int = -1

    private var title: String? = null

    var onNavigationClick: (() -> Unit)? = null
    var onMoreClick: (() -> Unit)? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NormalToolbar)
        // Attributes left out of the XML keep the property defaults, the back drawable or -1.
        navigationIcon = ta.getResourceId(R.styleable.NormalToolbar_navigationIcon, navigationIcon)
        moreIcon = ta.getResourceId(R.styleable.NormalToolbar_moreIcon, moreIcon)
        title = ta.getString(R.styleable.NormalToolbar_title)
        titleColor = ta.getResourceId(R.styleable.NormalToolbar_titleColor, titleColor)
        ta.recycle()

        // The navigation icon is set directly because its default is a real drawable, while the
        // more icon defaults to -1.
        binding.ivBack.setImageResource(navigationIcon)
        if (moreIcon != -1) {
            binding.ivMore.setImageResource(moreIcon)
        }
        binding.tvTitle.text = title

        // Each listener reads its lambda at click time, so the callbacks can be assigned after
        // construction.
        binding.ivBack.setOnClickListener {
            onNavigationClick?.invoke()
        }
        binding.ivMore.setOnClickListener {
            onMoreClick?.invoke()
        }
    }

    /**
     * Changes only the displayed text.
     */
    fun setTitle(text: String?) {
        binding.tvTitle.text = text
    }

}
