package com.galnonia.newsapp.ui.base;

/**
 * Callback for the start, success and failure of a list load.
 */
public interface ListStateCallback {

  void onLoadStart();

  void onLoadSuccess();

  void onLoadFailed();
}
