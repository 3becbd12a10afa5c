/*
 * Declares a final class that has no fields or methods.
 */
package com.galnonia.newsapp.lib.mediapicker.data;

public final class MediaDataUtils {
}
