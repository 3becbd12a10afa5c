/*
 * Room database at schema version 2 with four tables: search word history, nodes, read articles
 * and the permission log. Each DAO is built lazily, once per database object, and is bound to that
 * database. The companion holds the only migration, which moves version 1 databases to version 2
 * by adding the permission log table.
 */
package com.galnonia.newsapp.databse

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databse.dao.NodeDao
import com.galnonia.newsapp.databse.dao.NodeDaoImpl
import com.galnonia.newsapp.databse.dao.ReadArticleDao
import com.galnonia.newsapp.databse.dao.ReadArticleDaoImpl
import com.galnonia.newsapp.databse.dao.SearchHistoryDao
import com.galnonia.newsapp.databse.dao.SearchWordHistoryDaoImpl

@Database(
    entities = [SearchLocalWordsBody::class, NodeBody::class, ReadArticleBody::class, PermissionLogTable::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    /*
     * The DAOs are the hand-written *DaoImpl classes. Room skips non-abstract methods, so it
     * generates only AppDatabase_Impl (tables, open helper, invalidation tracker).
     */
    private val searchWordHistoryDao by lazy { SearchWordHistoryDaoImpl(this) }
    private val nodeDao by lazy { NodeDaoImpl(this) }
    private val readArticleDao by lazy { ReadArticleDaoImpl(this) }
    private val permissionDao by lazy { PermissionLogDaoImpl(this) }

    /**
     * Each accessor hands back the same lazily built instance on every call.
     */
    fun searchWordHistoryDao(): SearchHistoryDao = searchWordHistoryDao
    fun nodeDao(): NodeDao = nodeDao
    fun readArticleDao(): ReadArticleDao = readArticleDao
    fun permissionDao(): PermissionLogDao = permissionDao
    companion object {
        /**
         * Room checks the tables against the entities after migrating and throws on any mismatch,
         * so this statement must stay in step with PermissionLogTable's columns. IF NOT EXISTS
         * lets it run even when the table is already there.
         */
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_permission_log` (`sequenceId` INTEGER PRIMARY KEY AUTOINCREMENT, `permission` TEXT, `time` INTEGER)")
            }
        }
        /**
         * Returns the same shared Migration object on every call.
         */
        fun getMigration(): Migration {
            return migration1To2
        }
    }
}
