/*
 * Holds int codes for results, statuses and error types, plus the string "+1", all as compile-time
 * constants with no logic.
 */
package com.galnonia.newsapp.common;

@SuppressWarnings("unused")
public class CountryCodes {

    public static class ResultFlag {
        public static final int RESULT_0 = 0;
        public static final int RESULT_1 = 1;
    }
    
    public static class StatusFlag {
        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
    }
    
    /**
     * Error types are sparse: 0 to 4, then 15, 22, 24 and 27. They cannot serve as array indexes
     * or a contiguous range, so each value has to be checked with == or a switch.
     */
    public static class ErrorTypeCode {
        public static final int ERROR_TYPE_0 = 0;
        public static final int ERROR_TYPE_1 = 1;
        public static final int ERROR_TYPE_2 = 2;
        public static final int ERROR_TYPE_3 = 3;
        public static final int ERROR_TYPE_4 = 4;
        public static final int ERROR_TYPE_15 = 15;
        public static final int ERROR_TYPE_22 = 22;
        public static final int ERROR_TYPE_24 = 24;
        public static final int ERROR_TYPE_27 = 27;
    }
    
    public static final String PLUS_ONE = "+1";
}
