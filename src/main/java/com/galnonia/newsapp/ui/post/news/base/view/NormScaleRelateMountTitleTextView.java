/*
 * A FontSizeScaleTextView whose font size follows fontSizeLevel through the default size table,
 * kept 2 below each entry.
 */
package com.galnonia.newsapp.ui.post.news.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.common.TextStyles;
import com.galnonia.newsapp.widget.text.FontSizeScaleTextView;

public class NormScaleRelateMountTitleTextView extends FontSizeScaleTextView {
	public NormScaleRelateMountTitleTextView(Context context) {
		this(context, null);
	}
	
	public NormScaleRelateMountTitleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NormScaleRelateMountTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Uses the same default table as the related name and title views, but subtracts 2 instead of
	 * 6 or nothing.
	 */
	@Override
	protected float getRealFontSize() {
		return TextStyles.FontSizeTable.fontSizesDefault.get(fontSizeLevel).floatValue() - 2;
	}

}
