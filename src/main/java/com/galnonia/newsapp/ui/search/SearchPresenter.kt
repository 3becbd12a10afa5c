/*
 * Stores, clears and reads the search word history through the app database's history DAO. Each
 * method switches to the IO dispatcher inside the lifecycle scope's context, so callers suspend
 * while the database work runs off the main thread.
 */
package com.galnonia.newsapp.ui.search

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope

import com.galnonia.newsapp.databse.AppDatabaseManager
import com.galnonia.newsapp.databse.SearchLocalWordsBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchPresenter(
    private val context: Context, private val lifecycle: Lifecycle,
    private val lifecycleScope: LifecycleCoroutineScope
) {

    suspend fun insertSearchBody(searchLocalWordsBody: SearchLocalWordsBody) =
        withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
            // The new entry's uid is the uid of the row getLatest returns plus one, or 1 when it
            // returns null; for example, a latest uid of 7 gives 8. The uid is set on the passed
            // object itself before it is inserted.
            val last =
                AppDatabaseManager.getInstance(context).database.searchWordHistoryDao().getLatest()
            if (last != null) {
                searchLocalWordsBody.uid = last.uid + 1
            } else {
                searchLocalWordsBody.uid = 1
            }
            AppDatabaseManager.getInstance(context).database.searchWordHistoryDao().insert(searchLocalWordsBody)
        }

    suspend fun deleteAllHistoryWords() = withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
        AppDatabaseManager.getInstance(context).database.searchWordHistoryDao().deleteAll()
    }

    suspend fun loadSearchWordHistory() = withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
        AppDatabaseManager.getInstance(context).database.searchWordHistoryDao().getRecentWords()
    }

}
