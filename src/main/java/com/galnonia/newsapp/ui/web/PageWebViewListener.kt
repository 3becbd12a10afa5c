/*
 * Page start, finish and error callbacks, each doing nothing by default.
 */
package com.galnonia.newsapp.ui.web

abstract class PageWebViewListener {
    open fun onPageStarted() {}
    open fun onPageFinished() {}
    open fun onReceivedError(e: Exception) {}
}
