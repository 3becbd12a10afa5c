/*
 * A checkbox-style follow button bound to a UserBody. Setting userBody loads the id, type and
 * flag, lets any state recorded by FollowStateManager override the flag, and renders it. Taps go
 * through LoginGate to FollowStateManager, and the button changes only when the manager notifies
 * it, while it is attached, as a registered FollowChangeListener.
 */
package com.galnonia.newsapp.widget.follow

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.widget.shape.view.ShapeCheckBox
import app.cache.LoginGate
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.UserBody
import user.UserManager

/**
 * 关注
 *
 */
@SuppressLint("ClickableViewAccessibility")
open class FollowShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ShapeCheckBox(context, attrs), View.OnClickListener, FollowChangeListener {

    private var userId = 0L

    private var followType = 0

    private var followed = false

    /**
     * 记录用户id和其类型，监听关注状态
     */
    var userBody: UserBody? = null
        set(value) {
            field = value
            if (value != null) {
                setData(value)
            }
        }

    init {
        setOnClickListener(this)
        // Every touch is consumed, and ACTION_UP calls the click listener directly. This bypasses
        // the default checkbox toggle, so isChecked changes only through updateState.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                callOnClick()
            }
            true
        }
        buttonDrawable = null
        isSingleLine = true
        maxLines = 1
    }

    override fun onClick(v: View?) {
        if (userId == 0L) {
            return
        }
        toLogin()
    }

    private fun setData(data: UserBody) {
        // A blocked user hides the button and resets userId to zero, which onClick treats as no
        // user and ignores.
        if (UserManager.isBlockedUser(data.userId.toString())) {
            userId = 0L
            visibility = GONE
            return
        }
        visibility = VISIBLE
        userId = data.userId
        followType = data.userType
        followed = data.isFollow
        //获取关注状态
        val state = FollowStateManager.getInstance()
            .getFollowState(userId, followType, followed)
        // getFollowState answers only FOLLOWED or UNFOLLOWED and falls back to data.isFollow when
        // nothing is recorded. A follow confirmed earlier in the session therefore overrides the
        // flag carried by the data.
        if (state != FollowStateManager.STATE_UNKNOWN) {
            followed = state == FollowStateManager.STATE_FOLLOWED
        }
        Logger.d("setData , state:$state")
        updateState(followed)
    }

    /**
     * 去登录
     */
    private fun toLogin() {
        /*去登录*/
        LoginGate.requireLogin {
            // followed is read when the block runs. The displayed state flips later, through
            // onFollowChanged, and only after the request succeeds.
            if (followed) {
                FollowStateManager.getInstance().unfollow(userId, followType)
            } else {
                FollowStateManager.getInstance().follow(userId, followType)
            }
        }
    }

    /**
     * Both id and type must match, since the manager records and broadcasts state per pair.
     */
    override fun onFollowChanged(userId: Long, userType: Int, followed: Boolean) {
        if (userId != this.userId) {
            return
        }
        if (userType != followType) {
            return
        }
        updateState(followed)
    }

    open fun updateState(followed: Boolean) {
        this.followed = followed
        userBody?.isFollow = followed
        isChecked = followed
        text = context.getString(if (followed) R.string.followed else R.string.follow)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        FollowStateManager.getInstance().addListener(this)
        // Listening stops on detach, so this catches up on changes broadcast in the meantime.
        // Before any data is bound, it looks up the pair 0, 0.
        val state = FollowStateManager.getInstance()
            .getFollowState(userId, followType, followed)
        if (state != FollowStateManager.STATE_UNKNOWN) {
            followed = state == FollowStateManager.STATE_FOLLOWED
            updateState(followed)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FollowStateManager.getInstance().removeListener(this)
    }
}
