/*
 * One parcelable permission log row. A null sequenceId lets Room assign the next key, and time
 * defaults to the creation moment in epoch milliseconds.
 */
package com.galnonia.newsapp.databse

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
@Entity(tableName = "table_permission_log")
data class PermissionLogTable(
    @PrimaryKey(autoGenerate = true) val sequenceId: Long?,
    val permission: String? = null,
    val time: Long? = System.currentTimeMillis(),
) : Parcelable
