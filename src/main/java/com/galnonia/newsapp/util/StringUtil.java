package com.galnonia.newsapp.util;

/**
 * Blank and number checks of the old line.
 */
public class StringUtil {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /** Like isEmpty; with trim, blank text counts as empty too. */
    public static boolean isEmpty(String str, boolean trim) {
        return isEmpty(trim && str != null ? str.trim() : str);
    }

    /** True for a plain decimal number such as "12" or "-1.5". */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }
}
