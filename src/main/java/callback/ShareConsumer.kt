package callback

/**
 * Told when a share dialog's action is done: a share or copy completes (onComplete), an image is
 * saved (onSuccess, which counts as complete), or storage permission is refused (accept).
 */
fun interface ShareConsumer {
    fun onComplete()

    fun onSuccess() = onComplete()

    fun accept() {}
}
