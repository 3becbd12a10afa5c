/*
 * Implements the read-article DAO on a RoomDatabase. insert upserts a ReadArticleBody through a
 * cached statement inside a transaction. Each lookup runs a pooled query, maps only the first row
 * into a ReadArticleBody through its two-argument constructor, and returns null when the result is
 * empty. The cursor and the query are released in finally on every path.
 */
package com.galnonia.newsapp.databse.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galnonia.newsapp.databse.ReadArticleBody;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadArticleDaoImpl implements ReadArticleDao {
    private final RoomDatabase __db;

    // Holds the compiled INSERT OR REPLACE statement for the id and contId columns.
    private final EntityInsertionAdapter<ReadArticleBody> __insertionAdapterOfReadArticleBody;

    public ReadArticleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReadArticleBody = new EntityInsertionAdapter<ReadArticleBody>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite generates a key for an
                // integer primary key, while any other id replaces the row that holds it. For
                // example, id 0 adds a row and id 5 overwrites row 5.
                return "INSERT OR REPLACE INTO `table_read_article` (`id`,`contId`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReadArticleBody value) {
                // id is a primitive long, so it is always bound, even as 0; contId may be bound as
                // NULL.
                statement.bindLong(1, value.getId());
                if (value.getContId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getContId());
                }
            }
        };
    }

    @Override
    public void insert(final ReadArticleBody body) {
        __db.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached; if it throws,
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfReadArticleBody.insert(body);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ReadArticleBody getByContId(final String contId) {
        final String _sql = "SELECT * FROM table_read_article WHERE contId = ?  LIMIT 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null contId binds NULL. contId = NULL is never true in SQL, so the method then returns
        // null.
        if (contId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes for the id and contId columns, resolved by name so that column order does
            // not matter.
            final int _cursorIndexOfRowIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentText = CursorUtil.getColumnIndexOrThrow(_cursor, "contId");
            final ReadArticleBody _result;
            // Only the first row is read. If several rows share the contId, the query has no ORDER
            // BY, so which one SQLite returns is not defined. With no match, moveToFirst returns
            // false and the result is null.
            if(_cursor.moveToFirst()) {
                final long _tmpRowIdValue;
                _tmpRowIdValue = _cursor.getLong(_cursorIndexOfRowIdValue);
                final String _tmpContentText;
                if (_cursor.isNull(_cursorIndexOfContentText)) {
                    _tmpContentText = null;
                } else {
                    _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
                }
                _result = new ReadArticleBody(_tmpRowIdValue,_tmpContentText);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ReadArticleBody getLatest() {
        final String _sql = "SELECT * FROM table_read_article ORDER BY id DESC LIMIT 1 ";
        // Zero bind arguments, because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentText = CursorUtil.getColumnIndexOrThrow(_cursor, "contId");
            final ReadArticleBody _result;
            // Rows are sorted by id from highest to lowest, so the first row has the largest id;
            // an empty table gives null.
            if(_cursor.moveToFirst()) {
                final long _tmpRowIdValue;
                _tmpRowIdValue = _cursor.getLong(_cursorIndexOfRowIdValue);
                final String _tmpContentText;
                if (_cursor.isNull(_cursorIndexOfContentText)) {
                    _tmpContentText = null;
                } else {
                    _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
                }
                _result = new ReadArticleBody(_tmpRowIdValue,_tmpContentText);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both resources are released even when reading the row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports that this DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
