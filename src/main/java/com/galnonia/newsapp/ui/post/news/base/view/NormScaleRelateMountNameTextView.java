/*
 * A FontSizeScaleTextView whose font size follows fontSizeLevel through the default size table,
 * kept 6 below each entry.
 */
package com.galnonia.newsapp.ui.post.news.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.common.TextStyles;
import com.galnonia.newsapp.widget.text.FontSizeScaleTextView;

public class NormScaleRelateMountNameTextView extends FontSizeScaleTextView {
	public NormScaleRelateMountNameTextView(Context context) {
		this(context, null);
	}
	
	public NormScaleRelateMountNameTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NormScaleRelateMountNameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * fontSizeLevel must be a valid index into fontSizesDefault; that entry minus 6 is returned,
	 * the largest reduction among these views.
	 */
	@Override
	protected float getRealFontSize() {
		return TextStyles.FontSizeTable.fontSizesDefault.get(fontSizeLevel).floatValue() - 6;
	}

}
