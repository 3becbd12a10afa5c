/*
 * Mutable style settings for a picker, each preset from Defaults or from a fixed number. Setters
 * return this so calls can be chained, and getters return the current value unchanged. Margins are
 * the only field created lazily: getMargins builds a Padding on first read while the field is
 * unset.
 */
package app.config2;

import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PickerStyle {
    private int orientation = LinearLayout.VERTICAL;
    private int visibleCount = Defaults.DEFAULT_SIZE;
    private int cornerSize = Defaults.DEFAULT_SIZE;
    /**
     * The initializer binds only to the last name, so lineSize starts at DEFAULT_SPACING (7) while
     * lineSpacing starts at 0.
     */
    private int lineSpacing, lineSize = Defaults.DEFAULT_SPACING;
    private int startOffset;
    // 分隔线颜色
    private @ColorInt
    int dividerColor = Defaults.DEFAULT_DIVIDER_COLOR;
    // 文字颜色
    private @ColorInt
    int textColor = Defaults.DEFAULT_TEXT_COLOR;
    /**
     * Both paddings start at a literal 3 rather than a Defaults constant.
     */
    private int labelPadding = 3;
    private int itemPadding = 3;
    private Padding margins;
    private boolean cyclic = Defaults.DEFAULT_CYCLIC;

    /**
     * If margins is unset, this stores a Padding with 5 on each side through setMargins, so it
     * never returns null. A later setMargins(null) is simply rebuilt on the next read. The stored
     * object itself is returned, so changing its fields changes this style.
     */
    public Padding getMargins() {
        if (margins == null) {
            setMargins(new Padding());
        }
        return margins;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getLabelPadding() {
        return labelPadding;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getCornerSize() {
        return cornerSize;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getLineSize() {
        return lineSize;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    /**
     * cyclic starts true from DEFAULT_CYCLIC; this is a chained setter like the others.
     */
    public PickerStyle setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /**
     * Sets the spacing between items.
     */
    public PickerStyle setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    /**
     * Sets the orientation of the items.
     */
    public PickerStyle setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * Sets the label padding.
     */
    public PickerStyle setLabelPadding(int labelPadding) {
        this.labelPadding = labelPadding;
        return this;
    }

    /**
     * Sets the start item offset.
     */
    public PickerStyle setStartOffset(int startOffset) {
        this.startOffset = startOffset;
        return this;
    }

    /**
     * Sets the number of visible items.
     */
    public PickerStyle setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        return this;
    }

    /**
     * Sets the outer margins; created lazily by {@link #getMargins()} when unset.
     */
    public PickerStyle setMargins(Padding margins) {
        this.margins = margins;
        return this;
    }

    /**
     * Sets the color of the divider lines.
     */
    public PickerStyle setDividerColor(@ColorInt int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * Sets the corner size.
     */
    public PickerStyle setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
        return this;
    }

    /**
     * Sets the padding within each item.
     */
    public PickerStyle setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
        return this;
    }

    /**
     * Sets the text color.
     */
    public PickerStyle setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Sets the thickness of the lines.
     */
    public PickerStyle setLineSize(int lineSize) {
        this.lineSize = lineSize;
        return this;
    }

    /**
     * Source retention means this annotation is dropped at compile time. It only groups the values
     * START 0, CENTER 1 and END 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gravity {
        int START = 0;
        int CENTER = 1;
        int END = 2;
    }

    /**
     * Four public mutable sides with no range checks.
     */
    public static class Padding {
        public int left, top, right, bottom;

        /**
         * This delegates to the one-value constructor, which delegates to the four-value one,
         * giving 5 on left, top, right and bottom.
         */
        public Padding() {
            this(Defaults.DEFAULT_MARGIN);
        }

        public Padding(int padding) {
            this(padding, padding, padding, padding);
        }

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
