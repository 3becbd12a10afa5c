/*
 * Requests runtime permissions for an Activity. It keeps one request code and one callback in this
 * object so that onRequestPermissionsResult can route the outcome. request first works out which
 * permissions are still denied. If none are, it calls onGranted at once. If any need a rationale
 * and a handler is given, it passes them to RationalHandler. Otherwise it asks the system
 * directly. The Activity must forward its onRequestPermissionsResult here. Each new request
 * overwrites the stored code and callback, so only the latest one is answered.
 */
package cn.bratetia.android.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 申请权限
 */
object PermissionUtils {
    /**
     * onDenied receives only the permissions that are still denied, not the full list that was
     * requested.
     */
    interface PermissionCallback {
        /**
         * 权限授予
         */
        fun onGranted()

        /**
         * 权限拒绝
         */
        fun onDenied(permission: Array<out String>?)
    }

    /**
     * proceed stores the context, code and denied permissions, then calls showRationale. The
     * subclass's UI must later call requestPermissionsNow to actually ask the system.
     */
    abstract class RationalHandler {
        private var context: Context? = null
        private var requestCode = 0
        /**
         * proceed must run before requestPermissionsNow, or reading this lateinit field throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var permissions: Array<out String>

        /**
         * Call this method to proceed requesting permission
         *
         * @param context     Calling context
         * @param requestCode Original request code
         * @param permissions Permissions to be requested
         */
        fun proceed(
            context: Context?, requestCode: Int, permissions: Array<out String>
        ) {
            this.context = context
            this.requestCode = requestCode
            this.permissions = permissions
            showRationale()
        }

        /**
         * Show your request rationale message and display dialog with 'Proceed' button, For example: {@code show(context).setMessage(rationale).setPositiveButton("Proceed", this)}
         */
        protected abstract fun showRationale()

        /**
         * Request permissions now
         */
        @TargetApi(Build.VERSION_CODES.M)
        fun requestPermissionsNow() {
            // Asks only when the stored context is an Activity; otherwise nothing happens. The
            // result comes back to that Activity with the stored request code.
            if (context is Activity) (context as Activity).requestPermissions(
                permissions, requestCode
            )
        }
    }

    /**
     * -1 means no request has been made yet, and onRequestPermissionsResult ignores every result
     * until request stores a code.
     */
    private var requestCode = -1
    private var callback: PermissionCallback? = null

    @JvmStatic
    fun isGranted(context: Context?, vararg permissions: String): Boolean {
        // Starts as true, so an empty vararg returns true. After the first denied permission the
        // rest are not checked. For example, with A granted, B denied and C, the value goes true,
        // false, false and C is never checked.
        var isGranted: Boolean = true
        for (permission in permissions) {
            isGranted = if (isGranted) {
                isGranted && ContextCompat.checkSelfPermission(context!!, permission) ==
                        PackageManager.PERMISSION_GRANTED
            } else false
        }
        return isGranted
    }

    /**
     * Keeps the denied permissions in their input order.
     */
    private fun getDeniedPermissions(context: Context, permissions: Array<String>): Array<String> {
        val ret: MutableList<String> = ArrayList()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context, permission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ret.add(permission)
            }
        }
        return ret.toTypedArray()
    }

    private fun shouldShowRationale(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            // Precondition: context must be an Activity, because the cast throws
            // ClassCastException otherwise.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)) {
                return true
            }
        }
        return false
    }

    /**
     * A permission for which no rationale should be shown counts as permanently denied.
     */
    @JvmStatic
    fun hasPermanentlyDenied(context: Context, vararg deniedPermissions: String): Boolean {
        // No permissions means nothing is counted as permanently denied. Otherwise the result is
        // true as soon as any permission gets no rationale.
        if (deniedPermissions.isEmpty()) return false
        for (permission in deniedPermissions) {
            if (!shouldShowRationale(context, permission)) {
                return true
            }
        }
        return false
    }

    fun onRequestPermissionsResult(
        context: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray?
    ) {
        // Only the code stored by the latest request is handled, and only if a callback was given.
        if (this.requestCode != -1 && requestCode == this.requestCode) {
            if (callback != null) {
                // Decides the outcome by checking each permission again with checkSelfPermission.
                val deniedPermissions = getDeniedPermissions(context, permissions)
                // An empty permissions array is treated as a denial, so onDenied receives an empty
                // array in that case.
                if (deniedPermissions.isNotEmpty() || permissions.isEmpty()) {
                    callback!!.onDenied(deniedPermissions)
                } else {
                    callback!!.onGranted()
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun request(
        context: Context?, requestCode: Int, permissions: Array<String>, callback: PermissionCallback?
    ) {
        // Passes no rationale handler, so denied permissions are always requested directly.
        request(context, requestCode, permissions, callback, null)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun request(
        context: Context?,
        requestCode: Int,
        permissions: Array<String>,
        callback: PermissionCallback?,
        rationalHandler: RationalHandler?
    ) {
        // A null or non-Activity context throws before any stored state changes.
        if (context !is Activity) throw RuntimeException("Context must be an Activity")
        // Overwrites the previous request's code and callback.
        this.requestCode = requestCode
        this.callback = callback
        val deniedPermissions =
            getDeniedPermissions(context, permissions)
        // When everything is already granted, onGranted runs at once, with no system dialog and no
        // later onRequestPermissionsResult.
        if (deniedPermissions.isNotEmpty()) {
            // The handler is used only if it is non-null and at least one denied permission should
            // show a rationale. It receives just the denied subset; for example, requesting CAMERA
            // and LOCATION with CAMERA already held passes only LOCATION.
            if (shouldShowRationale((context as Context), *deniedPermissions) && rationalHandler != null) {
                rationalHandler.proceed((context as Context), requestCode, deniedPermissions)
            } else {
                context.requestPermissions(
                    deniedPermissions, requestCode
                )
            }
        } else {
            callback?.onGranted()
        }
    }
}
