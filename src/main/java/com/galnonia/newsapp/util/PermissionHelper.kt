/*
 * Turns a dialog style code into a group of Android runtime permissions and requests them through
 * RxPermissions. The result goes either to a Consumer, with a permission tip shown and dismissed,
 * or to a DialogHost. Both request paths share the same code-to-permission mapping. On completion,
 * each stores the concatenated permission names through PermissionLogHelper, and hasPermissions
 * later looks up that same string to decide its answer. Storage permissions are swapped for media
 * permissions on Android 13 and later.
 */
package com.galnonia.newsapp.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.databse.PermissionLogHelper
import com.galnonia.newsapp.databse.PermissionLogTable
import com.galnonia.newsapp.ui.dialog.DialogHost
import com.galnonia.newsapp.ui.dialog.DialogStyle
import com.galnonia.newsapp.ui.dialog.PermissionTips
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

object PermissionHelper {

    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    @JvmField
    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @JvmField
    val MEDIA_PERMISSIONS = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    @JvmField
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val AUDIO_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)

    @JvmField
    val PHONE_STATE_PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE)

    @JvmStatic
    fun requestPermissions(
        activity: Activity?, @DialogStyle type: String,
        consumer: Consumer<Boolean>
    ) {
        // A null activity returns at once, so the consumer is never called in that case.
        if (activity == null)
            return
        val permissions = when (type) {
            "1" -> LOCATION_PERMISSIONS
            "2" -> CAMERA_PERMISSIONS
            "3" -> getStorageOrMediaPermissions()
            "4" -> AUDIO_PERMISSIONS
            "5" -> PHONE_STATE_PERMISSIONS
            else -> emptyArray<String>()
        }
        // An unknown type code gives an empty array and also returns without calling the consumer.
        if (permissions.isEmpty())
            return
        // RxPermissions emits whether all requested permissions were granted; the callbacks below
        // show the tip first, pass that result on, then log and dismiss.
        RxPermissions(activity).request(*permissions).subscribe(object : DefaultObserver<Boolean>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // onSubscribe runs as the request starts, so the tip appears only if
                // hasPermissions is true for the set at that moment.
                if (hasPermissions(activity, permissions))
                    PermissionTips.showPermissionTip(activity, type)
            }

            override fun onNext(granted: Boolean) {
                super.onNext(granted)
                consumer.accept(granted)
            }

            override fun onComplete() {
                super.onComplete()
                // Saved only on completion, not on error, under the concatenated names, which is
                // the key hasPermissions reads back.
                PermissionLogHelper.saveLogAsync(
                    PermissionLogTable(
                        null,
                        permission = joinPermissions(
                            permissions
                        )
                    )
                )
                PermissionTips.dismissPermissionTip(activity)
            }

            // On failure the caller still gets a single false and the tip is removed.
            override fun onError(e: Throwable) {
                super.onError(e)
                consumer.accept(false)
                PermissionTips.dismissPermissionTip(activity)
            }
        })
    }

    @JvmStatic
    fun requestPermissionsWithProxy(proxy: DialogHost, @DialogStyle type: String) {
        val permissions = when (type) {
            "1" -> LOCATION_PERMISSIONS
            "2" -> CAMERA_PERMISSIONS
            "3" -> getStorageOrMediaPermissions()
            "4" -> AUDIO_PERMISSIONS
            "5" -> PHONE_STATE_PERMISSIONS
            else -> emptyArray<String>()
        }
        if (permissions.isEmpty())
            return
        val activity = proxy.getActivity()
        // Same flow as requestPermissions, but the DialogHost receives each event: dismissView at
        // start, setLoading with the result, onFinish at the end.
        RxPermissions(activity).request(*permissions).subscribe(object : DefaultObserver<Boolean>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                if (hasPermissions(activity, permissions))
                    proxy.dismissView()
            }

            override fun onNext(granted: Boolean) {
                super.onNext(granted)
                proxy.setLoading(granted)
            }

            override fun onComplete() {
                super.onComplete()
                PermissionLogHelper.saveLogAsync(
                    PermissionLogTable(
                        null,
                        permission = joinPermissions(
                            permissions
                        )
                    )
                )
                proxy.onFinish()
            }

            // Errors pass false to setLoading and still call onFinish, but write no log entry.
            override fun onError(e: Throwable) {
                super.onError(e)
                proxy.setLoading(false)
                proxy.onFinish()
            }
        })
    }

    /**
     * Returns true if any permission in the set is not granted and either the system would show a
     * rationale for it, or it would not and PermissionLogHelper.hasPermissions is false for the
     * joined set. Granted permissions contribute false. A null activity or an empty set gives
     * false.
     */
    @JvmStatic
    fun hasPermissions(activity: Activity?, permissions: Array<String>?): Boolean {
        if ((activity == null) || (permissions.isNullOrEmpty()))
            return false
        return permissions.any {
            val status = ContextCompat.checkSelfPermission(activity, it)
            if (status != PackageManager.PERMISSION_GRANTED) {
                // When no rationale would be shown for an ungranted permission, the decision falls
                // to the stored log instead.
                val noPrompt = !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                if (noPrompt) {
                    //用户曾经拒绝过权限请求，在这里处理拒绝权限后的逻辑,hasPermissions
                    val hasPermissions = PermissionLogHelper.hasPermissions(joinPermissions(permissions))
                    Logger.d("用户曾经拒绝过权限请求, 在这里处理拒绝权限后的逻辑,hasPermissions:hasPermissions, $it")
                    !hasPermissions
                } else {
                    //用户从未拒绝过权限请求，或者勾选了“不再询问”选项,hasPermissions:true
                    Logger.d("用户从未拒绝过权限请求，或者勾选了“不再询问”选项, $it")
                    true
                }
            } else {
                //权限已经被授予, hasPermissions:false
                Logger.d("权限已经被授予, $it")
                false
            }
        }
    }

    /**
     * Concatenates names with no separator, e.g. ["a.X", "a.Y"] gives "a.Xa.Y", so the key depends
     * on array order; the fixed arrays above keep it stable.
     */
    private fun joinPermissions(permissions: Array<String>): String {
        val joinPermissions = StringBuilder()
        permissions.forEach {
            joinPermissions.append(it)
        }
        return joinPermissions.toString()
    }

    /**
     * Checked at call time, so type code "3" requests the READ_MEDIA_* set on Android 13+ and the
     * two external storage permissions otherwise.
     */
    @JvmStatic
    fun getStorageOrMediaPermissions(): Array<String> =
        if (SdkVersion.isAndroid13Plus())
            MEDIA_PERMISSIONS
        else
            STORAGE_PERMISSIONS
}
