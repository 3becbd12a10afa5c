/*
 * Called by the loading dialog after it has been dismissed.
 */
package com.galnonia.newsapp.ui.dialog.loading;

public interface LoadingDismissCallback {
    void onDismiss();
}
