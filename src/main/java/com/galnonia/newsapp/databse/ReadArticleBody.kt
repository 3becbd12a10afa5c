/*
 * One row per article already read, keyed by contId. The unique index rejects a second row with
 * the same contId, or resolves the clash however the DAO's insert strategy says.
 */
package com.galnonia.newsapp.databse

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 阅读过的文章
 */
@Entity(tableName = "table_read_article", indices = [Index(unique = true, value = ["contId"])])
data class ReadArticleBody(
    @PrimaryKey(autoGenerate = true) var id: Long,
    @ColumnInfo(name = "contId", defaultValue = "") val contId: String = ""
) {
    override fun toString(): String {
        return "ReadArticleBody(id=$id, contId=$contId)"
    }
}
