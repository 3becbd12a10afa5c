package com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin

import com.galnonia.newsapp.bean.CheckVerCode
import com.galnonia.newsapp.bean.UserInfo

/**
 * Entry of the login flows to the Umeng one-key login that LoginStateHelper drives: checks whether
 * the SIM number can be used, opens the one-key page (for a third-party user without a phone, its
 * token binds the number to that user) and hands the server's answer on.
 */
object OneKeyLoginManager {

    /** The user whose account the next one-key token binds a phone to; null for a plain login. */
    var bindUserId: String? = null
        private set
    private var onAvailable: Runnable? = null
    private var onUnavailable: Runnable? = null

    // Held here: LoginStateHelper keeps its callbacks weakly, so these stay alive until one runs.
    private val available = Runnable { take(onAvailable) }
    private val unavailable = Runnable { take(onUnavailable) }

    private fun take(callback: Runnable?) {
        onAvailable = null
        onUnavailable = null
        callback?.run()
    }

    /**
     * Pre-fetches the SIM number: onAvailable runs when the one-key page can open, onUnavailable
     * when it can't.
     */
    @JvmStatic
    fun initAuth(onAvailable: Runnable, onUnavailable: Runnable, showLoading: Boolean) {
        this.onAvailable = onAvailable
        this.onUnavailable = onUnavailable
        LoginStateHelper.prepareLogin(available, unavailable)
    }

    /** Opens the one-key page; with a user, the token binds the number to that account. */
    @JvmStatic
    fun login(source: String?, unionId: String?, isLoginOneKey: Boolean, userInfo: UserInfo?) {
        bindUserId = userInfo?.userId
        LoginStateHelper.openLoginPage(source)
    }

    @JvmStatic
    fun handleCheckResult(result: CheckVerCode) {
        bindUserId = null
        LoginStateHelper.handleCheckResult(result)
    }

    /** The one-key way failed: closes its page and opens phone + SMS login. */
    @JvmStatic
    fun onFallback() {
        bindUserId = null
        LoginStateHelper.quitWithPhoneLogin()
    }

    @JvmStatic
    fun hideLoading() {
        LoginStateHelper.hideLoginLoading()
    }
}
