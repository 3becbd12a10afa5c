package com.galnonia.newsapp.databse

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_search_word_history")
data class SearchWordHistory(
    @PrimaryKey var uid: Long,
    @ColumnInfo(name = "search_word") val searchWordText: String = "",
    @ColumnInfo(name = "show_word") val showWordText: String = ""
) {
    override fun toString(): String {
        return "SearchWordHistory(uid=$uid, searchWordText=$searchWordText, showWordText=$showWordText)"
    }
}
