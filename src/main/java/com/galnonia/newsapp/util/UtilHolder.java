/*
 * Declares an empty final class with no fields or methods.
 */
package com.galnonia.newsapp.util;

public final class UtilHolder {
}
