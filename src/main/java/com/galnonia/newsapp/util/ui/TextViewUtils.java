package com.galnonia.newsapp.util.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.PaperUrlSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import span.DrawableSpan;

import java.util.regex.Pattern;

/**
 * TextView helpers (ellipsis, drawables, font tags, URL spans).
 */
public class TextViewUtils {
    /**
     * Appends a drawable span to a TextView.
     * @param textView target.
     * @param drawableResId drawable resource id.
     */
    public static void appendDrawable(TextView textView, @DrawableRes int drawableResId) {
        DrawableSpan d = new DrawableSpan(textView.getContext(), drawableResId);
        // The drawable replaces only the second space, so the first one leaves a gap after the
        // existing text.
        SpannableString spanString = new SpannableString("  ");
        spanString.setSpan(d, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spanString);
    }

    /**
     * Ellipsizes based on actual pixel-width which determines characters-per-line.
     * @param text original text.
     * @param paint paint with text style.
     * @param lines max number of lines.
     * @param width available width.
     * @return text truncated to fit.
     */
    public static String ellipsizeToLines(String text, TextPaint paint, int lines, int width) {
        StaticLayout measure = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        if (measure.getLineCount() > lines) {
            // lines must be at least 1. Text before the last allowed line is kept as is.
            // Everything after it is ellipsized to one line width.
            int endOfLine = measure.getLineStart(lines - 1);
            text = text.subSequence(0, endOfLine) + "" + TextUtils.ellipsize(text.subSequence(endOfLine, text.length()), paint, width - 0, TextUtils.TruncateAt.END, false, null);
        }
        return text;
    }

    /**
     * Cuts the text to the given number of lines, ending one character before the point
     * where the last line would be ellipsized.
     * @param text original text.
     * @param paint paint with text style.
     * @param lines max number of lines.
     * @param width available width.
     * @return truncated text.
     */
    public static CharSequence truncateToLines(CharSequence text, TextPaint paint, int lines, int width) {
        StaticLayout measure = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // Stays -1 when the text fits, and then the text is returned unchanged.
        int endOfLine = -1 ;
        if (measure.getLineCount() > lines) {
            endOfLine = measure.getLineStart(lines - 1);
            final int[] truncateOffset = {0};
            CharSequence lastLine = text.subSequence(endOfLine, text.length());
            TextUtils.ellipsize(lastLine, paint, width, TextUtils.TruncateAt.END, false, new TextUtils.EllipsizeCallback() {
                @Override
                public void ellipsized(int start, int end) {
                    truncateOffset[0] = start;
                }
            });

            // Example: the last allowed line starts at 40 and the ellipsis would begin 12
            // characters into the remainder. endOfLine becomes 52, and the text is cut to [0, 51).
            endOfLine += truncateOffset[0];
        }
        if (endOfLine >= 1 && endOfLine - 1 <= text.length()) {
            text = text.subSequence(0, endOfLine - 1);
        }
        return text;
    }

    /**
     * Removes font color tags from an HTML string.
     * @param htmlStr HTML string.
     * @return string without font tags.
     */
    public static String stripFontTags(String htmlStr) {
        // Matching ignores case. Only opening tags with a double-quoted color that starts with '#'
        // are removed, while every closing tag is removed. The '.' does not match newlines.
        htmlStr = Pattern.compile ("<font color=\"#.+?\">|</font>",Pattern.CASE_INSENSITIVE).matcher (htmlStr).replaceAll ("");
        return htmlStr;
    }

    /**
     * Replaces the URL spans of a TextView with PaperUrlSpan in the given color.
     * @param tv target TextView.
     * @param color color resource for the links.
     */
    public static void recolorUrlSpans(TextView tv, @ColorRes int color) {
        // Text that is not Spannable, such as text set with BufferType.NORMAL, is left as is.
        if (tv.getText() instanceof Spannable) {
            Spanned text = (Spannable) tv.getText();
            URLSpan[] urls = text.getSpans(0, tv.getText().length() - 1, URLSpan.class);
            for (URLSpan urlSpan : urls) {
                String url = urlSpan.getURL();
                int start = ((Spannable) tv.getText()).getSpanStart(urlSpan);
                int end = ((Spannable) tv.getText()).getSpanEnd(urlSpan);

                // The original URLSpan stays attached. The new span is added over the same range.
                PaperUrlSpan recoloredSpan = new PaperUrlSpan(url, color);

                ((Spannable) tv.getText()).setSpan(recoloredSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
