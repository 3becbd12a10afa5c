/*
 * Logs in with a mobile number and password. login() fills the shared params map and sends it
 * through the loginRequest call of PaperService. checkLogin turns a response that is not a success
 * into a thrown ApiException, so the subscriber gets it as an error. The subscriber shows the
 * loading dialog on subscribe and hides it on completion or error. It passes the Login to the view
 * on success and the exception to it on failure.
 */
package com.galnonia.newsapp.ui.mine.registerNew.accountPasswordLogin

import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.base.BasePresenter
import com.galnonia.newsapp.bean.Login
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import mvp.ViewCaller
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AccountPasswordLoginPresenter(view: AccountPasswordLoginContract.View2?) :
    BasePresenter<AccountPasswordLoginContract.View2>(view), AccountPasswordLoginContract.Presenter {

    /**
     * The same map is reused by every login() call, which overwrites the "mobile" and "pwd" keys
     * each time.
     */
    var params: MutableMap<String, String> = HashMap()

    private fun checkLogin(login: Login): Login {
        return if (login.isSuccess()) {
            login
        } else {
            // A code that is not a decimal integer makes parseInt throw NumberFormatException here
            // instead.
            val ex = ApiException(Integer.parseInt(login.getCode()), login.getDesc())
            ex.isApi = true
            throw ex
        }
    }

    fun login(identity: String?, password: String?, yzm: String?) {
        // A null identity or password is sent as an empty string.
        params["mobile"] = identity ?: ""
        params["pwd"] = password ?: ""

        // The request and checkLogin run on the io scheduler, and the callbacks below run on the
        // main thread.
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .loginRequest(params)
            .subscribeOn(Schedulers.io())
            .map { this.checkLogin(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<Login>() {
                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    viewCall(ViewCaller { view -> view?.showError(throwable) })
                    // RxJava never follows an error with onComplete, so the dialog has to be
                    // hidden here too.
                    viewCall(ViewCaller { view -> view?.hideLoadingDialog() })
                }

                override fun doNext(login: Login) {
                    viewCall(ViewCaller { view -> view?.onLoginSuccess(login) })
                }

                override fun onComplete() {
                    super.onComplete()
                    viewCall(ViewCaller { view -> view?.hideLoadingDialog() })
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    if (disposable != null) {
                        // The request joins mCompositeDisposable so it is disposed together with
                        // the presenter's other subscriptions.
                        mCompositeDisposable.add(disposable)
                    }
                    viewCall(ViewCaller { view -> view?.showLoadingDialog() })
                }
            })
    }
}
