/*
 * Sends favorite and unfavorite requests for a content id and passes the server's BaseInfo reply
 * to a callback supplied by the caller. Each method builds a request map with a cancel flag and
 * the content id. It then calls PaperService.addFavorite through ApiClient's Gson service, applies
 * RxCacheHelper's ioToMain transformer, and subscribes with an ApiErrorSubscriber. Each
 * subscription's Disposable goes into the disposables collection inherited from BaseController.
 * Only the add path rewrites the response code before the callback runs.
 */
package com.galnonia.newsapp.ui.main.common

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable

/**
 * @description 收藏与取消收藏
 */
class CommonController(lifecycle: Lifecycle?) : BaseController(lifecycle) {
    fun addFavorite(contId:Long,refreshFavorite:(info: BaseInfo)->Unit){
        val map: HashMap<String, Any> = HashMap(2)
        map["cancel"] = false
        map["contId"] = contId
        // Adding and removing use the same service call, and only the cancel flag tells them
        // apart.
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .addFavorite(map)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<BaseInfo>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    if (d != null) {
                        // The subscription is kept in the same collection as the controller's
                        // other subscriptions.
                        this@CommonController.disposables.add(d)
                    }
                }

                override fun doNext(t: BaseInfo) {
                    // 返回码 10000 转为 200
                    if (t.getCode() == "10000") {
                        // Only the exact string "10000" is rewritten, so a code such as "10001"
                        // reaches refreshFavorite unchanged.
                        t.setCode("200")
                    }
                    refreshFavorite(t)
                }
            })
    }

    /**
     * 取消收藏
     *
     * @param contId 内容Id
     */
    @SuppressLint("CheckResult")
    fun removeFavorite(contId: Long, refreshFavorite:(info:BaseInfo)->Unit) {
        val map: HashMap<String, Any> = HashMap(2)
        // Setting cancel to true asks that same endpoint to remove the favorite for contId.
        map["cancel"] = true
        map["contId"] = contId
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .addFavorite(map)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<BaseInfo>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    if (d != null) {
                        this@CommonController.disposables.add(d)
                    }
                }

                override fun doNext(t: BaseInfo) {
                    // The code reaches the callback as returned, without the 10000 to 200 mapping
                    // done in addFavorite.
                    refreshFavorite(t)
                }
            })
    }
}
