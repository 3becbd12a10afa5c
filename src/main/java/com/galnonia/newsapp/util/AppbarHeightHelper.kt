/*
 * Reports the app bar height through a callback: a SearchActivity supplies its own value, and any
 * other or null activity gets 0.
 */
package com.galnonia.newsapp.util

import android.app.Activity
import com.galnonia.newsapp.ui.search.SearchActivity

object AppbarHeightHelper {

    fun requestAppbarHeight(activity: Activity?, callback: (height: Int) -> Unit) {
        if (activity is SearchActivity) {
            activity.getAppbarHeight { callback(it) }
        } else {
            callback(0)
        }
    }
}
