/*
 * Holds string forms of common values: digit strings, an article code, "true"/"false", and on/off
 * flags.
 */
package com.galnonia.newsapp.common;

/**
 * Common value string constants
 */
public class ValueConstants {
    
    // Common value strings
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    
    public static class ArticleFlag {
        public static final String CODE_10006 = "10006";
    }
    
    /**
     * Boolean-like string flags
     */
    public static class BooleanFlag {
        /**
         * These match the output of Boolean.toString, and Boolean.parseBoolean accepts TRUE_VAL in
         * any letter case.
         */
        public static final String TRUE_VAL = "true";
        public static final String FALSE_VAL = "false";
    }
    
    /**
     * On/Off status flags
     */
    public static class SwitchFlag {
        public static final String ON = "1";
        public static final String OFF = "0";
    }
}
