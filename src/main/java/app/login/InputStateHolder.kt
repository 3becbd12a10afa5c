package app.login

/** Login-flow state: the action waiting for a login to finish, and flags set along the way. */
object InputStateHolder {
    /** True while a step of the flow still takes input, which holds the waiting action back. */
    @JvmField
    var enabled = false

    @JvmField
    var justRegistered = false

    @JvmField
    var userInfoChanged = false

    private var pending: Runnable? = null

    /** Forgets the waiting action and the flags before a new login starts. */
    @JvmStatic
    fun reset() {
        pending = null
        enabled = false
        justRegistered = false
        userInfoChanged = false
    }

    /** action runs, once, at the next notifyChanged that finds no step taking input. */
    @JvmStatic
    fun waitFor(action: Runnable) {
        pending = action
    }

    @JvmStatic
    fun notifyChanged() {
        if (enabled) return
        val action = pending ?: return
        pending = null
        action.run()
    }
}
