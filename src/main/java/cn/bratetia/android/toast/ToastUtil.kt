package cn.bratetia.android.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import cn.bratetia.android.util.AppContext

/**
 * Shows toasts from any thread, on the main thread, with the application context. Blank text
 * shows nothing. The many names are the ones the callers use; each has a text and a string-res form.
 */
object ToastUtil {
    private var context: Context? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun showToast(text: CharSequence?, duration: Int) {
        if (text.isNullOrBlank()) return
        val context = context ?: AppContext.getContext()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show()
        } else {
            handler.post { Toast.makeText(context, text, duration).show() }
        }
    }

    @JvmStatic
    fun showToast(@StringRes resId: Int, duration: Int) =
        showToast((context ?: AppContext.getContext()).getText(resId), duration)

    @JvmStatic fun show(text: CharSequence?) = showToast(text, Toast.LENGTH_SHORT)
    @JvmStatic fun show(@StringRes resId: Int) = showToast(resId, Toast.LENGTH_SHORT)
    @JvmStatic fun showToast(text: CharSequence?) = show(text)
    @JvmStatic fun showToast(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showText(text: CharSequence?) = show(text)
    @JvmStatic fun showToastText(text: CharSequence?) = show(text)
    @JvmStatic fun showToastMessage(text: CharSequence?) = show(text)
    @JvmStatic fun showMessage(text: CharSequence?) = show(text)
    @JvmStatic fun showMsg(text: CharSequence?) = show(text)
    @JvmStatic fun showTipText(text: CharSequence?) = show(text)
    @JvmStatic fun showSuccess(text: CharSequence?) = show(text)
    @JvmStatic fun makeTextAndShow(text: CharSequence?) = show(text)
    @JvmStatic fun toast(text: CharSequence?) = show(text)
    @JvmStatic fun showRes(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showResId(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showTextRes(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showToastRes(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showTip(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showShortToast(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showLongToast(@StringRes resId: Int) = showToast(resId, Toast.LENGTH_LONG)
}
