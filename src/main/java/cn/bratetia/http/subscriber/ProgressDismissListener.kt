/*
 * Called when a progress dialog is cancelled or dismissed, so the subscriber can dispose.
 */
package cn.bratetia.http.subscriber

import android.content.DialogInterface

interface ProgressDismissListener {
  fun onDismiss(di: DialogInterface?)
}
