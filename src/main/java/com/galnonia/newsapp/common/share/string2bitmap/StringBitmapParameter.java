package com.galnonia.newsapp.common.share.string2bitmap;

import android.graphics.Color;

/**
 * One paragraph of a text picture: its text, alignment (BitmapUtil.IS_LEFT/IS_RIGHT/IS_CENTER),
 * font size and colour. Unset, a paragraph is left-aligned small black text.
 */
public class StringBitmapParameter {
    private final String text;
    private final int isRightOrLeft;
    private final int fontSize;
    private final int fontColor;

    public StringBitmapParameter(String text) {
        this(text, BitmapUtil.IS_LEFT, BitmapUtil.SMALL_TEXT);
    }

    public StringBitmapParameter(String text, int isRightOrLeft, int fontSize) {
        this(text, isRightOrLeft, fontSize, Color.BLACK);
    }

    public StringBitmapParameter(String text, int isRightOrLeft, int fontSize, int fontColor) {
        this.text = text;
        this.isRightOrLeft = isRightOrLeft;
        this.fontSize = fontSize;
        this.fontColor = fontColor;
    }

    public String getText() {
        return text;
    }

    public int getIsRightOrLeft() {
        return isRightOrLeft;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontColor() {
        return fontColor;
    }
}
