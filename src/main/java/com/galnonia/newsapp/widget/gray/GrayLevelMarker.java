package com.galnonia.newsapp.widget.gray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value that holds the gray level of the black-and-white mode.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GrayLevelMarker {
}
