/*
 * Draws text top to bottom in columns running right to left, or as a plain TextView when vertical
 * mode is off. onMeasure breaks the characters into columns against the available height and
 * records each column's width and last index; onDraw walks the characters again with those arrays,
 * turning glyphs outside the listed CJK and kana blocks sideways. A vertical measure therefore has
 * to run before a vertical draw, which setVerticalMode secures by requesting layout.
 */
package com.galnonia.newsapp.widget.text;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Desc: 竖着显示的TextView
 */
public class VerticalTextView extends AppCompatTextView {
    /**
     * Column count from the last vertical measure; 0 before one has run or for empty text, which
     * makes onDraw draw nothing.
     */
    private int lineCount;
    private boolean verticalMode = true;
    private float[] columnWidths;
    private int[] columnEnds;

    public VerticalTextView(Context context) {
        super(context);

        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Characters in these blocks are drawn upright; all others, such as Latin letters and digits,
     * are rotated 90 degrees.
     */
    private static boolean isCjk(char c) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);

        return (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) ||
                (unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) ||
                (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) ||
                (unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) ||
                (unicodeBlock == Character.UnicodeBlock.HANGUL_SYLLABLES) ||
                (unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO) ||
                (unicodeBlock == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO) ||
                (unicodeBlock == Character.UnicodeBlock.HIRAGANA) ||
                (unicodeBlock == Character.UnicodeBlock.KATAKANA) ||
                (unicodeBlock == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS);
    }

    private void init() {

    }

    /**
     * 绘制竖排文字
     *
     * @param canvas 画布
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onDraw(Canvas canvas) {
        if (!this.verticalMode) {
            super.onDraw(canvas);

            return;
        }

        if (this.lineCount == 0)
            return;

        /* 获取文字画笔 */
        TextPaint textPaint = getPaint();
        // Colour and drawable state go into the paint by hand because the TextView's own text
        // drawing is bypassed.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        /* 获取文字尺寸信息 */
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();

        /* 将文字转成字符数组 */
        char[] text = getText().toString().toCharArray();

        /* 保存起来 */
        canvas.save();

        /* 求出起始位置x(注意多行模式就不是0了) */
        float startX = getWidth() - getPaddingRight() - this.columnWidths[0];

        /* 求出起始位置y(就是paddingTop的大小) */
        float startY = getPaddingTop();

        /* currentX是当前x坐标 */
        float currentX = startX;

        /* 行索引 */
        int lineIndex = 0;

        /* 绘制 */
        for (int i = 0; i < text.length; i++) {
            // startX is the current column's left edge, beginning with the rightmost column
            // against the right padding; startY is the top of the next glyph.
            boolean rotate = !isCjk(text[i]);

            /* 调用保存画布然后得到 之后restore的时候恢复 */
            int saveId = canvas.save();

            // Rotating 90 degrees about the glyph's top-left point makes the text run downward
            // with letter tops facing right, across the column.
            if (rotate) {
                //对于符号和拉丁文需要旋转画布
                canvas.rotate(90, startX, startY);
            }

            //baseline
            float baseLine;

            if (rotate) {
                // Centres the rotated glyph's top-to-bottom box within the column width, measured
                // rightward from startX; upright glyphs get baseline startY - ascent so their top
                // touches startY.
                baseLine = startY - (columnWidths[lineIndex] - (metrics.bottom - metrics.top)) / (float) 2 - metrics.descent;
            } else {
                baseLine = startY - metrics.ascent;
            }

            /* 绘制单个字符 */
            canvas.drawText(text, i, 1, startX, baseLine, textPaint);

            /* 恢复画布 */
            canvas.restoreToCount(saveId);

            if (i < text.length - 1) {
                // Moves to the next column once the next index passes this column's recorded end,
                // stepping left by the new column's width times the spacing multiplier plus the
                // extra spacing.
                if ((i + 1) > columnEnds[lineIndex] && (lineIndex + 1) < columnWidths.length) {
                    lineIndex++;

                    currentX -= columnWidths[lineIndex] * getLineSpacingMultiplier() + getLineSpacingExtra();

                    startX = currentX;

                    startY = getPaddingTop();
                } else {
                    // Advances by the same step onMeasure counted for this glyph: its advance
                    // width when rotated, the font's line height when upright.
                    startY += rotate ? (textPaint.measureText(text, i, 1)) : (metrics.descent - metrics.ascent);
                }
            }
        }

        /* 恢复画布 */
        canvas.restore();
    }

    /**
     * 测量
     */
    @Override
    @SuppressLint("DrawAllocation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (this.verticalMode) {
            float desiredWidth = 0;
            float desiredHeight = 0;

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // Account for padding too
            desiredWidth += getPaddingLeft() + getPaddingRight();
            desiredHeight += getPaddingTop() + getPaddingBottom();

            // Compute each column's end and the column count
            char[] text = getText().toString().toCharArray();

            TextPaint textPaint = getPaint();
            Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();

            // Lowest y a column may reach; an unspecified height lets every character fit in one
            // column.
            int maxHeight = (heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : heightSize) - getPaddingBottom();

            float charHeight, charWidth;

            float columnHeight = getPaddingTop();

            float calculatedMaxHeight = columnHeight;

            lineCount = 0;

            // One slot per possible column, since there are never more columns than characters;
            // the extra slot keeps the arrays non-empty for empty text.
            columnWidths = new float[text.length + 1];

            columnEnds = new int[text.length + 1];

            int lineIndex = 0;

            for (int i = 0; i < text.length; i++) {
                // charWidth is the glyph's length along the column and charHeight its thickness
                // across it, each taken from the other measure for rotated glyphs.
                if (!isCjk(text[i])) {
                    //对于符号和拉丁文需要旋转字符高和宽交换
                    charHeight = metrics.descent - metrics.ascent;
                    charWidth = textPaint.measureText(text, i, 1);
                } else {
                    charHeight = textPaint.measureText(text, i, 1);
                    charWidth = metrics.descent - metrics.ascent;
                }

                float nextHeight = columnHeight + charWidth;

                // A character that overflows starts a new column, except the first, which stays in
                // column 0 even if taller than the space.
                if (nextHeight > maxHeight && i > 0) {
                    if (calculatedMaxHeight >= columnHeight)
                        columnHeight = calculatedMaxHeight;

                    // The finished column ends at the previous index and its width joins the
                    // measured width; the new column already holds this character.
                    columnEnds[lineIndex] = i - 1;

                    desiredWidth += columnWidths[lineIndex];

                    lineIndex++;

                    calculatedMaxHeight = columnHeight;

                    columnHeight = getPaddingTop() + charWidth;
                } else {
                    columnHeight = nextHeight;

                    if (calculatedMaxHeight < columnHeight)
                        calculatedMaxHeight = columnHeight;
                }

                if (columnWidths[lineIndex] < charHeight)
                    columnWidths[lineIndex] = charHeight;

                if (i == (text.length - 1)) {
                    desiredWidth += columnWidths[lineIndex];
                    // Tallest column, whose height already includes paddingTop, plus
                    // paddingBottom; this replaces the padding sum added above.
                    desiredHeight = calculatedMaxHeight + getPaddingBottom();
                }
            }

            if (text.length > 0) {
                /* 总共行数 */
                this.lineCount = lineIndex + 1;

                this.columnEnds[lineIndex] = text.length - 1;
            }

            /* 计算行间距 */
            if (this.lineCount > 1) {
                // Adds spacing for each gap between columns; e.g. width 40, multiplier 1.2 and
                // extra 4 add 40 * 0.2 + 4 = 12 per gap, while the defaults 1 and 0 add nothing.
                int interval = lineCount - 1;

                for (int i = 0; i < interval; i++)
                    desiredWidth += columnWidths[i] * (getLineSpacingMultiplier() - 1) + getLineSpacingExtra();
            }

            // Reconcile our calculated size with the heightMeasureSpec
            if (heightMode == MeasureSpec.EXACTLY) {
                desiredHeight = heightSize;
            } else if (heightMode == MeasureSpec.AT_MOST) {
                desiredHeight = Math.min(desiredHeight, heightSize);
            }

            // Reconcile our calculated size with the widthMeasureSpec
            if (widthMode == MeasureSpec.EXACTLY) {
                desiredWidth = widthSize;
            } else if (widthMode == MeasureSpec.AT_MOST) {
                desiredWidth = Math.min(desiredWidth, widthSize);
            }

            setMeasuredDimension((int) desiredWidth, (int) desiredHeight);
        }
    }

    public boolean isVerticalMode() {
        return verticalMode;
    }

    /**
     * requestLayout brings a fresh measure, so the column arrays are rebuilt before the next
     * vertical draw.
     */
    public void setVerticalMode(boolean verticalMode) {
        this.verticalMode = verticalMode;

        requestLayout();
    }
}
