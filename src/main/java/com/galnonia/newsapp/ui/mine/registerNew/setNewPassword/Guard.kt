package com.galnonia.newsapp.ui.mine.registerNew.setNewPassword

/**
 * Marks a set-password flow as under way; the first-password page releases it when it closes.
 */
object Guard {
    var active = false

    fun release() {
        active = false
    }
}
