/*
 * A FontSizeScaleTextView whose font size follows fontSizeLevel through the default size table
 * with no offset.
 */
package com.galnonia.newsapp.ui.post.news.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.common.TextStyles;
import com.galnonia.newsapp.widget.text.FontSizeScaleTextView;

public class NormScaleRelateTitleTextView extends FontSizeScaleTextView {
	public NormScaleRelateTitleTextView(Context context) {
		this(context, null);
	}
	
	public NormScaleRelateTitleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NormScaleRelateTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * fontSizeLevel must be a valid index into fontSizesDefault; the entry is returned as it is,
	 * so this is the largest of the default-table views.
	 */
	@Override
	protected float getRealFontSize() {
		return TextStyles.FontSizeTable.fontSizesDefault.get(fontSizeLevel).floatValue();
	}

}
