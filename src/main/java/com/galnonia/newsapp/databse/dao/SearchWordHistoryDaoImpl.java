/*
 * Stores and reads search-history rows in table_search_word_history for SearchLocalWordsBody
 * objects. Inserts and clear-all run inside transactions on the shared RoomDatabase. The two reads
 * acquire a RoomSQLiteQuery, run it through DBUtil.query and map the cursor columns into
 * SearchLocalWordsBody objects. Each read closes its cursor and releases its statement in a
 * finally block, so both happen even when mapping throws. Each of the four DAO methods first calls
 * assertNotSuspendingTransaction before touching the database.
 */
package com.galnonia.newsapp.databse.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galnonia.newsapp.databse.SearchLocalWordsBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchWordHistoryDaoImpl implements SearchHistoryDao {
    // Database handle shared by the insertion adapter, the delete statement and both queries;
    // every transaction here is begun and ended on it.
    private final RoomDatabase __db;

    // Binds uid, search_word and show_word into an INSERT OR ABORT statement, so a constraint
    // conflict aborts the statement with an exception and the surrounding transaction rolls back.
    private final EntityInsertionAdapter<SearchLocalWordsBody> __insertionAdapterOfSearchWordHistory;

    // Prepared DELETE that is reused across calls: it is acquired before use and must be released
    // afterwards.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchWordHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchWordHistory = new EntityInsertionAdapter<SearchLocalWordsBody>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `table_search_word_history` (`uid`,`search_word`,`show_word`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchLocalWordsBody value) {
                // uid is always bound as a long, but the two strings go through bindNull when null
                // because Android's bindString rejects a null value.
                stmt.bindLong(1, value.getUid());
                if (value.getSearchWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSearchWord());
                }
                if (value.getShowWord() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getShowWord());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_search_word_history";
                return _query;
            }
        };
    }

    @Override
    public void insert(final SearchLocalWordsBody searchLocalWordsBody) {
        // Room check that throws if this blocking call is made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchWordHistory.insert(searchLocalWordsBody);
            // Only reached if the insert did not throw; without this call, endTransaction rolls
            // the insert back instead of committing it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and given back in the finally
        // block, after endTransaction, so it is released whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public SearchLocalWordsBody getLatest() {
        // The row with the highest uid counts as the latest; LIMIT 1 keeps only that row.
        final String _sql = "SELECT * FROM table_search_word_history ORDER BY uid DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // No cursor copy and no cancellation signal are requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name and throw if missing, so a renamed column fails here
            // rather than returning wrong data.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfSearchWordText = CursorUtil.getColumnIndexOrThrow(_cursor, "search_word");
            final int _cursorIndexOfShowWordText = CursorUtil.getColumnIndexOrThrow(_cursor, "show_word");
            final SearchLocalWordsBody _result;
            // On an empty table moveToFirst is false and the method returns null, so callers must
            // handle null.
            if(_cursor.moveToFirst()) {
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpSearchWordText;
                if (_cursor.isNull(_cursorIndexOfSearchWordText)) {
                    _tmpSearchWordText = null;
                } else {
                    _tmpSearchWordText = _cursor.getString(_cursorIndexOfSearchWordText);
                }
                final String _tmpShowWordText;
                if (_cursor.isNull(_cursorIndexOfShowWordText)) {
                    _tmpShowWordText = null;
                } else {
                    _tmpShowWordText = _cursor.getString(_cursorIndexOfShowWordText);
                }
                _result = new SearchLocalWordsBody(_tmpUid,_tmpSearchWordText,_tmpShowWordText);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SearchLocalWordsBody> getRecentWords() {
        // The inner query makes one group per show_word value (all null show_word rows form one
        // group), orders groups by their largest uid and keeps ten. For example, 'a' with uids 3
        // and 7 and 'b' with uid 5 come out as a then b.
        final String _sql = "SELECT `uid`, `search_word`, `show_word` FROM (SELECT *, count(DISTINCT show_word) FROM table_search_word_history GROUP BY show_word ORDER BY MAX(uid) DESC LIMIT 10)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getCount only sizes the list up front; rows are still added one by one below.
            final List<SearchLocalWordsBody> _result = new ArrayList<SearchLocalWordsBody>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SearchLocalWordsBody _item;
                final long _tmpUid;
                // Columns are read by position 0, 1 and 2, matching the order of the outer SELECT
                // list, so that order must not change.
                _tmpUid = _cursor.getLong(0);
                final String _tmpSearchWordText;
                if (_cursor.isNull(1)) {
                    _tmpSearchWordText = null;
                } else {
                    _tmpSearchWordText = _cursor.getString(1);
                }
                final String _tmpShowWordText;
                if (_cursor.isNull(2)) {
                    _tmpShowWordText = null;
                } else {
                    _tmpShowWordText = _cursor.getString(2);
                }
                _item = new SearchLocalWordsBody(_tmpUid,_tmpSearchWordText,_tmpShowWordText);
                _result.add(_item);
            }
            // An empty history gives an empty list, not null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The entity needs no type converters, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
