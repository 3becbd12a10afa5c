/*
 * Runs the publish screen's binding. initView disables the submit button and wires the terms
 * toggle and the submit button. A submit tap does not call submit; it posts Event.Refresh on the
 * default EventBus, and each terms toggle posts Event.Cancel, so other subscribers act on them.
 * submit sends the form as JSON to uploadActivity and finishes the activity on success. Each
 * request's disposable is collected so clear() can drop pending callbacks.
 */
package com.galnonia.newsapp.ui.publish.cell

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.gson.GsonUtils
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.DefaultMapping
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityPublishBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import event.Event
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import app.cache.RxCacheHelper

class PublishPresenter(var rootView: ActivityPublishBinding) : PublishContract {

    /**
     * Starts agreed; switchTerms flips it, and isPermissionAgreed reports it.
     */
    private var isAgreed = true
    private val compositeDisposable = CompositeDisposable()

    private fun setupListeners() {
        rootView.permissionIcon.setOnClickListener { switchTerms() }
        rootView.tvAgree.setOnClickListener { switchTerms() }
        rootView.submit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun onSubmitClick(view: View) {
        // ignore repeated taps in quick succession
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        // Throttled by view id; the actual submit is triggered by whoever handles this event.
        PublishContract.postEvent(Event.Refresh)
    }

    private fun switchTerms() {
        if (isAgreed) {
            rootView.permissionIcon.setImageResource(R.drawable.P2)
        } else {
            rootView.permissionIcon.setImageResource(R.drawable.O2)
        }
        // Flipped after the icon is chosen, so the icon is picked from the old value.
        isAgreed = !isAgreed
        PublishContract.postEvent(Event.Cancel)
    }

    private fun disableSubmit() {
        rootView.submit.isEnabled = false
    }

    override fun initView() {
        // This class never turns the button back on.
        disableSubmit()
        setupListeners()
    }

    /**
     * Overrides the interface default, which would call onDetach, with no action.
     */
    override fun update() {
    }

    override fun clear() {
        // CompositeDisposable.clear disposes the tracked requests but leaves the container usable
        // for later submits.
        compositeDisposable.clear()
    }

    override fun isPermissionAgreed(): Boolean {
        return isAgreed
    }

    override fun onReceiveEvent(event: Event) {

    }

    /**
     * 提交
     */
    override fun submit(param: ArrayMap<String, Any>) {
        // Read from the launching intent, 0 when absent; the cast needs the binding's context to
        // be an AppCompatActivity.
        param["contId"] = ((rootView.root.context) as AppCompatActivity).intent.getLongExtra("contId", 0L)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(param)!!)
        ApiClient.getInstance().getGsonService(PaperService::class.java).uploadActivity(requestBody)
            .map(DefaultMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<Any>() {
                // A successful response closes the screen after the toast.
                override fun doNext(t: Any?) {
                    //提交成功提示
                    ToastUtil.show("提交成功")
                    (rootView.root.context as Activity).finish()
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    // Shows the server message, or the fallback text when it has none.
                    ToastUtil.show(throwable.message ?: "提交失败请重试")
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    // Registered so clear() can cancel this request if the screen ends first.
                    disposable?.trackDisposable()
                }

            })
    }

    /**
     * Adds the disposable to compositeDisposable and returns it, so tracking can be chained.
     */
    private fun Disposable.trackDisposable(): Disposable {
        compositeDisposable.add(this)
        return this
    }

}
