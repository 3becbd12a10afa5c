/*
 * Callback pair for a share bottom sheet: an item click that receives the dialog and the clicked
 * view, and dismissal.
 */
package com.galnonia.newsapp.share.listener;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

public interface ShareDialogListener {
    void onItemClick(@NotNull BottomSheetDialogFragment dialog, @NotNull View view);

    void onDismiss();
}
