/*
 * Fetches the user's message red marks and profile info from PaperService and runs each request
 * through RxCacheHelper's thread transformer. Each subscription is registered in the inherited
 * disposables container from onPreExecute. Errors get ApiErrorSubscriber's default handling, and
 * the callbacks receive only non-null payloads.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine

import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.bean.MineUsersData
import com.galnonia.newsapp.bean.RedMark
import com.galnonia.newsapp.bean.RedMarkData
import com.galnonia.newsapp.bean.UserInfo
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable

class StMineController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    // 获取用户消息红点
    fun fetchRedMarks(onSuccess: (data: RedMarkData) -> Unit) {
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getMsgMark()
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(
                object : ApiErrorSubscriber<RedMark>() {
                    override fun onPreExecute(disposable: Disposable?) {
                        super.onPreExecute(disposable)
                        disposable?.let { disposables.add(it) }
                    }

                    override fun doNext(element: RedMark) {
                        // When the response has no data, onSuccess is never called, so the caller
                        // hears nothing.
                        element.data?.let { onSuccess(it) }
                    }

                })
    }

    // 获取用户信息
    fun fetchUserInfo(userSuccess: (UserInfo) -> Unit) {
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getUserInfo()
            .compose(RxCacheHelper.ioToMainTransformer())
            .map(SimpleMapping())
            .subscribe(
                object : ApiErrorSubscriber<MineUsersData>() {
                    override fun onPreExecute(disposable: Disposable?) {
                        super.onPreExecute(disposable)
                        disposable?.let { disposables.add(it) }
                    }

                    override fun doNext(element: MineUsersData) {
                        // A response without userInfo skips the callback.
                        element.userInfo?.let { userSuccess(it) }
                    }
                })
    }
}
