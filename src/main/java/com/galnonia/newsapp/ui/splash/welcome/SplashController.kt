/*
 * Runs the splash screen's background work: the welcome-info request, file downloads and
 * prefetches, and two kinds of countdown, all tied to the lifecycle passed to BaseController.
 * Request and download subscriptions go into the inherited disposables. Both countdowns share the
 * single countDownDisposable slot, so starting either one cancels whichever is running, and
 * onDestroy disposes both the slot and the whole set.
 */
package com.galnonia.newsapp.ui.splash.welcome

import androidx.lifecycle.Lifecycle

import app.cache.AdDialogHelper
import app.cache.CacheManager
import app.cache.RxCacheHelper

import cn.bratetia.http.mapping.SimpleMapping

import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.bean.AdInfo
import com.galnonia.newsapp.bean.WelcomeInfo
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.util.ui.HtmlFileCache

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit

class SplashController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * The loading response is cached to the welcome-info file, switched to the main thread and
     * mapped to WelcomeInfo before success sees it. success is called only from doNext, so if
     * nothing is emitted the caller is never called back.
     */
    fun loadWelcomeInfo(success: (WelcomeInfo?) -> Unit) {
        ApiClient.getInstance().getGsonService(PaperService::class.java).loading
            .compose(
                RxCacheHelper.fileCacheTransformer(CacheManager.getWelcomeInfoFile(), true)
            )
            .compose(RxCacheHelper.ioToMainTransformer())
            .compose(RxCacheHelper.onErrorEmptyTransformer())
            .map(SimpleMapping<WelcomeInfo>())
            .subscribe(object : ApiErrorSubscriber<WelcomeInfo?>() {
                // Kept so that onDestroy can cancel a request that is still in flight.
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d ?: return
                    disposables.add(d)
                }

                override fun doNext(response: WelcomeInfo?) {
                    success.invoke(response)
                }
            })
    }

    /**
     * The subscription is added to disposables so that onDestroy cancels an unfinished download.
     */
    fun downloadFile(url: String?) {
        val disposable = HtmlFileCache.loadHtmlFileObservable(
            url
        ).subscribe {
            onDownloadDone(it)
        }
        disposables.add(disposable)
    }

    fun prefetchAdImage(adInfo: AdInfo?) {
        val disposable = AdDialogHelper.loadCreativeFile(adInfo)
            .subscribe {
                onAdImageReady(it)
            }
        disposables.add(disposable)
    }

    fun prefetchAdVideo(adInfo: AdInfo?) {
        val disposable = AdDialogHelper.loadVideoFile(adInfo)
            .subscribe {
                onAdVideoReady(it)
            }
        disposables.add(disposable)
    }

    private fun onDownloadDone(file: File) {
    }

    private fun onAdImageReady(file: File) {
    }

    private fun onAdVideoReady(file: File) {
    }

    /**
     * One-shot timer: any running countdown is cancelled first, then countDownFinish runs once
     * after second seconds unless it is disposed.
     */
    fun startCountDown(second: Long, countDownFinish: () -> Unit) {
        disposeCountDown()
        countDownDisposable = RxCacheHelper.postSeconds(second) {
            countDownFinish.invoke()
        }
    }

    private var countDownDisposable: Disposable? = null

    /**
     * The field is not cleared, so a later call sees isDisposed and does nothing.
     */
    fun disposeCountDown() {
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable!!.dispose()
        }
    }

    /**
     * interval(0, 1s) fires at once and then every second; take(second + 1) keeps ticks 0 through
     * second, and second - tick turns them into a descending count. For second = 6 this gives 6,
     * 5, 4, 3, 2, 1, 0 over about six seconds, after which the stream completes and countDownOver
     * runs from onPostExecute.
     */
    fun startCountDownTicks(second: Int, changeSecond: (Long) -> Unit, countDownOver: () -> Unit) {
        disposeCountDown()
        val value = second + 1
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(value.toLong())
            .map { tick ->
                second - tick
            }
            .compose(RxCacheHelper.defaultTransformer())
            .subscribe(object : ApiErrorSubscriber<Long>() {
                // Stored in countDownDisposable so that startCountDown or disposeCountDown can
                // stop this ticker, and added to disposables for onDestroy.
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d ?: return
                    countDownDisposable = d
                    disposables.add(d)
                }

                override fun doNext(timeCount: Long) {
                    changeSecond.invoke(timeCount)
                }

                override fun onPostExecute() {
                    super.onPostExecute()
                    countDownOver.invoke()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownDisposable?.dispose()
        disposables.dispose()
    }
}
