/*
 * Implements the permission-log DAO against a RoomDatabase. An insert runs through a cached
 * insertion adapter inside a transaction. A lookup builds a pooled query, walks the cursor into
 * PermissionLogTable objects, and releases the cursor and the query in finally. Both methods
 * assert that no suspending transaction is active before they touch the database.
 */
package com.galnonia.newsapp.databse;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PermissionLogDaoImpl implements PermissionLogDao {
    private final RoomDatabase __db;

    // Holds the compiled INSERT OR REPLACE statement; bind fills its three placeholders in the
    // column order given by createQuery.
    private final EntityInsertionAdapter<PermissionLogTable> __insertionAdapterOfPermissionLogTable;

    public PermissionLogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPermissionLogTable = new EntityInsertionAdapter<PermissionLogTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_permission_log` (`sequenceId`,`permission`,`time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PermissionLogTable value) {
                // sequenceId, permission and time are all nullable on the entity, so each one is
                // bound as SQL NULL when absent. Placeholders are 1-based and must stay in step
                // with the column list above.
                if (value.getSequenceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getSequenceId());
                }
                if (value.getPermission() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPermission());
                }
                if (value.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getTime());
                }
            }
        };
    }

    @Override
    public void insert(final PermissionLogTable permissionLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert did not throw. endTransaction
            // in finally then commits, or rolls the transaction back on failure.
            __insertionAdapterOfPermissionLogTable.insert(permissionLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PermissionLogTable> query(final String permissions) {
        final String _sql = "SELECT * FROM table_permission_log WHERE permission= ? ORDER BY sequenceId DESC LIMIT 1";
        // Takes a pooled statement with room for one bind argument. It has to be released in
        // finally so that it goes back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null permission binds NULL, and permission= NULL is never true in SQL, so the list
        // then comes back empty.
        if (permissions == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, permissions);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once, so SELECT * maps correctly whatever the
            // table's column order is; a missing column throws.
            final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
            final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Sized to the cursor count, which LIMIT 1 keeps at 0 or 1.
            final List<PermissionLogTable> _result = new ArrayList<PermissionLogTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PermissionLogTable _item;
                final Long _tmpSequenceId;
                if (_cursor.isNull(_cursorIndexOfSequenceId)) {
                    _tmpSequenceId = null;
                } else {
                    _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId);
                }
                final String _tmpPermission;
                if (_cursor.isNull(_cursorIndexOfPermission)) {
                    _tmpPermission = null;
                } else {
                    _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                }
                final Long _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                }
                _item = new PermissionLogTable(_tmpSequenceId,_tmpPermission,_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement run even if mapping throws, so
            // neither one leaks.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports that this DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
