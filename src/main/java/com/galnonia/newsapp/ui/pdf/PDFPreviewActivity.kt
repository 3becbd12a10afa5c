/*
 * Shows a PDF loaded from the URL passed in the "key_url" extra. onAfterCreated sets up the status
 * bar and toolbar, then calls loadPdf. loadPdf opens the URL stream on a new thread and hands it
 * to the PDF view on the main thread. Any failure, whether opening the stream or rendering it,
 * goes to onLoadFail. onLoadFail shows a message in the state layout and makes a click on it run
 * loadPdf again with the same URL.
 */
package com.galnonia.newsapp.ui.pdf

import android.os.Bundle
import android.view.View
import cn.bratetia.android.activity.SwipeCompatActivity
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityPdfPreviewBinding
import com.gyf.immersionbar.ImmersionBar
import display.DisplayUtils
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/pdf/PDFPreviewActivity")
class PDFPreviewActivity : SwipeCompatActivity<ActivityPdfPreviewBinding>() {
    override fun getLayoutResId(): Int = R.layout.t

    override fun getGenericClass(): Class<ActivityPdfPreviewBinding> = ActivityPdfPreviewBinding::class.java

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("key_url") ?: ""
        // If the binding is not available, nothing is set up and no load starts.
        val binding = binding ?: return
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(binding.toolbar)
        immersionBar.init()

        binding.toolbar.onNavigationClick = {
            finish()
        }
        loadPdf(url)
    }

    private fun loadPdf(url: String) {
        val binding = binding ?: return
        // The stream is opened on a background thread and the view is filled on the main thread
        Thread {
        val stream = try {
            // Opening the stream is network I/O, so it runs off the main thread. A malformed URL
            // raises MalformedURLException, which is an IOException, so it also ends up in this
            // catch.
            URL(url).openStream()
        } catch (e: IOException) {
            runOnUiThread { onLoadFail(url, e) }
            // Ends only this background lambda; the activity stays open and shows the failure
            // state.
            return@Thread
        }
        // The PDF view is built and touched only on the UI thread, which receives the stream
        // already opened here.
        runOnUiThread {
        binding.pdfView.fromStream(stream)
            .onLoad { pageCount ->
                binding.stateLayout.showContent()
                Logger.log("nbPages:" + pageCount)
            }
            .onError { err ->
                onLoadFail(url, err)
            }
            .spacing(DisplayUtils.dp2px(2f, this))
            .enableSwipe(true)
            .enableAntialiasing(true)
            .onPageError { page, err ->
                onLoadFail(url, err)
                // These run after onLoadFail, so a page error always ends with the generic failure
                // text, even for a FileNotFoundException.
                binding.stateLayout.showSvrMsg()
                binding.stateLayout.setSvrMsgContent("文件加载失败")
            }
            .load()
        }
        }.start()
    }

    private fun onLoadFail(url: String, err: Throwable) {
        // URL.openStream raises FileNotFoundException for an HTTP 404, so that case gets the "file
        // not found, contact support" text and no retry hint.
        val isFileNotFoundException = err is FileNotFoundException
        val errMsg = if (isFileNotFoundException) "没有找到pdf文件，请联系客服" else "文件加载失败，请重试"
        val binding = binding ?: return
        binding.stateLayout.showSvrMsg()
        // View O0 is hidden for the missing-file case and shown for every other error.
        binding.stateLayout.svrMsgView.findViewById<View>(R.id.O0)?.visibility =
            if (isFileNotFoundException) View.GONE else View.VISIBLE
        binding.stateLayout.setSvrMsgContent(errMsg)
        // Tapping the message starts a fresh loadPdf, which opens a new thread and stream.
        binding.stateLayout.setSvrMsgClickListener {
            loadPdf(url)
        }
    }
}
