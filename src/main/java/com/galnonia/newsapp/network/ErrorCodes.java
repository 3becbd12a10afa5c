/*
 * Names three numeric error codes as static int constants, and the private constructor leaves
 * INSTANCE as the only object.
 */
package com.galnonia.newsapp.network;

import org.jetbrains.annotations.NotNull;

/**
 * 错误码
 */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    @NotNull
    public static final ErrorCodes INSTANCE = new ErrorCodes();

    public static final int ERROR_CODE_10312 = 10312;

    public static final int ERROR_CODE_99998 = 99998;

    public static final int ERROR_CODE_10000 = 10000;
}
