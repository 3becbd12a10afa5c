/*
 * Decides whether to show the welcome flow: yes when no live MainActivity exists or
 * App.needApplyWelcome returns true.
 */
package com.galnonia.newsapp.util

import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.App
import com.galnonia.newsapp.ui.main.MainActivity

object WelcomeGate {
    fun shouldShowWelcome(): Boolean {
        return !isMainActivityAlive() || App.needApplyWelcome()
    }

    fun isMainActivityAlive(): Boolean {
        return AppContext.getActivities().any {
            // Matches by class name and skips destroyed instances.
            it.javaClass.canonicalName == MainActivity::class.java.name && !it.isDestroyed
        }
    }
}
