/*
 * Loads the signed-in user's profile through PaperService.getMineUsers, clears the app cache, and
 * runs delayed tasks by key, handing results back through caller callbacks. Each profile request
 * reads queryParams when it is built and passes through RxCacheHelper's file-cache, thread and
 * error transformers. A response whose code equals API_CODE_USER is thrown as an ApiException, so
 * it reaches the error path instead of the success callback. Subscriptions and scheduled tasks go
 * into the inherited disposables container, and tasks are also tracked by key in disposableMap so
 * that one task can be cancelled alone.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine

import androidx.lifecycle.Lifecycle
import app.cache.CacheManager
import app.cache.RxCacheHelper
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.bean.MineUsers
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class MinePresenter(lifecycle: Lifecycle?) : BaseController(lifecycle) {
    /**
     * Maps each task key to its pending Disposable. It holds at most one entry per key, because
     * scheduleTask cancels the old entry before it stores the new one.
     */
    private val disposableMap: HashMap<String, Disposable> by lazy { HashMap() }
    /**
     * Sent with every getMineUsers request, so a change made here applies to the next fetch.
     */
    var queryParams: MutableMap<String, String> = HashMap()

    /**
     * Caches the response in the users file, then applies the thread and error transformers. The
     * code check is left to each caller's map step.
     */
    private fun getMineUsersObservable(): Observable<MineUsers> =
        ApiClient.getInstance().getGsonService(PaperService::class.java).getMineUsers(queryParams).compose(
            RxCacheHelper.fileCacheTransformer(CacheManager.getMineUsersFile(), true))
            .compose(RxCacheHelper.ioToMainTransformer())
            .compose(RxCacheHelper.onErrorEmptyTransformer())

    private fun checkUserCode(users: MineUsers): MineUsers {
        users.let {
            // toInt works because the only code that triggers the throw is the numeric constant.
            // Any other code passes through unchanged.
            if (it.code == API_CODE_USER) throw ApiException(it.code.toInt(), it.desc).apply { isApi = true }
        }
        return users
    }

    private fun checkUserInfoCode(users: MineUsers): MineUsers {
        users.let {
            if (it.code == API_CODE_USER) throw ApiException(it.code.toInt(), it.desc).apply { isApi = true }
        }
        return users
    }

    private fun checkMineUsersCode(users: MineUsers): MineUsers {
        if (users.code == API_CODE_USER) {
            throw ApiException(users.code.toInt(), users.desc).apply { isApi = true }
        } else
            return users
    }

    // 重新获取数据
    fun fetchUsers(userSuccess: (MineUsers) -> Unit, onFinish: () -> Unit) {
        // onFinish is called only from doError, so after a successful load only userSuccess runs.
        getMineUsersObservable()
            .compose(RxCacheHelper.ioToMainTransformer())
            .map(::checkUserCode)
            .subscribe(object : ApiErrorSubscriber<MineUsers>() {
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    // Registering the disposable here ties the request to the controller's shared
                    // container.
                    disposable?.let { disposables.add(it) }
                }

                override fun doNext(t: MineUsers) {
                    userSuccess(t)
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    // The base handling runs first, and then the caller is told that loading
                    // ended.
                    onFinish()
                }
            })
    }

    // 重新获取数据
    fun fetchUsersWithoutFinish(userSuccess: (MineUsers) -> Unit) {
        // Same request as fetchUsers, but errors get only ApiErrorSubscriber's default handling
        // and no callback.
        getMineUsersObservable()
            .compose(RxCacheHelper.ioToMainTransformer())
            .map(::checkMineUsersCode)
            .subscribe(object : ApiErrorSubscriber<MineUsers>() {
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }

                override fun doNext(t: MineUsers) {
                    userSuccess(t)
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                }
            })
    }

    // 按 key 延时执行任务，同一 key 的旧任务先取消
    fun scheduleTask(key: String, time: Long, runnable: Runnable?) {
        // Replaces the task instead of stacking it: calling scheduleTask("a", 500, r) twice leaves
        // only the second task in the map.
        cancelTask(key)
        val disposable = RxCacheHelper.postMillis(time, runnable)
        disposableMap[key] = disposable
        // The task is also added to the shared container, so it is cleared along with the other
        // subscriptions.
        disposables.add(disposable)
    }

    fun cancelTask(key: String?) {
        // A null or unknown key removes nothing, and the call does nothing.
        disposableMap.remove(key)?.let {
            disposables.remove(it)
        }
    }

    // 清除缓存
    fun clearCache(clearCacheSuccess: () -> Unit) {
        // The cache is cleared on the io scheduler, and the result is delivered on the main
        // thread.
        Single.create<String> { emitter ->
            clearCacheData(emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(t: String) {
                    // This clears the whole shared container, which also holds the fetch
                    // subscriptions and scheduled tasks, not only this one.
                    disposables.clear()
                    clearCacheSuccess()
                }

                override fun onError(e: Throwable) {
                    disposables.clear()
                    ToastUtil.show(e.message)
                }
            })
    }

    /**
     * The String payload is never read; only success or failure matters. While the emitter is
     * live, a failure is rethrown with the same message, which Single.create routes to onError.
     */
    private fun clearCacheData(emitter: SingleEmitter<String>) {
        try {
            CacheManager.clearAppCache()
        } catch (throwable: Exception) {
            if (!emitter.isDisposed) {
                throw Exception(throwable.message)
            }
            emitter.onSuccess("")
        }
        emitter.onSuccess("")
    }

    // 获取登录用户信息
    fun loadMineUsers(userSuccess: (MineUsers) -> Unit) {

        // Unlike getMineUsersObservable, the code check runs before the file cache. After that,
        // errors go to onErrorEmptyTransformer instead of an error callback.
        ApiClient.getInstance().getGsonService(PaperService::class.java).getMineUsers(queryParams).map(::checkUserInfoCode)

            .compose(RxCacheHelper.fileCacheTransformer(CacheManager.getMineUsersFile(), true))
            .compose(RxCacheHelper.ioToMainTransformer())
            .compose(RxCacheHelper.onErrorEmptyTransformer())
            .subscribe {
                notifyUserSuccess(userSuccess, it)
            }.let(disposables::add)
    }

    private fun notifyUserSuccess(userSuccess: (MineUsers) -> Unit, users: MineUsers?) {
        // A null result is dropped without calling userSuccess.
        users?.let(userSuccess)
    }

    companion object {
        private const val API_CODE_USER = "10304"
    }
}
