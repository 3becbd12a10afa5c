/*
 * Holds five numeric codes in a final class that cannot be subclassed or built from outside,
 * exposing a single INSTANCE.
 */
package com.galnonia.newsapp.common;

import org.jetbrains.annotations.NotNull;

/**
 * Numeric code constants.
 */
@SuppressWarnings("unused")
public final class ResultCodes {

    public static final int CODE_9 = 9;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    /**
     * These two codes are long, so comparing an int with them promotes the int to long.
     */
    public static final long CODE_10017 = 10017L;
    public static final long CODE_10014 = 10014L;

    private ResultCodes() {
        // Prevent instantiation
    }

    @NotNull public static final ResultCodes INSTANCE = new ResultCodes();

}
