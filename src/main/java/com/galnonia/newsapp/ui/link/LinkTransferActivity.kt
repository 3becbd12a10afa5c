/*
 * Handles links in the app's own scheme, turning a native-authority URI into a LinkBody whose
 * contId also serves as its link, then opens it through PageJumper and finishes. It does this for
 * the launching intent and for any later one, and it also finishes whenever it is paused.
 */
package com.galnonia.newsapp.ui.link

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.galnonia.newsapp.common.PageJumper

/**
 * 接收本应用 scheme 的链接并转交跳转，处理后立即关闭。
 */
class LinkTransferActivity : Activity() {
    private fun handleUri(uri: Uri?) {
        // This does not return, so a null URI matches no branch below and finish is reached a
        // second time.
        if (uri == null) {
            finish()
        }

        // Only the app's own scheme is handled; any other scheme just finishes.
        when (uri?.scheme) {
            LOCAL_SCHEME -> {
                handleNativeLink(uri)
            }
        }

        finish()
    }

    private fun handleNativeLink(uri: Uri?) {
        uri?.let { data ->
            when (data.authority) {
                LOCAL_AUTHORITY -> {
                    val contId = data.getQueryParameter(LinkBody.KEY_CONT_ID)
                    val forwardType = data.getQueryParameter("forwardType")
                    // contId is passed as both contId and link, together with forwardType from the
                    // query.
                    PageJumper.openLink(LinkBody(contId =  contId, forwardType = forwardType,
                        link = contId))

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleUri(intent.data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleUri(intent?.data)
    }

    override fun onPause() {
        super.onPause()
        // Finishing on pause keeps this activity out of the back stack once it has handed off the
        // link.
        finish()
    }

    companion object {
        const val LOCAL_SCHEME = LinkBody.THE_SCHEME
        const val LOCAL_AUTHORITY = LinkBody.NATIVE_AUTHORITY
    }
}
