package cn.bratetia.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

object MarketLauncher {
    private const val SAMSUNG_BRAND = "samsung"

    /**
     * appId defaults to the current package name from AppContext; a null or blank id returns
     * before any intent is built or started.
     */
    fun openAppStore(context: Context, appId: String? = AppContext.getPackageName()) {
        try {
            if (appId.isNullOrBlank()) {
                return
            }
            val intent: Intent = if (TextUtils.equals(
                    Build.BRAND,
                    SAMSUNG_BRAND
                ) && AppContext.isAppInstalled("com.sec.android.app.samsungapps")
            ) {
                val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$appId")
                Intent().apply {
                    setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
                    data = uri
                }
            } else {
                val uri = Uri.parse("market://details?id=$appId")
                Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
