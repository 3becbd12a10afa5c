/*
 * A process-wide singleton that remembers, per user id and type, the last follow state confirmed
 * by a successful request, and broadcasts each change to weakly held listeners. follow and
 * unfollow call FollowController, and only on success do they record and notify; views read the
 * record through getFollowState. A logout reported by UserManager clears the record.
 */
package com.galnonia.newsapp.widget.follow

import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import user.UserManager
import java.lang.ref.WeakReference

class FollowStateManager : UserManager.UserStateListener {
    /**
     * 关注状态监听器
     */
    private val listeners = ArrayList<WeakReference<FollowChangeListener>>()

    /**
     * 关注操作列表，操作关注后，记录用户最近的各操作状态
     */
    private val followList = ArrayList<Triple<Long, Int, Boolean>>()

    /**
     * 控制者
     */
    private val controllerLazy = lazy { FollowController() }


    /**
     * 记录
     */
    private fun recordFollowState(userId: Long, userType: Int, followed: Boolean) {
        val list = followList.iterator()
        while (list.hasNext()) {
            val tag = list.next()
            if (tag.first == userId && tag.second == userType) {
                list.remove()
                break
            }
        }
        followList.add(Triple(userId, userType, followed))
    }

    /**
     * 通知各监听关注者
     */
    private fun notifyListeners(userId: Long, userType: Int, followed: Boolean) {
        recordFollowState(userId, userType, followed)
        listeners.forEach {
            it.get()?.onFollowChanged(userId, userType, followed)
        }
    }

    /**
     * 获取关注状态
     */
    fun getFollowState(userId: Long, userType: Int, followed: Boolean): Int {
        // The first match is the only one, given how entries are recorded, and STATE_UNKNOWN is
        // never returned here.
        val list = followList.iterator()
        while (list.hasNext()) {
            val tag = list.next()
            if (tag.first == userId && tag.second == userType) {
                return if (tag.third) {
                    STATE_FOLLOWED
                } else {
                    STATE_UNFOLLOWED
                }
            }
        }

        /*如若无 相关的记录，则使用原来的状态*/
        return if (followed) {
            STATE_FOLLOWED
        } else {
            STATE_UNFOLLOWED
        }
    }

    /**
     * 添加监听者
     */
    fun addListener(listener: FollowChangeListener) {
        listeners.add(WeakReference(listener))
    }

    /**
     * 移除监听者
     */
    fun removeListener(listener: FollowChangeListener) {
        // Removes every entry that refers to listener and any whose referent has been collected:
        // with refs [A, cleared, B], removing B leaves [A].
        val list = listeners.listIterator()
        while (list.hasNext()) {
            val next = list.next()
            if (next.get() != null && next.get() != listener) {
                continue
            }
            list.remove()
        }
    }

    fun clearFollowList() {
        followList.clear()
    }

    companion object {

        // 状态
        const val STATE_UNKNOWN = -1
        const val STATE_FOLLOWED = 1//关注状态
        const val STATE_UNFOLLOWED = 2//取消的关注

        /**
         * Created on the first getInstance under synchronized lazy init; the init block then
         * registers the instance with UserManager.
         */
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FollowStateManager() }

        fun getInstance(): FollowStateManager {
            return instanceLazy.value
        }
    }

    init {
        UserManager.addUserStateListener(this)
    }

    private val controller: FollowController
        get() = controllerLazy.value

    fun follow(userId: Long, userType: Int) {
        // The label returns from this callback only. FollowController has already toasted the
        // failure, so nothing is recorded or broadcast.
        controller.follow(userId) { succ: Boolean ->
            if (!succ) {
                return@follow
            }
            ToastUtil.showTextRes(R.string.follow_success)
            notifyListeners(userId, userType, true)
        }
    }

    fun unfollow(userId: Long, userType: Int) {
        controller.unfollow(userId) { succ: Boolean ->
            if (!succ) {
                return@unfollow
            }
            ToastUtil.showTextRes(R.string.unfollow_success)
            notifyListeners(userId, userType, false)
        }
    }

    override fun userStateChange(isLogged: Boolean) {
        // Logging out discards the recorded states, so views fall back to their own UserBody
        // flags.
        if(!isLogged){
            clearFollowList()
        }
    }
}
