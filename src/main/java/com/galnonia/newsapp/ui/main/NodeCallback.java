/*
 * Callback that receives the loaded node's body, which is declared non-null.
 */
package com.galnonia.newsapp.ui.main;

import com.galnonia.newsapp.body.NodeBody;

import androidx.annotation.NonNull;

public interface NodeCallback {
    void onNodeLoaded(@NonNull NodeBody body);
}
