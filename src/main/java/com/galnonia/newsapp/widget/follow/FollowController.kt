/*
 * Sends follow and unfollow requests for a user id through the same getFollowUser call, differing
 * only in the cancel flag, and reports the outcome to a callback. Each subscription's Disposable
 * is added to the inherited disposables. A failure both reports false and shows the exception
 * message as a toast.
 */
package com.galnonia.newsapp.widget.follow

import app.cache.RxCacheHelper
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.ApiResult
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable
import java.util.HashMap

class FollowController : BaseController(null) {

    /**
     * 关注
     */
    fun follow(userId: Long, onResult: (success: Boolean) -> Unit) {
        val param = HashMap<String, Any>()
        param["cancel"] = false
        param["followUserId"] = userId
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getFollowUser(param)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<ApiResult<String>>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    // d is nullable, so only a non-null Disposable is stored.
                    d?.let { disposables.add(it) }
                }

                // Any emitted result counts as success; the ApiResult body is not inspected.
                override fun doNext(t: ApiResult<String>) {
                    onResult(true)
                }

                // After the base handling, the callback receives false and then the message is
                // toasted. FollowStateManager relies on this false to skip its success toast and
                // its listener updates.
                override fun doError(apiException: ApiException) {
                    super.doError(apiException)
                    onResult(false)
                    ToastUtil.showText(apiException.message)
                }
            });
    }

    /**
     * 取消关注
     */
    fun unfollow(userId: Long, onResult: (success: Boolean) -> Unit) {
        val param = HashMap<String, Any>()
        param["cancel"] = true;
        param["followUserId"] = userId
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .getFollowUser(param)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<ApiResult<String>>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }

                override fun doNext(t: ApiResult<String>) {
                    onResult(true)
                }

                override fun doError(apiException: ApiException) {
                    super.doError(apiException)
                    onResult(false)
                    ToastUtil.showText(apiException.message)
                }
            })
    }
}
