package cn.bratetia.android.logger

import android.util.Log

/**
 * Process-wide logger over android.util.Log. Each call joins its arguments with a space; a
 * Throwable is written with its stack trace. tag(...) gives a logger that writes under another tag.
 */
object Logger {

    /** Settings handed to init: the default tag, and whether anything is written at all. */
    class Config {
        @JvmField var tag = "Logger"
        @JvmField var enabled = true
    }

    /** Writes under its own tag, with the same calls as Logger. */
    class Tagged internal constructor(private val tag: String) {
        fun log(vararg msg: Any?) = write(tag, Log.DEBUG, msg)
        fun d(vararg msg: Any?) = write(tag, Log.DEBUG, msg)
        fun debug(vararg msg: Any?) = write(tag, Log.DEBUG, msg)
        fun i(vararg msg: Any?) = write(tag, Log.INFO, msg)
        fun info(vararg msg: Any?) = write(tag, Log.INFO, msg)
        fun e(vararg msg: Any?) = write(tag, Log.ERROR, msg)
    }

    private var config = Config()

    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    fun init(config: Config) {
        this.config = config
    }

    @JvmStatic fun tag(tag: String) = Tagged(tag)
    @JvmStatic fun t(tag: String) = Tagged(tag)
    @JvmStatic fun forTag(tag: String) = Tagged(tag)
    @JvmStatic fun withTag(tag: String) = Tagged(tag)

    @JvmStatic fun log(vararg msg: Any?) = write(config.tag, Log.DEBUG, msg)
    @JvmStatic fun logMessage(vararg msg: Any?) = write(config.tag, Log.DEBUG, msg)
    @JvmStatic fun d(vararg msg: Any?) = write(config.tag, Log.DEBUG, msg)
    @JvmStatic fun debug(vararg msg: Any?) = write(config.tag, Log.DEBUG, msg)
    @JvmStatic fun i(vararg msg: Any?) = write(config.tag, Log.INFO, msg)
    @JvmStatic fun info(vararg msg: Any?) = write(config.tag, Log.INFO, msg)
    @JvmStatic fun warn(vararg msg: Any?) = write(config.tag, Log.WARN, msg)
    @JvmStatic fun e(vararg msg: Any?) = write(config.tag, Log.ERROR, msg)
    @JvmStatic fun error(vararg msg: Any?) = write(config.tag, Log.ERROR, msg)

    private fun write(tag: String, priority: Int, msg: Array<out Any?>) {
        if (!config.enabled) return
        Log.println(priority, tag, msg.joinToString(" ") {
            if (it is Throwable) Log.getStackTraceString(it) else it.toString()
        })
    }
}
