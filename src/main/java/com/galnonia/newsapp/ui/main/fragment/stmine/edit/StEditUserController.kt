/*
 * Uploads a picked photo as the user's picture. compressAndUploadPhoto resolves the file and
 * shrinks it when needed on an IO thread. startUpload then fetches the OSS upload settings once
 * and keeps them in ossBody. uploadPhoto sends the file to Alibaba Cloud OSS with a resumable
 * upload, and changePic reports the object key to the server. resultCallback gets true only after
 * the server accepts the new picture, and false when any step fails. The OSS client is built once,
 * so its endpoint comes from the first settings fetched, while its credential provider reads
 * ossBody on every token request; fetchUserInfo is a separate request for the current profile.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine.edit

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import app.measure.DimensionUtils
import cn.bratetia.android.util.FileUtils
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.IoUtils
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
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
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.bean.MineUsersData
import com.galnonia.newsapp.bean.UserInfo
import com.galnonia.newsapp.body.OssBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.mine.setting.feedback.OssController
import id.zelory.compressor.Compressor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.ui.runOnMainThread
import java.io.File
import java.text.DecimalFormat

class StEditUserController(lifecycle: Lifecycle?) : BaseController(lifecycle) {
    val tag = "UploadController"
    /**
     * Built by ensureOssClient on first use and reused for every later upload.
     */
    private var ossClient: OSSClient? = null
    /**
     * Latest upload task; uploadPhoto cancels it before starting a new one.
     */
    private var uploadTask: OSSAsyncTask<*>? = null

    /**
     * Upload settings and temporary credentials from OssController; fetched on the first upload
     * and kept for later ones.
     */
    private var ossBody: OssBody? = null
    /**
     * OssController is constructed only when startUpload first needs settings.
     */
    private val ossControllerLazy = lazy { OssController(lifecycle) }
    private val ossController: OssController get() = ossControllerLazy.value

    /**
     * 回调
     */
    var resultCallback : ((Boolean) -> Unit)? = null

    /**
     * Rounds the size ratio to two decimals before it becomes a compression quality.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("0.00")

    /**
     * Only the null check runs on the caller's thread: file resolution and compression run on
     * Schedulers.io(), and startUpload runs on the main thread. A null uri reports false at once,
     * and any error thrown while resolving or compressing also reports false.
     */
    fun compressAndUploadPhoto(uri: Uri?) {
        if (uri == null) {
            resultCallback?.invoke(false)
            return
        }
        Logger.info(tag,"compressAndUploadPhoto , uri:$uri")
        Observable.just(uri)
            .map { uri1: Uri ->
                val file = FileUtils.getFileFromUri(AppContext.get(), uri1)
                val filePath = file.path
                // 大于 4MB 时按比例压缩
                if (!TextUtils.isEmpty(filePath) && IoUtils.getFileSize(filePath) >= 4194304L) {
                    val fileSize = IoUtils.getFileSize(filePath)
                    val compressor  = Compressor(AppContext.get()).setQuality(
                        (DimensionUtils.parseFloat(
                            decimalFormat.format(
                                4194304f / fileSize
                                //压缩到预定大小 * 0.95
                            )
                        ) * 95).toInt())
                    return@map compressor.compressToFile(File(filePath))
                }
                // Files under 4 MB, or with an empty path, are uploaded without compression.
                file
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                startUpload(file)
            }, { thr: Throwable ->
                Logger.info(tag, "compress fail ${thr.message}")
                resultCallback?.invoke(false)
            })
    }

    /**
     * The object key is ossInfo.imgNamePre followed by the file name, in the bucket from ossBody,
     * so startUpload must have set ossBody first. Both callbacks switch to the main thread before
     * they call changePic or resultCallback.
     */
    private fun uploadPhoto(uploadFile: File) {
        Logger.info(tag,"uploadPhoto")
        val imgName = ossBody?.ossInfo?.imgNamePre + uploadFile.name
        val request = ResumableUploadRequest(bucket, imgName, uploadFile.path)
        // Parts already sent are kept, not deleted, when the task is cancelled.
        request.setDeleteUploadOnCancelling(false)
        // Only one upload runs at a time; starting another cancels the earlier task.
        uploadTask?.cancel()
        uploadTask = ensureOssClient()?.asyncResumableUpload(
                request,
                object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                    override fun onSuccess(
                        request: ResumableUploadRequest?,
                        result: ResumableUploadResult
                    ) {
                        Logger.info(tag,"upload success , url = $imgName")
                        runOnMainThread {
                            changePic(imgName)
                        }
                    }

                    override fun onFailure(
                        request: ResumableUploadRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // Request exception
                        runOnMainThread {
                            resultCallback?.invoke(false)
                        }
                        // The message comes from the client exception when it has one, otherwise
                        // from the service exception.
                        var info: String? =
                            clientException?.message
                        if (clientException == null || info == null) {
                            serviceException?.apply {
                                info = message
                            }
                        }

                        Logger.info(tag,"upload fail $info")
                        // 处理失败结果。如果是取消操作无需处理。
                        clientException?.let { exception ->
                            if (!uploadTask!!.isCanceled && exception.isCanceledException) {
                                return
                            }
                            info = exception.message
                        }
                        Logger.info("Oss", "upload fail " + (if (serviceException != null) serviceException.message else info))
                    }
                })
    }

    /**
     * 重新刷新照片
     */
    private fun changePic(pic: String) {
        // Sends the uploaded object key to the server as the pic parameter. The subscription is
        // added to disposables. Success gives true; an error gives false and shows the server
        // message for API errors, otherwise a generic string.
        Logger.info("changePic , pic:$pic")
        val paramsMap = HashMap<String, String>()
        paramsMap["pic"] = pic
        ApiClient.instance.getGsonService(PaperService::class.java)
            .changePic(paramsMap)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<BaseInfo?>() {
                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    resultCallback?.invoke(false)
                    throwable.message.apply {
                        ToastUtil.showToast(if (throwable.isApi) this else AppContext.get().getString(R.string.j4))
                    }
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let(disposables::add)
                }

                override fun doNext(t: BaseInfo?) {
                    resultCallback?.invoke(true)
                }
            })
    }

    /**
     * Requests the profile and calls userSuccess only when the response carries a user. Errors get
     * only ApiErrorSubscriber's default handling, and userSuccess is not called.
     */
    fun fetchUserInfo(userSuccess: (userInfo: UserInfo?) -> Unit) {
        ApiClient.instance.getGsonService(PaperService::class.java)
            .userInfo
            .compose(RxCacheHelper.ioToMainTransformer())
            .map(SimpleMapping<MineUsersData>())
            .subscribe(object : ApiErrorSubscriber<MineUsersData?>() {
                override fun doNext(element: MineUsersData?) {
                    element?.userInfo?.let { userSuccess(it) }
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let(disposables::add)
                }
            })
    }



    /**
     * oss相关
     */
    private fun startUpload(uploadFile: File?) {
        Logger.info(tag,"getOssInfo , file:$uploadFile" + "mOssInfoResp:" + ossBody)
        // A null file returns here without calling resultCallback.
        if (uploadFile == null) return
        // Settings are fetched only while ossBody is null; a fetch error reports false, and later
        // uploads reuse the cached settings.
        if (null == ossBody) {
            ossController.fetchOssInfo( onSuccess ={ ossResp: OssBody? ->
                ossBody = ossResp
                uploadPhoto(uploadFile)
            }, onError = { thr: Throwable? ->
                Logger.info("onError ,error:" + thr?.message)
                resultCallback?.invoke(false)
            })
        } else {
            uploadPhoto(uploadFile)
        }
    }


    /**
     * Builds the client on the first call only. The endpoint read here stays fixed even if ossBody
     * changes later, while getFederationToken reads ossBody each time the SDK asks for
     * credentials.
     */
    private fun ensureOssClient(): OSSClient? {
        if (null == ossClient) {
            val credentialProvider: OSSFederationCredentialProvider =
                object : OSSFederationCredentialProvider() {
                    override fun getFederationToken(): OSSFederationToken? {
                        // With no settings loaded there are no credentials to offer, so no token
                        // is given.
                        if (ossBody == null) {
                            return null
                        }
                        try {
                            ossBody?.run {
                                return OSSFederationToken(
                                    credentials?.accessKeyId,
                                    credentials?.accessKeySecret,
                                    credentials?.securityToken,
                                    credentials?.expiration
                                )
                            }
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                            return null
                        }
                        return null
                    }
                }
            val conf = ClientConfiguration()
            conf.connectionTimeout = 10 * 1000 // 连接超时
            conf.socketTimeout = 10 * 1000 // Socket超时
            conf.maxConcurrentRequest = 1 // 最大请求并发数
            conf.maxErrorRetry = 2 //其他错误最大重试次数
            ossClient = OSSClient(AppContext.get(), endPoint, credentialProvider, conf)
        }
        return ossClient
    }

    /**
     * Endpoint from the cached settings, or an empty string when ossBody, ossInfo or the endpoint
     * is null.
     */
    private val endPoint: String
        get() {
            try {
                ossBody?.run {
                    this.ossInfo?.run {
                        endPoint?.let { return it }
                    }
                }
            } catch (e: NullPointerException) {
                return ""
            }
            return ""
        }

    /**
     * Bucket name, with the same empty-string fallback as endPoint.
     */
    private val bucket: String
        get() {
            try {
                ossBody?.run {
                    this.ossInfo?.run {
                        bucket?.let { return it }
                    }
                }
            } catch (e: NullPointerException) {
                return ""
            }
            return ""
        }
}
