/*
 * A follow button built from an inflated layout whose text view switches background, text colour
 * and label between followed and unfollowed looks, set by styled attributes with defaults. Binding
 * a UserBody takes its id, type and flag and lets FollowStateManager's record override the flag.
 * Clicks go through LoginGate to FollowStateManager, and the look changes only when a broadcast
 * reaches onFollowChanged while the view is attached.
 */
package com.galnonia.newsapp.widget.follow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cn.bratetia.android.logger.Logger
import app.cache.LoginGate
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.UserBody
import com.galnonia.newsapp.databinding.LayoutNormalFollowBinding
import user.UserManager

/**
 * 关注
 *
 */
class NormalFollowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener, FollowChangeListener {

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

    /**
     * Passing this as the parent adds the inflated layout as a child of this frame.
     */
    private val binding =
        LayoutNormalFollowBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 已关注背景
     */
    private val followedBackgroundRes: Int

    /**
     * 未关注背景
     */
    private val unfollowedBackgroundRes: Int

    /**
     * 已关注字体颜色
     */
    private val followedTextColor: Int

    /**
     * 未关注字体颜色
     */
    private val unfollowedTextColor: Int

    init {
        setOnClickListener(this)
        // Each attribute falls back to a default drawable or colour when absent, and the
        // TypedArray is recycled once all four are read.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.NormalFollowView)
        followedBackgroundRes =
            typeArray.getResourceId(R.styleable.NormalFollowView_selectedBackground, R.drawable.bg_followed)
        unfollowedBackgroundRes =
            typeArray.getResourceId(R.styleable.NormalFollowView_normalBackground, R.drawable.bg_follow)
        // Colours are kept as resource ids, not colour values, and resolved with
        // ContextCompat.getColor in updateState, so these attributes must name colour resources.
        followedTextColor =
            typeArray.getResourceId(R.styleable.NormalFollowView_selectedTextColor, R.color.follow_text)
        unfollowedTextColor =
            typeArray.getResourceId(R.styleable.NormalFollowView_normalTextColor, R.color.follow_text)
        typeArray.recycle()
    }

    override fun onClick(v: View?) {
        // userId is zero before any data is bound or after a blocked user was set, so those clicks
        // do nothing.
        if (userId == 0L) {
            return
        }
        toLogin()
    }

    private fun setData(data: UserBody) {
        // Blocked users hide the whole view; followType and followed keep their previous values.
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
        // This is always true, since getFollowState answers only FOLLOWED or UNFOLLOWED. With no
        // record for the pair, the answer mirrors data.isFollow.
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
            // The choice uses followed as it is when the block runs, and nothing is redrawn here.
            // Background, colour and label flip only after a successful request triggers
            // onFollowChanged.
            if (followed) {
                FollowStateManager.getInstance().unfollow(userId, followType)
            } else {
                FollowStateManager.getInstance().follow(userId, followType)
            }
        }
    }

    override fun onFollowChanged(userId: Long, userType: Int, followed: Boolean) {
        if (userId != this.userId) {
            return
        }
        // The same id with a different type is a separate entry in the manager's record, so it is
        // ignored.
        if (userType != followType) {
            return
        }
        updateState(followed)
    }

    private fun updateState(followed: Boolean) {
        this.followed = followed
        this.userBody?.isFollow = followed
        binding.tvFollow.setBackgroundResource(
            if (followed) {
                followedBackgroundRes
            } else {
                unfollowedBackgroundRes
            }
        )
        binding.tvFollow.setTextColor(
            ContextCompat.getColor(
                context,
                if (followed) {
                    followedTextColor
                } else {
                    unfollowedTextColor
                }
            )
        )
        binding.tvFollow.text = context.getString(if (followed) R.string.followed else R.string.follow)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        FollowStateManager.getInstance().addListener(this)
        // Listening stops on detach, so this catches up on any change broadcast meanwhile. Before
        // data is bound, it looks up the pair 0, 0 with followed false.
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
