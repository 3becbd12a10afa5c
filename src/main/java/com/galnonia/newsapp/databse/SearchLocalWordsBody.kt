/*
 * A search history row. Its uid is a primary key the caller must supply, since it is not
 * generated. It stores the searched text and the shown text under snake_case column names.
 */
package com.galnonia.newsapp.databse

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_search_word_history")
data class SearchLocalWordsBody(
    @PrimaryKey var uid: Long,
    @ColumnInfo(name = "search_word") val searchWord: String = "",
    @ColumnInfo(name = "show_word") val showWord: String = ""
) {
    override fun toString(): String {
        return "SearchLocalWordsBody(uid=$uid, searchWord=$searchWord, showWord=$showWord)"
    }
}
