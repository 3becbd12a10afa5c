/*
 * Decides from a WelcomeInfo whether an upgrade dialog should be shown, and returns true when it
 * shows one. A forced upgrade opens type 0 with no listener, so nothing continues past it. An
 * optional upgrade opens type 1, unless that version was skipped earlier, and its dismissal calls
 * goHome with the same WelcomeInfo.
 */
package com.galnonia.newsapp.ui.upgrade

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.prefs.AppPrefs
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.bean.WelcomeInfo

class UpgradeChecker {

    fun checkUpgrade(
        homeRes: WelcomeInfo,
        activity: FragmentActivity,
        goHome: (WelcomeInfo) -> Unit,
    ): Boolean {
        val versionName = AppContext.versionName
        val androidVersion = homeRes.androidVersion
        val updateVersion = androidVersion?.updateVersion
        // All must hold: updateVersion is digits only and greater than the installed versionCode
        // (updateVersion "35" against code 34 passes, while "3.5" fails the digit check), the
        // installed name differs from the offered one, and a download address is present.
        if (!updateVersion.isNullOrEmpty()
            && TextUtils.isDigitsOnly(updateVersion)
            && updateVersion.toInt() > AppContext.versionCode
            && versionName != null
            && versionName != homeRes.androidVersion?.versionName
            && !homeRes.androidVersion?.downloadAddress.isNullOrEmpty()
        ) {
            // True only when forcedUpgrade is explicitly false; a null value counts as forced.
            val showUpgrade = homeRes.androidVersion?.forcedUpgrade == false
            if (!showUpgrade) {
                val url = homeRes.androidVersion?.downloadAddress.orEmpty()
                UpgradeAppFragment.create(0, url).showUpgradeDialog(activity.supportFragmentManager)
                return true
            } else {
                // A match with the saved version name means the user already skipped it, so the
                // method falls through and returns false.
                if (!TextUtils.equals(AppPrefs.LEAVE_VERSION_NAME, homeRes.androidVersion?.versionName)) {
                    val url = homeRes.androidVersion?.downloadAddress.orEmpty()
                    val updateInfo = homeRes.androidVersion?.updateInfo.orEmpty()
                    val versionName = homeRes.androidVersion?.versionName.orEmpty()
                    UpgradeAppFragment.create(1, url, updateInfo, versionName).setOnUpgradeListener(
                        GoHomeDismissListener(goHome, homeRes)
                    ).showUpgradeDialog(activity.supportFragmentManager)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Adapts the goHome lambda to the dialog's listener and keeps the WelcomeInfo to pass back on
     * dismissal.
     */
    private class GoHomeDismissListener(private val goHome: (WelcomeInfo) -> Unit, private val info: WelcomeInfo) : UpgradeAppFragment.OnUpgradeListener {
        override fun onDismissed() {
            goHome(info)
        }
    }

}
