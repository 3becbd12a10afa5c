/*
 * Declares Room operations for a read-article table: upsert a record, find one record by content
 * id, and fetch the record with the highest id. Both lookups return null when nothing matches.
 */
package com.galnonia.newsapp.databse.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galnonia.newsapp.databse.ReadArticleBody;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

@Dao
public interface ReadArticleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull ReadArticleBody body);

    @Query("SELECT * FROM table_read_article WHERE contId = :contId  LIMIT 1 ")
    @Nullable
    ReadArticleBody getByContId(@NonNull String contId);

    @Query("SELECT * FROM table_read_article ORDER BY id DESC LIMIT 1 ")
    @Nullable
    ReadArticleBody getLatest();
}
