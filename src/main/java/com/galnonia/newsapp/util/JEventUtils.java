/*
 * Holds a private log tag and a static counter starting at 1.
 */
package com.galnonia.newsapp.util;

public class JEventUtils {

    private static final String TAG = "JEventUtils";

    private static int eventIdIndex = 1;
}
