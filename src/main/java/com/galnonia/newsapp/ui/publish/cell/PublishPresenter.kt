package com.galnonia.newsapp.ui.publish.cell

import android.app.Activity
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.gson.GsonUtils
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.DefaultMapping
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityPublishBinding
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.publish.OssUploader
import com.galnonia.newsapp.ui.publish.PublishStore
import event.Event
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.SelectCoverState
import app.cache.RxCacheHelper

/**
 * The publish page's presenter: it runs the picture and video cells beside its own terms and
 * submit cell, hands the EventBus events to all of them and sends the form.
 * isAgreed starts true, so the terms count as accepted until the user toggles them.
 */
class PublishPresenter(var rootView: ActivityPublishBinding) : PublishContract {

    private var isAgreed = true
    private val compositeDisposable = CompositeDisposable()
    private val pictureCell = GroupPictureController(rootView)
    private val videoCell = PublishVideoCell(rootView)
    // This cell comes last, so its submit sends what the others put in.
    private val cells = listOf(pictureCell, videoCell, this)

    fun setup() {
        PublishStore.getScope().store(SelectCoverState())
        OssUploader.fetchToken()
        EventBus.getDefault().register(this)
        cells.forEach {
            it.initView()
            it.update()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        cells.forEach { it.onReceiveEvent(event) }
        when (event) {
            Event.Cancel -> rootView.submit.isEnabled = cells.all { it.isPermissionAgreed() }
            // A cell that still uploads shows its progress and holds the submit back.
            Event.Refresh -> if (cells.none { it is CellChecker && it.isSelected() }) {
                val param = ArrayMap<String, Any>()
                param["title"] = rootView.titleEdit.text.toString()
                param["author"] = rootView.author.text.toString()
                param["des"] = rootView.desc.text.toString()
                cells.forEach { it.submit(param) }
            }
            else -> {}
        }
    }

    fun hasUnsavedContent(): Boolean {
        return rootView.titleEdit.text.isNotEmpty() || rootView.author.text.isNotEmpty() ||
                rootView.desc.text.isNotEmpty() || PublishContract.getLoginState()?.isAnySelected() == true
    }

    /** Picked images: the video's cover when asked for one, else the group of pictures. */
    fun addImages(images: ArrayList<Parcelable>, forCover: Boolean) {
        val items = ArrayList(images.map { it as ImageItem })
        if (forCover) videoCell.onCoverImagePicked(items) else pictureCell.onPicked(items)
    }

    fun release() {
        EventBus.getDefault().unregister(this)
        cells.forEach { it.clear() }
        OssUploader.clearListener()
        PublishStore.getScope().clear()
    }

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
        // The tap does not call submit() here. It only posts Event.Refresh on the default
        // EventBus.
        PublishContract.postEvent(Event.Refresh)
    }

    private fun switchTerms() {
        // P2 is set when leaving the agreed state and O2 when returning to it. Event.Cancel is
        // posted after every toggle.
        if (isAgreed) {
            rootView.permissionIcon.setImageResource(R.drawable.P2)
        } else {
            rootView.permissionIcon.setImageResource(R.drawable.O2)
        }
        isAgreed = !isAgreed
        PublishContract.postEvent(Event.Cancel)
    }

    private fun disableSubmit() {
        rootView.submit.isEnabled = false
    }

    override fun initView() {
        // Submit starts disabled until every cell agrees (on Event.Cancel).
        disableSubmit()
        setupListeners()
    }

    override fun update() {
    }

    override fun clear() {
        // Uses clear() rather than dispose(), so the container can still take new requests
        // afterwards.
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
        // contId comes from the launching intent and is 0 when the extra is absent.
        param["contId"] = ((rootView.root.context) as AppCompatActivity).intent.getLongExtra("contId", 0L)
        // The JSON body carries every entry of param, including the contId just added.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(param)!!)
        ApiClient.getInstance().getGsonService(PaperService::class.java).uploadActivity(requestBody)
            .map(DefaultMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<Any?>() {
                override fun doNext(t: Any?) {
                    //提交成功提示
                    ToastUtil.show("提交成功")
                    (rootView.root.context as Activity).finish()
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    // Falls back to a generic retry message when the exception has no message.
                    ToastUtil.show(throwable.message ?: "提交失败请重试")
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    // Tracked so that clear() drops an in-flight request and doNext cannot then
                    // finish the activity.
                    disposable?.trackDisposable()
                }

            })
    }

    private fun Disposable.trackDisposable(): Disposable {
        compositeDisposable.add(this)
        return this
    }

}
