/*
 * Builds the app's Room database once per process and shares it. getInstance uses double-checked
 * locking on a volatile field, so callers on different threads all get one manager. In preview
 * channel builds, every SQL statement and its bound arguments are logged. Version changes with no
 * registered path wipe the data.
 */
package com.galnonia.newsapp.databse

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.measure.ChannelHelper
import cn.bratetia.android.logger.Logger
import java.util.concurrent.Executors

class AppDatabaseManager private constructor(context: Context) {
    val database: AppDatabase

    companion object {
        @Volatile
        private var instance: AppDatabaseManager? = null
        fun getInstance(context: Context): AppDatabaseManager {
            // The first check skips the lock once the instance exists. The second check inside
            // synchronized stops two racing threads from each building a database.
            return instance ?: synchronized(this) {
                instance ?: AppDatabaseManager(context).also { instance = it }
            }
        }

        private fun logQuery(sqlQuery: String, bindArgs: List<Any?>) {
            Logger.log("SQL Query: $sqlQuery SQL Args: $bindArgs")
        }
    }

    init {
        val builder: RoomDatabase.Builder<AppDatabase> = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "newsapp_database_android"
        )

        if (ChannelHelper.isPreview()) {
            // The callback gets its own single-thread executor, so logging runs away from the
            // querying thread.
            builder.setQueryCallback(::logQuery, Executors.newSingleThreadExecutor())
        }

        // Recreate the database when no migration covers a version change
        builder.fallbackToDestructiveMigration()
        // Room prefers a registered migration over the destructive fallback. Upgrading from 1 to 2
        // therefore keeps existing rows.
        database = builder.addMigrations(AppDatabase.getMigration()).build()
    }
}
