/*
 * A FontSizeScaleTextView whose font size follows fontSizeLevel through the small size table in
 * TextStyles, used without any offset.
 */
package com.galnonia.newsapp.ui.post.news.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.common.TextStyles;
import com.galnonia.newsapp.widget.text.FontSizeScaleTextView;

public class NormMessageScaleContTextView extends FontSizeScaleTextView {
	public NormMessageScaleContTextView(Context context) {
		this(context, null);
	}
	
	public NormMessageScaleContTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NormMessageScaleContTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * fontSizeLevel must be a valid index into fontSizesSmall; the entry is returned unchanged as
	 * a float.
	 */
	@Override
	protected float getRealFontSize() {
		return TextStyles.FontSizeTable.fontSizesSmall.get(fontSizeLevel).floatValue();
	}

}
