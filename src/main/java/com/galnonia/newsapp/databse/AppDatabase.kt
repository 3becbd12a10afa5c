package com.galnonia.newsapp.databse

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databse.dao.NodeDao
import com.galnonia.newsapp.databse.dao.ReadArticleDao
import com.galnonia.newsapp.databse.dao.SearchHistoryDao

/**
 * Raising the version needs a matching migration, or the destructive fallback wipes every table.
 */
@Database(
    entities = [SearchLocalWordsBody::class, NodeBody::class, ReadArticleBody::class, PermissionLogTable::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun searchWordDao(): SearchHistoryDao
    abstract fun nodeDao(): NodeDao
    abstract fun readArticleDao(): ReadArticleDao
    abstract fun permissionDao(): PermissionLogDao
    companion object {
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The DDL must match the schema Room derives from PermissionLogTable, or
                // validation fails when an upgraded database is opened.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_permission_log` (`sequenceId` INTEGER PRIMARY KEY AUTOINCREMENT, `permission` TEXT, `time` INTEGER)")
            }
        }
        fun getMigration(): Migration {
            return migration1To2
        }
    }
}
