/*
 * Shows a card as an embedded WebView sized from the card's picHeight, with a button that opens
 * the card. The WebView settings, client and button listener are set once in init. Each bind
 * resizes the item and calls loadUrl only when body.link differs from the link last loaded, so
 * rebinding the same card keeps the page as it is.
 */
package com.galnonia.newsapp.ui.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.cache.CacheManager
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard147Binding
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.WebViewUtils
import display.DisplayUtils

@SuppressLint("SetJavaScriptEnabled")
class Card147ViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard147Binding, CardBody>(itemView) {

    /**
     * The URL last passed to loadUrl by this holder; it starts empty.
     */
    private var link = ""

    val screenHeight = DisplayUtils.getScreenHeight(itemView.context)

    init {
        getBinding()?.run {
            val settings = webView.settings
            settings.run {
                defaultTextEncodingName = "utf-8"
                javaScriptCanOpenWindowsAutomatically = true
                textZoom = 100
                javaScriptEnabled = true
                setSupportZoom(true)
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                databaseEnabled = true
                domStorageEnabled = true
                WebViewUtils.enableAppCache(
                    this,
                    CacheManager.getTempDir().absolutePath
                )
                pluginState = WebSettings.PluginState.ON_DEMAND
                cacheMode = WebSettings.LOAD_DEFAULT
                loadsImagesAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                domStorageEnabled = true
                savePassword = false
                CookieManager.getInstance().setAcceptCookie(true)
                // Pages see the app version tag appended to the WebView's own User-Agent string.
                userAgentString = "$userAgentString ${AppUtils.getAppVersionTag()}"
            }
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.webViewClient = WebViewClient()
            btn.setOnClickListener {
                // getData() is read at click time, so the button follows the latest bound body.
                PageJumper.jumpByCard(getData())
            }
        }
    }

    override fun bind(body: CardBody?, position: Int) {
        super.bind(body, position)

        body ?: return

        getBinding()?.run {
            // Sizing errors are caught here so that the link below still loads. In that case the
            // item keeps its previous height.
            try {
                // height scaled from a 690-wide design to the usable screen width
                val scaledHeight =
                    (DisplayUtils.getScreenWidth(itemView.context) - DisplayUtils.dp2px(
                        30f, itemView.context
                    )) * body.picHeight / 690f

                // Example: a screen width of 1080 px, 30 dp = 90 px at density 3, and a picHeight
                // of 345 give (1080 − 90) × 345 / 690 = 495 px.
                val layoutParams = itemView.layoutParams
                layoutParams.height = scaledHeight.toInt()
                itemView.layoutParams = layoutParams

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A null link compares unequal to the cached value and is stored as an empty string
            // before loading.
            if (!TextUtils.equals(body.link, link)) {
                link = body.link ?: ""
                webView.loadUrl(link)
            }
        }
    }

    override fun getBindingClass(): Class<ItemCard147Binding> = ItemCard147Binding::class.java
}
