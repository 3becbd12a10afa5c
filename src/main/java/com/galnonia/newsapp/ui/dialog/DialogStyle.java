/*
 * Runtime-retained annotation type that carries five string style codes, "1" through "5", both as
 * its own constants and, with identical values, on a nested holder class reached through VALUES.
 */
package com.galnonia.newsapp.ui.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface DialogStyle {
    @NotNull
    String ONE = "1";
    @NotNull
    String TWO = "2";
    @NotNull
    String THREE = "3";
    @NotNull
    String FOUR = "4";
    @NotNull
    String FIVE = "5";

    @NotNull
    DialogStyleValues VALUES = DialogStyleValues.INSTANCE;

    final class DialogStyleValues {
        /**
         * The private constructor below keeps this the only instance, so VALUES always refers to
         * this object.
         */
        static final DialogStyleValues INSTANCE = new DialogStyleValues();
        @NotNull
        public static final String ONE = "1";
        @NotNull
        public static final String TWO = "2";
        @NotNull
        public static final String THREE = "3";
        @NotNull
        public static final String FOUR = "4";
        @NotNull
        public static final String FIVE = "5";

        private DialogStyleValues() {
        }
    }
}
