/*
 * Passes the incoming intent's URI to the MobclickLink SDK and, when it reports a link, builds a
 * LinkBody from the parameter map and opens it through PageJumper. Each link or error callback,
 * and each pause, schedules finish one second later on the main thread; the install callback only
 * logs.
 */
package com.galnonia.newsapp.ui.link

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.common.PageJumper
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 处理友盟 link 跳转，处理完成后延时关闭
 */
class LinkActivity : Activity() {
    /**
     * Holds the latest finish timer; each scheduleFinish call replaces it.
     */
    private var disposable: Disposable? = null
    
    private val linkListener = object : UMLinkListener {
        override fun onLink(link: String?, map: HashMap<String, String>?) {
            Log.d("MobclickLink", "p0$map")
            // A null parameter map opens nothing, but the activity still schedules its finish.
            map?.let {
                PageJumper.openLink(LinkBody.fromMap(it))
            }
            scheduleFinish()
        }

        override fun onInstall(map: HashMap<String, String>?, uri: Uri?) {
            Logger.tag(TAG).log("MobclickLink", "p0$map")
        }

        override fun onError(errorMessage: String?) {
            scheduleFinish()
        }
    }

    private fun scheduleFinish() {
        // The timer runs on the io scheduler and finish is delivered on the main thread, where
        // activity calls belong.
        disposable = Single.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ -> finish() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log(TAG, "onCreate, $intent")

        MobclickLink.handleUMLinkURI(this, intent.data, linkListener)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updates getIntent so it reflects the newest link rather than the launching one.
        setIntent(intent)
        Logger.log(TAG, "onNewIntent, $intent")

        MobclickLink.handleUMLinkURI(this, intent?.data, linkListener)
    }

    override fun onPause() {
        super.onPause()
        scheduleFinish()
    }

    companion object {
        const val TAG = "LinkActivity"
    }
}
