/*
 * Declares Room operations on the search-history table: append a word entry, list up to ten
 * distinct words with the most recently stored first, fetch the newest entry, and clear all
 * history.
 */
package com.galnonia.newsapp.databse.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RewriteQueriesToDropUnusedColumns;

import com.galnonia.newsapp.databse.SearchLocalWordsBody;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
public interface SearchHistoryDao {
    @Insert
    void insert(@NonNull SearchLocalWordsBody history);

    /**
     * Grouping by show_word lists each word once, ranked by its highest uid. The extra count
     * column is dropped from the rewritten query before rows are mapped.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT *, count(DISTINCT show_word) FROM table_search_word_history GROUP BY show_word ORDER BY MAX(uid) DESC LIMIT 10")
    @NonNull
    List<SearchLocalWordsBody> getRecentWords();

    @Query("SELECT * FROM table_search_word_history ORDER BY uid DESC LIMIT 1")
    @Nullable
    SearchLocalWordsBody getLatest();

    @Query("DELETE FROM table_search_word_history")
    void deleteAll();
}
