/*
 * A booking button for a live stream. Setting body copies its booked flag into subscribed and
 * styles the button. A click passes a fast-click check and a login check, then requestSubscribe
 * sends the content id with cancel set to the current state. On success the flag flips, the body
 * and the button are updated, and otherwise the returned description is shown as a toast.
 */
package com.galnonia.newsapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.cache.LoginGate
import app.cache.RxCacheHelper
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.ItemLiveSubscribeBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.ApiResult
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.util.ui.UiUtils

/*** DESCRIPTION: 直播的预约按钮，显示预约状态并提交预约或取消。 */
class LiveSubscribeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    var binding: ItemLiveSubscribeBinding

    /**
     * Local copy of the booked flag; requestSubscribe reads it to choose between booking and
     * cancelling.
     */
    private var subscribed = false

    var body: NewsDetailBody? = null
        set(value) {
            field = value
            // 是否预约了直播
            val bookLive = value?.liveInfo?.bookLive ?: false
            // A missing body or live info counts as not booked.
            subscribed = bookLive
            setSubscribeState(bookLive)
        }

    init {
        binding = ItemLiveSubscribeBinding.inflate(LayoutInflater.from(context), this, true)
        // The whole view is clickable, not only the text.
        setOnClickListener(this)
    }

    private fun setSubscribeState(subscribed: Boolean) {
        binding.tvSubscribe.setBackgroundResource(
            if (subscribed) {
                R.drawable.De
            } else {
                R.drawable.Ee
            }
        )
        binding.tvSubscribe.setTextColor(
            ContextCompat.getColor(
                context, if (subscribed) {
                    R.color.G0
                } else {
                    R.color.O0
                }
            )
        )

        // 设置文字
        binding.tvSubscribe.text = context.getString(
            if (subscribed) {
                R.string.A8
            } else {
                R.string.x8
            }
        )
        // Measures the button again for the new text.
        binding.tvSubscribe.requestLayout()
    }

    fun requestSubscribe() {
        val service =
            ApiClient.getInstance()
                .getGsonService(PaperService::class.java)
        val params: HashMap<String, Any?> = HashMap()
        params["contentId"] = body?.contId
        // true asks to cancel an existing booking; false asks to book.
        params["cancel"] = subscribed
        service.bookLive(params)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<ApiResult<Any?>>() {
                public override fun doNext(t: ApiResult<Any?>) {
                    if (t.isOk) {
                        // Flipped only on success, so a failed request leaves the button
                        // unchanged.
                        subscribed = !subscribed
                        if (subscribed) {
                            UiUtils.showSimpleDialog(AppContext.topActivity())
                        } else {
                            ToastUtil.show("取消预约")
                        }
                        // Written back so the body agrees with the button when it is read later.
                        body?.liveInfo?.bookLive = subscribed
                        setSubscribeState(subscribed)
                    } else {
                        ToastUtil.show(t.desc)
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        // Rapid repeat clicks are dropped before any login check or request.
        if (ClickThrottle.isFastClick(v)) {
            return
        }

        if (LoginGate.isLoggedInWith(context, true)) {
            // 请求取消或预约直播
            requestSubscribe()
        }
    }
}
