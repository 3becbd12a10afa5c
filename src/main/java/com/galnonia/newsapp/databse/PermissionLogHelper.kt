/*
 * Reads and writes permission log rows. hasPermissions blocks its caller until a query on the IO
 * dispatcher returns, and is true when any row matches. saveLogAsync queues the insert on RxJava's
 * IO scheduler and returns at once, so an immediate check may miss that row.
 */
package com.galnonia.newsapp.databse

import cn.bratetia.android.util.AppContext
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object PermissionLogHelper {
    fun hasPermissions(permissions: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            AppDatabaseManager.getInstance(AppContext.context)
                .database.permissionDao()
                .query(permissions).isNotEmpty()
        }
    }

    fun saveLogAsync(body: PermissionLogTable) {
        Schedulers.io().scheduleDirect {
            insertLog(body)
        }
    }

    private fun insertLog(body: PermissionLogTable) {
        AppDatabaseManager.getInstance(AppContext.context)
            .database.permissionDao().insert(body)
    }
}
