/*
 * Drives the user-info screen by loading the user's profile, submitting profile edits and
 * replacing the avatar. An avatar change runs as a fixed chain. uploadAvatar compresses the picked
 * image off the main thread, and prepareUpload fetches OSS info through OssController when none is
 * cached. uploadPhoto then sends the file to OSS as a resumable upload, and requestChangePic
 * reports the uploaded object key to the server. Network subscriptions go into
 * mCompositeDisposable, and results reach the view only through viewCall. ossBody, ossClient and
 * uploadTask hold state that is reused across uploads.
 */
package com.galnonia.newsapp.ui.mine.userinfo

import android.net.Uri
import android.text.TextUtils
import app.cache.CacheManager
import app.cache.RxCacheHelper
import app.measure.DimensionUtils
import cn.bratetia.android.util.FileUtils
import app.ui.runOnMainThread
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.IoUtils
import cn.bratetia.http.exception.ApiException
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BasePresenter
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.bean.MineUsers
import com.galnonia.newsapp.body.OssBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.mine.setting.feedback.OssController
import com.galnonia.newsapp.ui.mine.userinfo.UserInfoContract.UserInfoView
import id.zelory.compressor.Compressor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.DecimalFormat
import java.util.HashMap

/** ================================================
 *
 *  User info presenter
 *
 * ================================================*/
