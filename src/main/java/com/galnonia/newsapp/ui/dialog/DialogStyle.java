package com.galnonia.newsapp.ui.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import p8.d_2;

/**
 * Runtime retention keeps this annotation readable by reflection. Its constants are the strings
 * "1" to "5", not ints.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DialogStyle {
    @d_2
    String ONE = "1";
    @d_2
    String TWO = "2";
    @d_2
    String THREE = "3";
    @d_2
    String FOUR = "4";
    @d_2
    String FIVE = "5";

    @d_2
    DialogStyleValues VALUES = DialogStyleValues.INSTANCE;

    /**
     * Repeats the outer constants with the same values, so a change to one set must be made in the
     * other.
     */
    final class DialogStyleValues {
        static final DialogStyleValues INSTANCE = new DialogStyleValues();
        @d_2
        public static final String ONE = "1";
        @d_2
        public static final String TWO = "2";
        @d_2
        public static final String THREE = "3";
        @d_2
        public static final String FOUR = "4";
        @d_2
        public static final String FIVE = "5";

        private DialogStyleValues() {
        }
    }
}
