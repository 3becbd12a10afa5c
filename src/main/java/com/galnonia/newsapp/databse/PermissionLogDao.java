/*
 * Declares Room operations for a permission log table: insert an entry, replacing any conflicting
 * row, and fetch the newest entry for one permission.
 */
package com.galnonia.newsapp.databse;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import androidx.annotation.NonNull;

@Dao
public interface PermissionLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull PermissionLogTable permissionLog);

    /**
     * Returns at most one element, the row with the highest sequenceId, or an empty list.
     */
    @Query("SELECT * FROM table_permission_log WHERE permission= :permissions ORDER BY sequenceId DESC LIMIT 1")
    @NonNull
    List<PermissionLogTable> query(@NonNull String permissions);
}
