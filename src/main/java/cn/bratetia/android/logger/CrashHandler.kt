/*
 * Installs a process-wide uncaught exception handler. On a crash it notifies registered listeners,
 * gathers the app version and Build fields into a key-value map, and writes them with the stack
 * trace to a timestamped log file in a folder under the public Downloads directory. A single
 * instance is created through init and fetched with requireInstance. Constructing it replaces the
 * default handler and keeps the previous one. If storage is unmounted, a permission is missing or
 * no Downloads directory is returned, the crash goes to that previous handler; otherwise the
 * process is killed after the configured delay.
 */
package cn.bratetia.android.logger

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.collection.ArrayMap
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

@Suppress("unused")
class CrashHandler private constructor(
    private val context: Context,
    private val delayMillis: Long,
    extraInfo: ArrayMap<String, String>?,
) : Thread.UncaughtExceptionHandler {

    companion object {
        /**
         * Written only inside the synchronized block of init; it is volatile so that the unlocked
         * first read in init and requireInstance sees a fully published instance.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: CrashHandler? = null
        private val TAG = CrashHandler::class.simpleName

        /**
         * Throws IllegalStateException until init has run once.
         */
        @JvmStatic
        fun requireInstance(): CrashHandler =
            instance ?: throw IllegalStateException("you must register $TAG")

        /**
         * Double-checked creation: after the first call, later calls return the existing instance,
         * and their context, delay and extra info are ignored.
         */
        @JvmStatic
        fun init(
            context: Context,
            delayMillis: Long,
            extraInfo: ArrayMap<String, String>?,
        ) = instance ?: synchronized(this) {
            instance ?: CrashHandler(context, delayMillis, extraInfo).also {
                instance = it
            }
        }

    }

    /**
     * Holds a copy of the caller's entries; collectDeviceInfo adds to it at crash time and
     * overwrites keys that have the same name.
     */
    private val extraInfo = ArrayMap<String, String>()
    private val defaultHandler: Thread.UncaughtExceptionHandler

    init {
        // Only an Application context is accepted; any other throws IllegalArgumentException
        // before the handler is installed.
        if (context !is Application) {
            throw IllegalArgumentException("context is must android.app.Application")
        }
        // Kept so a crash can be handed on when dumpCrashLog cannot write a log.
        defaultHandler =
            Thread.getDefaultUncaughtExceptionHandler() as Thread.UncaughtExceptionHandler
        Thread.setDefaultUncaughtExceptionHandler(this)
        extraInfo?.forEach {
            this.extraInfo[it.key] = it.value
        }
        println("Crash Handler Initialized :$TAG ")
    }


    /**
     * Called in insertion order on the crashing thread, before any log is written.
     */
    private val listeners = mutableListOf<CrashListener>()

    interface CrashListener {
        fun onUncaught(thread: Thread?, throwable: Throwable?)
    }

    /**
     * build 关于当前app的设备信息。
     */
    @SuppressLint("LongLogTag")
    private fun collectDeviceInfo() {
        try {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            )?.run {
                extraInfo["versionName"] = versionName ?: ""
                // longVersionCode is read on API 28 and above; older versions use the int
                // versionCode.
                extraInfo["versionCode"] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    "$longVersionCode"
                } else {
                    "$versionCode"
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Reflection over Build's own declared fields: get(null) reads static values, and a field
        // whose read throws is printed and skipped. Nested classes such as Build.VERSION are not
        // fields, so their values are not included.
        val fields = Build::class.java.declaredFields

        fields.forEach { field ->
            try {
                field.run {
                    isAccessible = true
                    extraInfo[name] = (get(null)?.toString() ?: "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addListener(listener: CrashListener) {
        listeners += listener
    }

    /**
     * Removes every entry equal to the listener, so a listener added twice is fully removed.
     */
    fun removeListener(listener: CrashListener) {
        listeners.removeAll { it == listener }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        println("$TAG, method.name-> uncaughtException} ")
        // A listener that throws an Exception is printed and skipped, so the remaining listeners
        // still run and the log is still written.
        listeners.forEach {
            try {
                it.onUncaught(thread, throwable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Device info is collected at crash time, after the caller's entries are in the map and
        // before it is formatted.
        collectDeviceInfo()

        dumpCrashLog(throwable)
    }

    /**
     * format extra Info to multi-lines.
     */
    private fun formatExtraInfo(): String {
        // Produces one key=value line per entry; for example, versionName 1.2 becomes
        // "versionName=1.2\n".
        val buffer = StringBuffer()
        extraInfo.forEach {
            buffer.run {
                append(it.key)
                append("=")
                append(it.value)
                append("\n")
            }
        }
        return buffer.toString()
    }

    /**
     * dump throwable to external storage, then kill the process.
     */
    @SuppressLint("SimpleDateFormat", "LongLogTag", "SetWorldReadable", "SetWorldWritable")
    private fun dumpCrashLog(e: Throwable) {
        // These early returns leave without writing a file and pass the crash to the previous
        // default handler.
        if (!LogCleaner.isExternalStorageMounted()) {
            println("$TAG ,dump, Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()")
            return defaultHandler.uncaughtException(Thread.currentThread(), e)
        }
        // Both read and write external storage must be granted; if either is missing, the crash is
        // forwarded without a log.
        val readExternalStorage =
            LogCleaner.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        val readWriteExternalStorage =
            LogCleaner.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!readExternalStorage || !readWriteExternalStorage) {
            println("$TAG ,dump, Manifest.permission.PERMISSION_DENIED")
            return defaultHandler.uncaughtException(Thread.currentThread(), e)
        }
        val appFolderName  = LogCleaner.getAppFolderName(context)
        val separator = File.separator
        val parent = LogCleaner.getDownloadDirectory()
            ?: return defaultHandler.uncaughtException(Thread.currentThread(), e)
        val file = File(parent.absolutePath + separator + appFolderName)

        println("$TAG ,dump, ${file.absolutePath}")

        // The target folder is Downloads/<getAppFolderName>, created with its parents if missing;
        // the result of mkdirs is not checked.
        if (!file.exists()) file.mkdirs()

        // The timestamp runs from year to milliseconds, separated by dots, so crashes a
        // millisecond or more apart get distinct file names.
        val format = SimpleDateFormat("yyyy.MM.dd.HH.mm.ss.SSS", Locale.CHINESE)

        val filename = format.format(Date(System.currentTimeMillis())) + ".log"

        val logFile =
            File(file.absolutePath + separator + filename).also { file ->
                if (!file.exists() && !file.isDirectory) {
                    file.createNewFile()
                }
            }
        var writer: PrintWriter? = null
        try {
            // append is false, so an existing file with the same name is overwritten.
            writer = PrintWriter(FileWriter(logFile, false))
            val trace: String? = formatExtraInfo()
            writer.write(trace)
            // save stack trace info.
            e.printStackTrace(writer)
            // save sub stack trace info.
            var cause: Throwable? = e.cause
            // Walks the cause chain, printing each cause's full trace as its own block after the
            // top-level trace.
            while (cause != null) {
                cause.printStackTrace(writer)
                cause = cause.cause
            }
        } catch (e: IOException) {
            // An IOException while writing is only printed; the finally block still closes the
            // writer and ends the process.
            e.printStackTrace()
        } finally {
            writer?.close()

            try {
                // Waits delayMillis before killing the process; if the sleep throws, the process
                // is killed at once. On this path the previous default handler is never called.
                Thread.sleep(delayMillis)
            } catch (throwable: Throwable) {
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }


}
