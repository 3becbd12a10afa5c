package callback

/**
 * Told when a share dialog's action is done: a share or copy completes, an image is saved, or
 * storage permission is refused (accept). Each step hands on to the next by default, so an
 * implementation overrides the one it needs.
 */
interface ShareConsumer {
    fun onSuccess() = onComplete()

    fun onComplete() = onFinish()

    fun onFinish() {}

    fun accept() {}
}
