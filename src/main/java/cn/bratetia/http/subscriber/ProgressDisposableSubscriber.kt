/*
 * Adds a progress Dialog to BaseDisposableSubscriber. The dialog is shown on start unless the
 * network check already disposed the subscriber. It is dismissed on completion, on error or when
 * no network is found, before the base handling runs. Cancelling the dialog is possible only when
 * isCancel is true, and it disposes the request.
 */
package cn.bratetia.http.subscriber

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.CallSuper

/**
 * description ProgressDialog DisposableSubscriber
 */
abstract class ProgressDisposableSubscriber<T> @JvmOverloads constructor(
  context: Context?,
  mProgressDialog: IProgressDialog,
  isCancel: Boolean = false
) : BaseDisposableSubscriber<T>(context),
  ProgressDismissListener {
  private val mProgressDialog: Dialog

  init {
    this.mProgressDialog = mProgressDialog.getDialog()
    this.mProgressDialog.setCancelable(isCancel)
    // A user cancel is routed through onDismiss, so closing the dialog also ends the request.
    this.mProgressDialog.setOnCancelListener { this.onDismiss(it) }
  }

  @CallSuper
  override fun onStart() {
    super.onStart()
    // already disposed when the network check failed, so no dialog is shown
    if (!this.isDisposed) this.mProgressDialog.show()
  }

  @CallSuper
  override fun onComplete() {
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
    this.dismiss()
    super.onNetworkAvailableClosed(throwable)
  }

  override fun onDismiss(di: DialogInterface?) {
    // The isDisposed guard makes a cancel after disposal do nothing more.
    if (!this.isDisposed) this.dispose()
  }

  //---------------------------------------------------------------------------------- X Methods

  private fun dismiss() {
    this.mProgressDialog.dismiss()
  }
}