class UserInfoPresenter ( view: UserInfoView?) : BasePresenter<UserInfoView?>(view),
    UserInfoContract.UserInfoPresenter {

    /**
     * The current OSS upload; uploadPhoto cancels it before starting another, so only the latest
     * avatar upload continues.
     */
    private var uploadTask: OSSAsyncTask<*>? = null
    /**
     * Remembered so a repeated profile fetch disposes the earlier one first.
     */
    private var usersDisposable: Disposable? = null
    /**
     * Built once by getOssClient and reused; its endpoint is fixed at creation.
     */
    private var ossClient: OSSClient? = null
    /**
     * Cached OSS info; once set, later uploads skip the fetch and reuse these settings and
     * credentials.
     */
    private var ossBody: OssBody? = null
    /**
     * Sent as the query map of the profile request; it stays empty in this class.
     */
    private var userParams: Map<String, String> = HashMap()
    /**
     * Rounds the compression ratio to two decimals in compressImage.
     */
    private val decimalFormat = DecimalFormat("0.00")
    private val logTag = "UserInfoPresenter"

    /**
     * The controller is created on first avatar upload, without a lifecycle.
     */
    private val controllerLazy: kotlin.Lazy<OssController> = kotlin.lazy {
        OssController()
    }
    private val ossController: OssController
        get() = controllerLazy.value

    override fun doSubscribe() {
        fetchMineUsers()
    }

    /**
     * Disposing the previous subscription keeps two profile loads from both delivering to the
     * view.
     */
    private fun fetchMineUsers() {
        if (usersDisposable != null) {
            usersDisposable?.dispose()
        }

        // The code check runs before the file cache transformer, so a response rejected by
        // checkMineUsersCode fails the stream at that step.
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .getMineUsers(userParams)
            .map(Function { users: MineUsers -> checkMineUsersCode(users) })
            .compose(
                RxCacheHelper.fileCacheTransformer(
                    CacheManager.userInfoFile(), true
                )
            )
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<MineUsers?>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    if (d != null) {
                        mCompositeDisposable.add(d)
                        usersDisposable = d
                    }
                }

                override fun doNext(mineUsers: MineUsers?) {
                    // The profile is handed to the view, which may be absent.
                    viewCall { view: UserInfoView? -> view?.onUserInfoLoaded(mineUsers) }
                }
            })
    }

    @Throws(ApiException::class)
    private fun checkMineUsersCode(users: MineUsers): MineUsers {
        // A response whose code equals "10304" becomes an ApiException flagged isApi, so it is
        // handled as a server error instead of a normal result.
        if (users.code == "10304") {
            throw ApiException(Integer.parseInt(users.code), users.desc).apply { isApi = true }
        }
        return users
    }


    /**
     * Submit edit
     */
    override fun submitEdit(params: Map<String, String>) {
        // The map step comes after the thread transformer, so throwIfFailed runs where the
        // transformer delivers results.
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .userEdit(params)
            .compose(RxCacheHelper.ioToMainTransformer())
            .map { users -> throwIfFailed(users) }
            .subscribe(object : ApiErrorSubscriber<MineUsers?>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    if (d != null) {
                        mCompositeDisposable.add(d)
                    }
                    // Showing the dialog at subscribe time pairs with hiding it in onPostExecute
                    // and doError.
                    viewCall { view: UserInfoView? -> view?.showLoadingDialog() }
                }

                override fun onPostExecute() {
                    super.onPostExecute()
                    viewCall { view: UserInfoView? -> view?.hideLoadingDialog() }
                }

                override fun doNext(mineUsers: MineUsers?) {
                    viewCall { view: UserInfoView? -> view?.onEditSuccess() }
                }

                override fun doError(e: ApiException) {
                    super.doError(e)
                    viewCall { view: UserInfoView? -> view?.hideLoadingDialog() }
                    // API errors show the server's message; all others show the generic string
                    // R.string.j4.
                    viewCall {
                        input: UserInfoView? ->
                        input?.showPromptMsg(
                            if (e.isApi) e.message else getString(
                                R.string.j4
                            )
                        ) }
                }
            })
    }

    /**
     * Throws an ApiException when the response is not successful.
     */
    @Throws(ApiException::class)
    private fun throwIfFailed(mineUsers: MineUsers): MineUsers {
        // For example, a response with isSuccess false and code "20001" throws ApiException(20001,
        // desc). A non-numeric code makes parseInt throw NumberFormatException instead.
        if (mineUsers.isSuccess) {
            return mineUsers
        }
        throw ApiException(Integer.parseInt(mineUsers.code), mineUsers.desc).apply { isApi = true }
    }

    /**
     * Returns the bucket from the cached OSS info, or an empty string when ossBody or its ossInfo
     * is null.
     */
    private fun getBucket(): String {
        return try {
            ossBody?.let { body->
                body.ossInfo?.let { ossInfo->
                    ossInfo.bucket
                }
            }?: ""
        } catch (e: NullPointerException) {
            ""
        }
    }

    /**
     * Same lookup as getBucket but for the endpoint; getOssClient reads it only once, when
     * building the client.
     */
    private fun getEndPoint(): String {
        return try {
            ossBody?.let { body->
                body.ossInfo?.let { ossInfo->
                    ossInfo.endPoint
                }
            }?: ""
        } catch (e: NullPointerException) {
            ""
        }
    }

    private fun getOssClient(): OSSClient? {
        if (ossClient == null) {
            // The provider reads ossBody each time a token is requested, so credentials come from
            // the latest cached OSS info. It returns null when nothing is cached.
            val sessionFederation: OSSFederationCredentialProvider = object : OSSFederationCredentialProvider() {
                override fun getFederationToken(): OSSFederationToken? {
                    return if (ossBody != null) {
                        try {
                            OSSFederationToken(ossBody?.credentials?.accessKeyId, ossBody?.credentials?.accessKeySecret,
                                ossBody?.credentials?.securityToken, ossBody?.credentials?.expiration
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                }
            }
            val conf = ClientConfiguration()
            conf.connectionTimeout = 10 * 1000 // connection timeout
            conf.socketTimeout = 10 * 1000 // socket timeout
            conf.maxConcurrentRequest = 1 // concurrent request number
            conf.maxErrorRetry = 2 // retry count

            // The client uses the application context and whatever endpoint is cached at this
            // moment.
            ossClient = OSSClient(AppContext.getContext(), getEndPoint(), sessionFederation, conf)
        }
        return ossClient!!
    }

    override fun uploadAvatar(uri: Uri) {
        Logger.log(logTag, "compressAndUploadPhoto , uri:$uri")
        // Compression runs on the io scheduler and onCompressed on the main thread. A compression
        // failure is only logged, so no upload follows.
        Observable.just(uri)
            .map { _uri : Uri -> compressImage(_uri) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file: File ->  onCompressed(file)},
                { e: Throwable -> Logger.log(logTag, "compress fail , e:${e.message}") })
    }

    private fun compressImage(uri: Uri): File {
        val originalFile = FileUtils.getFileFromUri(AppContext.getContext(), uri)
        val path = originalFile.path
        if (!TextUtils.isEmpty(path)) {
            val fileSize = IoUtils.getFileSize(path)
            // Files of 4 MiB or more are recompressed. For an 8 MiB file, ratio = 4194304 /
            // 8388608 = 0.5, formatted as "0.50", times 95 gives quality 47. Smaller files, or an
            // empty path, return the original file.
            if (fileSize >= 4 * 1024 * 1024) {
                val ratio = 4 * 1024 * 1024 / fileSize.toFloat()
                val compressor = Compressor(AppContext.getContext())
                compressor.setQuality(
                    (DimensionUtils.parseFloat(decimalFormat.format(ratio.toDouble())) * 95).toInt()
                )
                return compressor.compressToFile(File(path))
            }
        }
        return originalFile
    }

    private fun onCompressed(file: File) {
        prepareUpload(file)
    }

    /**
     * Get oss information.
     */
    private fun prepareUpload(file: File?) {
        Logger.log(logTag, "getOssInfo , file:$file" + "mOssInfoResp:" + ossBody)
        // A null file does nothing. Without cached OSS info, the upload waits for fetchOssInfo; if
        // that fetch fails, the error is only logged and the upload never starts.
        if (file != null) {
            if (ossBody == null) {
                ossController.fetchOssInfo(
                    onSuccess = {
                        ossBody = it
                        uploadPhoto(file)
                    },
                    onError = { error -> Logger.logMessage("onError ,error:${error?.message}") }
                )

            } else {
                uploadPhoto(file)
            }
        }

    }

    /**
     * Upload photo to oss
     */
    private fun uploadPhoto(file: File) {
        Logger.log(logTag, "uploadPhoto")
        // The object key is the prefix from ossInfo followed by the file name. The same string is
        // later sent to the server as the new picture.
        val url = "${ossBody?.ossInfo?.imgNamePre}${file.name}"
        val resumableUploadRequest =
            ResumableUploadRequest(getBucket(), url, file.path)
        // Per the OSS SDK, this keeps already uploaded parts on the server when the upload is
        // cancelled.
        resumableUploadRequest.setDeleteUploadOnCancelling(false)
        if (uploadTask != null) uploadTask!!.cancel()
        uploadTask =
            getOssClient()?.asyncResumableUpload(resumableUploadRequest, object :
                OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onFailure(
                    request: ResumableUploadRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    Logger.log(logTag, "upload fail null")
                    // It returns without logging only when the client reports a cancellation while
                    // the current task is not marked cancelled.
                    if (!uploadTask!!.isCanceled && clientException?.isCanceledException == true) {
                        return
                    }

                    // Exception msg
                    clientException?.message
                    Logger.log(
                        "Oss",
                        "upload fail " + serviceException?.message
                    )
                }

                override fun onSuccess(
                    request: ResumableUploadRequest?,
                    result: ResumableUploadResult
                ) {
                    Logger.log(logTag, "upload success , url = $url")
                        // The OSS callback is not on the main thread, so the server call is posted
                        // to the main thread.
                        runOnMainThread {
                            requestChangePic(url)
                        }
                }

            })
    }


    private fun requestChangePic(pic: String) {
        Logger.logMessage("changePic , pic:$pic")
        val params: MutableMap<String, String> = HashMap()
        // The server receives the OSS object key under "pic".
        params["pic"] = pic
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .changePic(params)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<BaseInfo?>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    if (d != null) {
                        mCompositeDisposable.add(d)
                    }
                    // The loading dialog gets a cancel action that disposes this request.
                    viewCall { view: UserInfoView? -> view?.showLoadingDialog { if (d != null) d.dispose() } }
                }

                override fun onPostExecute() {
                    super.onPostExecute()
                    viewCall { view: UserInfoView? -> view?.hideLoadingDialog() }
                }

                // A successful picture change reports the same callback as a profile edit.
                override fun doNext(baseInfo: BaseInfo?) {
                    viewCall { view: UserInfoView? -> view?.onEditSuccess() }
                }

                override fun doError(e: ApiException) {
                    super.doError(e)
                    // As in submitEdit, API errors show the server message, and others show
                    // R.string.j4.
                    viewCall { view : UserInfoView?->
                        view?.showPromptMsg(
                            if (e.isApi) e.message else getString(
                                R.string.j4
                            ))

                    }
                }
            })
    }


}
