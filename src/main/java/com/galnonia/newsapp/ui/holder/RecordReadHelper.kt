/*
 * Reads and writes the read-article table on the IO dispatcher, so callers suspend instead of
 * blocking the main thread. Both calls get the database through the app-wide manager and context.
 */
package com.galnonia.newsapp.ui.holder

import androidx.lifecycle.LifecycleCoroutineScope
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.databse.AppDatabaseManager
import com.galnonia.newsapp.databse.ReadArticleBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RecordReadHelper {

    /**
     * 判断文章是否已读
     */
    suspend inline fun hasReadArticle(scope: LifecycleCoroutineScope, contId: String): Boolean =
        withContext(Dispatchers.IO) {
            // An article counts as read exactly when a row with that content id exists.
            AppDatabaseManager.getInstance(AppContext.getContext()).database.readArticleDao()
                .getByContId(contId) != null
        }


    /**
     * 将文章标识为已读
     */
    suspend inline fun recordReadArticle(scope: LifecycleCoroutineScope, contId: String): Boolean =
        withContext(Dispatchers.IO) {
            // New id is the latest row's id plus one, or 1 on an empty table; e.g. latest id 41
            // gives 42.
            AppDatabaseManager.getInstance(AppContext.getContext()).database
                .readArticleDao().getLatest().let { it?.id ?: 0L }
                .let { ReadArticleBody(it + 1L, contId) }
                .let { AppDatabaseManager.getInstance(AppContext.getContext()).database.readArticleDao().insert(it) }
            // Returned after the insert finishes; a failing insert throws instead of returning
            // false.
            true
        }
}
