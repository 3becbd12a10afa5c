/*
 * Shows one NodeBody's link in a PaperWebView inside a state layout. The node arrives through the
 * arguments bundle written by newInstance, and afterViewCreated builds the WebView and wires a
 * listener. That listener's hasError flag ties page start, error and finish together to pick the
 * state shown, and onDestroyView releases the WebView. Retry clicks reload the node link, while
 * title changes reload whatever page is current.
 */
package com.galnonia.newsapp.ui.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.FragmentInnerWebBinding
import com.galnonia.newsapp.ui.main.TitleCallback

class InnerWebFragment : LazyXCompatFragment<FragmentInnerWebBinding>(), TitleCallback {
    var node: NodeBody? = null
    var webView: PaperWebView? = null
    /**
     * Set only by the listener's onReceivedError and cleared on each page start, so it reflects
     * the most recent load.
     */
    var hasError: Boolean = false
    override fun getGenericClass(): Class<FragmentInnerWebBinding> = FragmentInnerWebBinding::class.java
    override fun getLayoutResId(): Int = R.layout.p1

    private fun loadNode() {
        node?.link?.let {
            webView?.loadUrl(it)
        }
    }

    override fun onTitleChanged(key: String) {
        Logger.instance.log("key:${key}")
        // Reloads the page currently shown rather than going through loadNode.
        webView?.reload()
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a node in the arguments the method returns here, so no WebView is created and
        // later loadNode or reload calls do nothing.
        arguments?.getParcelable<NodeBody>("key_node_object")?.also {
            node = it
            binding?.apply {
                webView = PaperWebView(requireContext())
                flContainer?.addView(
                    webView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                // State 1 stays until onPageFinished replaces it with 2 or 4.
                stateLayout.showState(1)
                stateLayout.setErrorClickListener(::onErrorRetry)
            }
        } ?: return
        // Installed before loadNode so that the first load's start, error and finish events reach
        // it.
        webView?.pageWebViewListener = object : PageWebViewListener() {
            override fun onPageStarted() {
                super.onPageStarted()
                hasError = false
            }

            override fun onReceivedError(e: Exception) {
                hasError = true
            }

            override fun onPageFinished() {
                // A load that flagged an error gives state 2, and a load without one gives 4.
                binding?.stateLayout?.showState(
                    when (hasError) {
                        true -> 2
                        false -> 4
                    }
                )
            }
        }
        loadNode()
    }

    private fun onErrorRetry(view: View) {
        loadNode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches and destroys the WebView; the next afterViewCreated creates a fresh one.
        webView?.release()
        hasError = false
    }

    companion object {
        fun newInstance(nodeBody: NodeBody): InnerWebFragment {
            return InnerWebFragment().apply {
                val args = Bundle()
                // Same key that afterViewCreated reads back; fragment arguments are kept when the
                // fragment is recreated.
                args.putParcelable("key_node_object", nodeBody)
                arguments = args
            }
        }
    }
}
