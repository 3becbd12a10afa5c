/*
 * Loads image-atlas details for a content id and saves one image to the pictures directory. Every
 * Disposable is added to the inherited disposables container. The detail call runs through
 * SimpleMapping and the io-to-main transformer into DetailSubscriber. That subscriber reports
 * progress through switchState: 1 on subscribe, 3 for a null body, 5 for API errors and 2 for
 * other errors. Saving hands the outcome to the caller through SaveCallback as a single boolean.
 */
package com.galnonia.newsapp.ui.post.atlas

import androidx.lifecycle.Lifecycle
import callback.DownloadListener
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import app.image.ImageLoader
import io.reactivex.disposables.Disposable
import app.cache.RxCacheHelper
import app.cache.StoragePaths

class ImageAtlasController(lifecycle: Lifecycle?) : BaseController(lifecycle) {
    fun loadImageDetails(
        contId: Long,
        showContent: (NewsDetailBody) -> Unit,
        switchState: (Int, Exception?) -> Unit
    ) {
        // The request carries one parameter, contId.
        val map = hashMapOf<String, Any>("contId" to contId)
        ApiClient
            .getInstance()
            .getGsonService(PaperService::class.java)
            .getImagesDetails(map)
            .map(SimpleMapping())
            .compose<NewsDetailBody>(RxCacheHelper.ioToMainTransformer())
            .subscribe(
                DetailSubscriber(
                    switchState,
                    this,
                    showContent
                )
            )
    }

    /**
     * url must be non-null, since the !! below throws before any download starts.
     */
    fun saveImage(url: String?, saveResult: (Boolean) -> Unit) {
        val disposable = ImageLoader.getInstance().downloadToFile(
            StoragePaths.picturesDir(),
            url!!,
            SaveCallback(saveResult)
        )
        disposables.add(disposable)
    }

    /**
     * A nested, non-inner class, so it gets the controller as an explicit reference for
     * registering its Disposable.
     */
    private class DetailSubscriber(
        private val switchState: (Int, Exception?) -> Unit,
        private val controller: ImageAtlasController,
        private val showContent: (NewsDetailBody) -> Unit
    ) :
        ApiErrorSubscriber<NewsDetailBody?>() {
        override fun doNext(body: NewsDetailBody?) {
            if (body != null) {
                showContent.invoke(body)
            } else {
                switchState(3, null)
            }
        }

        override fun doError(throwable: ApiException) {
            // The base error handling runs before the state code is reported.
            super.doError(throwable)
            switchState(
                if (throwable.isApi) 5 else 2,
                throwable
            )
        }

        override fun onPreExecute(d: Disposable?) {
            super.onPreExecute(d)
            // A null Disposable is skipped, and the loading state is still reported.
            d?.let { controller.disposables.add(it) }
            switchState(
                1,
                null
            )
        }
    }

    private class SaveCallback(private val saveResult: (Boolean) -> Unit) :
        DownloadListener {
        /**
         * Only onComplete reaches saveResult, so a cancelled download never calls back.
         */
        override fun onStart() {}
        override fun onComplete(success: Boolean) {
            saveResult.invoke(success)
        }

        override fun onCancel() {
        }
    }
}
