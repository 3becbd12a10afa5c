package com.galnonia.newsapp.exception;

/**
 * A failure of the old line's data layer.
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
