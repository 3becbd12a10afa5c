/*
 * Declares Room operations on the home-node table: bulk upsert, reading every row or only the rows
 * with a given isShow flag, both in ascending sequence order, and clearing the table.
 */
package com.galnonia.newsapp.databse.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.galnonia.newsapp.body.NodeBody;

import java.util.List;

import androidx.annotation.NonNull;

@Dao
public interface NodeDao {
    /**
     * The whole list is written in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    void insertAll(@NonNull List<NodeBody> nodeBodies);

    @Query("SELECT * FROM table_home_node WHERE isShow = :show ORDER BY sequence ASC")
    @NonNull
    List<NodeBody> getByShow(boolean show);

    @Query("SELECT * FROM table_home_node ORDER BY sequence ASC")
    @NonNull
    List<NodeBody> getAll();

    @Transaction
    @Query("DELETE FROM table_home_node")
    void deleteAll();
}
