package cn.bratetia.http.subscriber

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * description ProgressDialog DisposableSubscriber
 */
abstract class CompatProgressDisposableSubscriber<T>(
  context: Context?,
  private val fragmentManager: FragmentManager,
  private val tag: String,
  private val dialog: DialogFragment
) : BaseDisposableSubscriber<T>(context),
  IRxSubscriber<T>,
  ProgressDismissListener {

  @CallSuper
  override fun onStart() {
    super.onStart()
    // already disposed when the network check failed, so no dialog is shown
    if (!this.isDisposed) this.dialog.showNow(this.fragmentManager, this.tag)
    // dialog.dialog is null until the fragment has created its dialog, so the listener is attached
    // after showNow, and only if it exists.
    this.dialog.dialog?.run {
      this.setOnDismissListener {
        this@CompatProgressDisposableSubscriber.dialog.onDismiss(it)
        this@CompatProgressDisposableSubscriber.onDismiss(it)
      }
    }
  }

  @CallSuper
  override fun onComplete() {
    // Dismiss before the base call so the dialog closes however the stream ends.
    this.dismiss()
    super.onComplete()
  }

  @CallSuper
  override fun onError(throwable: Throwable) {
    this.dismiss()
    super.onError(throwable)
  }

  @CallSuper
  override fun onNetworkAvailableClosed(throwable: Throwable) {
    if (this.dialog.isAdded) this.dismiss()
    super.onNetworkAvailableClosed(throwable)
  }

  override fun onDismiss(di: DialogInterface?) {
    // Closing the dialog cancels the pending request.
    if (!this.isDisposed) this.dispose()
  }

  //---------------------------------------------------------------------------------- X Methods

  open fun dismiss() {
    this.dialog.dismiss()
  }
}
