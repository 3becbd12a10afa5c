/*
 * Subscriber for the first comments page that turns the request lifecycle into the numeric state
 * codes passed to switchState. It also stores the returned pageInfo on the owning
 * CommentController.
 */
package com.galnonia.newsapp.ui.mine.comment

import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.body.PersonalBody
import com.galnonia.newsapp.network.ApiErrorSubscriber
import io.reactivex.disposables.Disposable

class CommentRefreshCallback internal constructor(
    private val switchState: (Int, Exception?) -> Unit,
    private val controller: CommentController,
    private val success: (PersonalBody) -> Unit
) : ApiErrorSubscriber<PersonalBody>() {

    // state codes: 1 loading, 2 request error, 3 empty list, 4 content, 5 api error
    override fun onPreExecute(disposable: Disposable?) {
        super.onPreExecute(disposable)
        disposable?.let { controller.disposables.add(it) }
        switchState.invoke(1, null)
    }

    override fun doError(throwable: ApiException) {
        super.doError(throwable)
        // ApiException.isApi selects the api-error state 5; other failures map to 2.
        val state =
            if (throwable.isApi) 5 else 2
        switchState.invoke(state, throwable)
    }

    override fun doNext(personalBody: PersonalBody) {
        // Set before success runs, so that callback and later loadComments calls see the new page.
        // A missing list counts as size 0, which gives state 3.
        controller.pageInfo = personalBody.pageInfo
        success.invoke(personalBody)
        val size = personalBody.pageInfo?.list?.size ?: 0
        if (size == 0) {
            switchState.invoke(3, null)
        } else {
            switchState.invoke(4, null)
        }
    }

}
