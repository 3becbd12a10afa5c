/*
 * Sends Runnables to the main thread through one Handler bound to the main Looper. runOnMainThread
 * runs the Runnable right away when already on that thread and queues it otherwise, while
 * postOnMainThreadDelayed always queues.
 */
package app.ui

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

fun Any.runOnMainThread(runnable: Runnable) {
    if (isOnMainThread()) {
        runnable.run()
    } else {
        mainHandler.post(runnable)
    }
}

fun Any.postOnMainThreadDelayed(delayMillis: Long = 0, runnable: Runnable): Boolean {
    // Returns Handler.postDelayed's result, which is false when the runnable could not be queued.
    return mainHandler.postDelayed(runnable, delayMillis)
}

fun isOnMainThread(): Boolean {
    // Either check is enough: the current Looper is the main one, or the current thread is the
    // main Looper's thread.
    return Looper.getMainLooper() == Looper.myLooper() ||
           Looper.getMainLooper().thread == Thread.currentThread()
}

/**
 * The same two calls for callers that pass the receiver first: MainThread.runOnMainThread(this) {}.
 */
object MainThread {
    @JvmStatic
    fun runOnMainThread(receiver: Any, runnable: Runnable) = receiver.runOnMainThread(runnable)

    @JvmStatic
    fun postOnMainThreadDelayed(receiver: Any, delayMillis: Long, runnable: Runnable) =
        receiver.postOnMainThreadDelayed(delayMillis, runnable)
}
