package cn.bratetia.android.util

import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * Intents that AppContext starts from the Application, so each carries FLAG_ACTIVITY_NEW_TASK.
 */
object IntentUtils {

    /** The package's launch intent, null when it is not installed. */
    @JvmStatic
    fun getPackageIntent(packageName: String): Intent? =
        AppContext.app.packageManager.getLaunchIntentForPackage(packageName)

    @JvmStatic
    fun getLaunchIntent(packageName: String): Intent =
        (getPackageIntent(packageName) ?: Intent(Intent.ACTION_MAIN).setPackage(packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Opens the apk in the installer; from N on through the FileProvider of authority. */
    @JvmStatic
    fun getInstallIntent(file: File?, authority: String?): Intent {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(AppContext.app, authority!!, file!!)
        } else {
            android.net.Uri.fromFile(file)
        }
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
