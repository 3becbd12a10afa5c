/*
 * Supplies the Dialog that ProgressDisposableSubscriber configures, shows and dismisses.
 */
package cn.bratetia.http.subscriber

import android.app.Dialog

interface IProgressDialog {
  fun getDialog(): Dialog
}
