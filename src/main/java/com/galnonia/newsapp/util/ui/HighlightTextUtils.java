/*
 * Sets TextView text either from HTML or with keyword matches colored. The keyword is formatted
 * into a regex from a string resource, and each match gets its own foreground color span.
 */
package com.galnonia.newsapp.util.ui;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightTextUtils {

    public static final String PRIMARY_COLOR = "00a5eb";
    public static final String PRIMARY_DARK_COLOR = "0087c9";

    /***
     * 设置TextView文本 含标签
     */
    public static void setHtmlText(TextView textView, String word) {
        // Null or empty input returns early and leaves the view's previous text in place.
        if (TextUtils.isEmpty(word)) return;
        textView.setText(Html.fromHtml(word));
    }




    /**
     * 高亮显示返回SpannableStringBuilder
     * @param text       传入文本
     * @param hightLight 要高亮的string
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder highlightText(String text, String hightLight) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The pattern is built from the format resource with the keyword inserted as given, and it
        // is compiled again on every call.
        Pattern p = Pattern.compile(AppContext.getContext().getString(R.string.N4, hightLight));
        Matcher m = p.matcher(text);
        // Each non-overlapping match, from left to right, gets a new span in the resource color
        // that ends exclusively at the match end.
        while (m.find()) {
            ssb.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.U0)), m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 将关键字高亮显示
     */
    public static void setHighlightedText(TextView tv, String textStr, String hightLight) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(textStr);
        // Unlike in highlightText, every hyphen in the formatted pattern is removed before
        // compiling, whether it came from the resource or from the keyword.
        Pattern p = Pattern.compile(AppContext.getContext().getString(R.string.N4, hightLight).replaceAll("-", ""));
        Matcher m = p.matcher(textStr);
        while (m.find()) {
            ssb.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.U0)), m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ssb);
    }

}
