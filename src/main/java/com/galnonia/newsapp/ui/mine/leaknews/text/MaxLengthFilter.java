/*
 * Caps an EditText's text at a character count. It installs an InputFilter that trims or rejects
 * each edit that would go past the cap, and can run a callback whenever input is cut.
 */
package com.galnonia.newsapp.ui.mine.leaknews.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * @Description: 限制输入长度的过滤器，超出长度时执行回调
 */

public class MaxLengthFilter implements InputFilter {
    private final int maxLength;
    private final Runnable onLimitReached;

    public MaxLengthFilter(int maxLength, Runnable onLimitReached) {
        this.maxLength = maxLength;
        this.onLimitReached = onLimitReached;
    }

    public static void applyMaxLength(EditText editText, int maxLength) {
        applyMaxLength(editText, maxLength, null);
    }

    /**
     * Does nothing for a null view. When maxLength is positive, setFilters replaces any filters
     * the view already had with this single one.
     */
    public static void applyMaxLength(EditText editText, int maxLength, Runnable onLimitReached) {
        if (editText == null) {
            return;
        }
        editText.setMaxEms(-1);
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new MaxLengthFilter(maxLength, onLimitReached) {
            }});
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced range is removed: maxLength 10, dest length 8 and nothing
        // replaced give keep 2, so a 5-char paste is cut to its first 2 chars.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            if (onLimitReached != null) {
                onLimitReached.run();
            }
            return "";
        }
        if (keep >= (end - start)) {
            // Null tells the framework to accept the source unchanged.
            return null;
        }

        if (onLimitReached != null) {
            onLimitReached.run();
        }

        int endIndex = start + keep;
        // Drops a trailing high surrogate so a surrogate pair is never split; if that leaves
        // nothing, the edit is rejected.
        if (Character.isHighSurrogate(source.charAt(endIndex - 1))) {
            --endIndex;
            if (endIndex == start) {
                return "";
            }
        }
        return source.subSequence(start, endIndex);
    }

    public int getMaxLength() {
        return maxLength;
    }
}
