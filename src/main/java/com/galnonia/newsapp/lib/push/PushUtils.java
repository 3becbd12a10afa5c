/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.galnonia.newsapp.lib.push;

public final class PushUtils {

}
