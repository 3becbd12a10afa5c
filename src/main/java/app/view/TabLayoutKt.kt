/*
 * Disables long-click on every tab view and clears its tooltip text, the tooltip only on API 26
 * and up.
 */
package app.view

import android.os.Build
import com.google.android.material.tabs.TabLayout

fun TabLayout.clearTooltipText() {
    post {
        clearTabTooltipsNow()
    }
}

private fun TabLayout.clearTabTooltipsNow() {

    // Index tabCount has no tab, so getTabAt gives null there and continue skips it.
    for (i in tabCount downTo 0) {
        with(getTabAt(i)?.view ?: continue) {
            isLongClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                tooltipText = ""
            }
        }
    }
}
