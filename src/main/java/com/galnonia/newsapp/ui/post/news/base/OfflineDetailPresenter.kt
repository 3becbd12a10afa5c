/*
 * Serves an article saved on disk. The detail JSON is read from a cont_<contId>.txt file under
 * localPath, parsed with Gson, marked offline and given code "200", and its image and video URLs
 * are repointed at files under localPath. Without a network, comments are an empty local list
 * around that page; with one, the local detail is zipped with the first network comment page. Read
 * or parse failures give code "0" instead of an exception.
 */
package com.galnonia.newsapp.ui.post.news.base

import android.text.TextUtils
import app.cache.RxCacheHelper
import app.html.DetailHtml
import cn.bratetia.android.util.IoUtils
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.CommentList
import com.galnonia.newsapp.bean.CommentListData
import com.galnonia.newsapp.bean.ContDetailPage
import com.galnonia.newsapp.bean.VideoObject
import com.galnonia.newsapp.bean.reprot.ReportObject
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.post.news.base.NormDetailsCallbacks.NormCommentViewCallback
import com.galnonia.newsapp.util.FlagChecks
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File

class OfflineDetailPresenter(lc: NormCommentViewCallback?, contId: Long, reportObject: ReportObject?, private val localPath: String?) : BaseCommentPresenter(lc!!, contId, reportObject, 1) {

    override fun createContentObservable(): Observable<ContDetailPage> {
        return RxCacheHelper.createObservable {
            loadOfflinePage()
        }
    }

    /**
     * Any exception while parsing or rewriting, including a null localPath or content the parse
     * cannot use, yields a page with code "0" and the A4 string as desc.
     */
    private fun loadOfflinePage(): ContDetailPage {
        return try {
            val json = readCachedJson(contId.toString())
            val page = Gson().fromJson(json, ContDetailPage::class.java)
            page.data.isOffline = true
            page.code = "200"

            val contentObject = page.data.content
            // Copies interactionNum into commentNum so the offline page shows that value as its
            // comment count.
            contentObject.commentNum = contentObject.interactionNum

            rewriteLocalUrls(page, localPath!!)

            page
        } catch (e: Exception) {
            e.printStackTrace()
            ContDetailPage().apply {
                code = "0"
                desc = getString(R.string.A4)
            }
        }
    }

    /**
     * The network check picks the source: offline gives the saved page with no comments, and
     * online pairs the saved page with the first network comment page, sent with no referer.
     */
    override fun createLoadMoreObservable(): Observable<CommentList> {
        return if (!App.isNetConnected()) {
            RxCacheHelper.createObservable { loadOfflineComments() }
        } else {
            Observable.zip(createContentObservable(), ApiClient.get().getGsonService(PaperService::class.java)
                    .getCommentList(contId, null)
                    .compose(RxCacheHelper.ioToMainTransformer())
            ) { contentResult, commentResult ->
                combineOfflineResult(contentResult, commentResult)
            }
        }
    }

    private fun loadOfflineComments(): CommentList {
        val list = CommentList()
        list.code = "200"
        val data = CommentListData()
        data.commentList = ArrayList()
        list.data = data
        // The list, its code "200" and its empty commentList are built before the try, so a
        // failure returns the same list with only code and desc changed.
        return try {
            val json = readCachedJson(contId.toString())
            val page = Gson().fromJson(json, ContDetailPage::class.java)
            page.data.isOffline = true
            list.contDetailPage = page
            page.code = "200"

            rewriteLocalUrls(page, localPath!!)

            list
        } catch (e: Exception) {
            e.printStackTrace()
            list.code = "0"
            list.desc = getString(R.string.A4)
            list
        }
    }

    /**
     * Subscribes to createLoadMoreObservable, records the next-page key and passes the list to
     * setupAdapter; switchState gets the view's own state codes, 5 for errors whose isApi is true
     * and 2 for the rest.
     */
    override fun loadFirstPage() {
        createLoadMoreObservable()
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(object : ApiErrorSubscriber<CommentList>() {
                    override fun onPreExecute(cd: Disposable?) {
                        super.onPreExecute(cd)
                        cd?.let { mCompositeDisposable.add(it) }
                        viewCall { view -> view.switchState(1) }
                    }

                    override fun doNext(next: CommentList?) {
                        cacheKey = updateCacheKey(next, false)
                        viewCall { view ->
                            view.setupAdapter(next)
                            view.switchState(4)
                        }
                    }

                    override fun doError(throwable: ApiException) {
                        super.doError(throwable)
                        viewCall { view -> view.switchState(if (throwable.isApi) 5 else 2, throwable) }
                    }
                })
    }

    private fun rewriteLocalUrls(page: ContDetailPage, localPath: String) {
        val contentObject = page.data.content

        // Swaps the placeholder in the saved HTML for localPath before DetailHtml.applyContentHtml
        // receives the page.
        contentObject.html = contentObject.html.replace("[IMG-SRC-PREFIX]", localPath, false)
        DetailHtml.applyContentHtml(page)

        val images = contentObject.images
        if (!images.isNullOrEmpty()) {
            for (imageObject in images) {
                val url = imageObject.url
                imageObject.url = toLocalPath(localPath, url)
            }
        }

        // This list holds the content video, if there is one, so the loop runs at most once.
        val vp = ArrayList<VideoObject>()
        contentObject.video?.let { vp.add(it) }
        if (vp.isNotEmpty()) {
            for (p in vp) {
                // The video's poster pic, when it is non-empty, and its image object URL are both
                // redirected to local files.
                val imageObject = p.imageObj
                if (!TextUtils.isEmpty(p.pic)) {
                    val url = p.pic
                    p.pic = toLocalPath(localPath, url)
                }

                if (imageObject != null) {
                    val url = imageObject.url
                    imageObject.url = toLocalPath(localPath, url)
                }
            }
        }
    }

    /**
     * Joins by plain concatenation, so localPath must end with a separator: "/sdcard/off/" and
     * "img/a.jpg" give "/sdcard/off/img/a.jpg".
     */
    private fun toLocalPath(localPath: String, url: String): String {
        val file = File(localPath + url)
        return file.absolutePath
    }

    /**
     * Reads localPath + "cont_" + contId + ".txt", so contId 42 reads cont_42.txt; a read error is
     * logged and caught here rather than thrown.
     */
    private fun readCachedJson(contId: String): String {
        return try {
            var json = IoUtils.readFile("$localPath" + "cont_" + contId + ".txt")!!
            // Turns each doubly escaped newline sequence in the raw text into a singly escaped one
            // before Gson parses it.
            json = json.replace("\\\\\\\\n".toRegex(), "\\\\n")
            json
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    companion object {

        /**
         * Same check as the base combineResult: a rejected detail code becomes an ApiException,
         * and otherwise the local detail is attached to the network comment list.
         */
        @Throws(ApiException::class)
        private fun combineOfflineResult(contentResult: ContDetailPage, commentResult: CommentList): CommentList {
            return if (!FlagChecks.isSuccessCode(contentResult)) {
                throw ApiException(contentResult.code.toInt(), contentResult.desc)
            } else {
                commentResult.contDetailPage = contentResult
                commentResult
            }
        }
    }
}
