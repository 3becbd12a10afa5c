package com.galnonia.newsapp.widget.follow

/**
 * Hears FollowStateManager's follow / unfollow results for a user id and type.
 */
interface FollowChangeListener {
    fun onFollowChanged(userId: Long, userType: Int, followed: Boolean)
}
