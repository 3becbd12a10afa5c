package com.galnonia.newsapp.exception;

/**
 * Data that could not be read into its bean.
 */
public class ParseException extends BaseException {
    public ParseException(String message) {
        super(message);
    }
}
