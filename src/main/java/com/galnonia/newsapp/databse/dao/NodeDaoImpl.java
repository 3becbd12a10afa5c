/*
 * Implements the home-node DAO on a RoomDatabase using a cached insertion adapter that upserts
 * NodeBody rows, a shared DELETE statement, and a pooled SELECT query per read. Writes run inside
 * a begin, set-successful and end transaction, so a failure rolls back the whole batch. Reads turn
 * each cursor row into a NodeBody through setter calls, in ascending sequence order. getAll and
 * getByShow map rows the same way and differ only in the isShow filter, so a change to the mapping
 * must be made in both. Every method first asserts that no suspending transaction is active.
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

import com.galnonia.newsapp.body.NodeBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NodeDaoImpl implements NodeDao {
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement for all fifteen columns; one compiled statement is
    // reused for every row in a batch.
    private final EntityInsertionAdapter<NodeBody> __insertionAdapterOfNodeBody;

    // Compiled DELETE statement that is reused across deleteAll calls through acquire and release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NodeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNodeBody = new EntityInsertionAdapter<NodeBody>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, which SQLite replaces with a newly
                // generated key for an integer primary key. For example, a NodeBody with id 0
                // becomes a fresh row, while one with id 7 replaces the existing row 7.
                return "INSERT OR REPLACE INTO `table_home_node` (`desc`,`forwardType`,`name`,`nodeId`,`parentId`,`pic`,`nodeType`,`channelId`,`isChannel`,`link`,`contId`,`id`,`sequence`,`isShow`,`json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NodeBody value) {
                if (value.getDesc() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDesc());
                }
                // Primitive fields such as forwardType, nodeId, parentId, nodeType, id and
                // sequence are bound directly and are never NULL. Reference fields get bindNull
                // when they are null.
                statement.bindLong(2, value.getForwardType());
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                statement.bindLong(4, value.getNodeId());
                statement.bindLong(5, value.getParentId());
                if (value.getPic() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPic());
                }
                statement.bindLong(7, value.getNodeType());
                if (value.getChannelId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getChannelId());
                }
                // SQLite has no boolean type, so isChannel and isShow are stored as 1 or 0. The
                // readers turn any non-zero value back into true.
                final int _tmp = value.isChannel() ? 1 : 0;
                statement.bindLong(9, _tmp);
                if (value.getLink() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLink());
                }
                if (value.getContId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getContId());
                }
                statement.bindLong(12, value.getId());
                statement.bindLong(13, value.getSequence());
                final int _tmp_1 = value.isShow() ? 1 : 0;
                statement.bindLong(14, _tmp_1);
                if (value.getJson() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getJson());
                }
            }
        };
        // Deletes every row, since there is no WHERE clause.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_home_node";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and released only after it ends,
        // so this call keeps it for the whole delete. Releasing it in finally returns it even when
        // the delete fails.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The row count returned by executeUpdateDelete is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<NodeBody> getAll() {
        final String _sql = "SELECT * FROM table_home_node ORDER BY sequence ASC";
        // Zero bind arguments, because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks for no copy of the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every index is resolved by column name once before the loop, so the mapping does not
            // depend on the table's column order. getColumnIndexOrThrow throws if the table lacks
            // a column.
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfForwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            final int _cursorIndexOfNodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeType");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfIsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "isChannel");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfContId = CursorUtil.getColumnIndexOrThrow(_cursor, "contId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            // Capacity is set to the row count, so the list does not grow during the loop.
            final List<NodeBody> _result = new ArrayList<NodeBody>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NodeBody _item;
                // NodeBody is built with its no-argument constructor and then filled field by
                // field through setters.
                _item = new NodeBody();
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);
                // Primitive columns are read straight with getInt or getLong, with no null check,
                // so a NULL stored there would read back as 0.
                _item.setForwardType(_cursor.getInt(_cursorIndexOfForwardType));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                _item.setNodeId(_cursor.getLong(_cursorIndexOfNodeId));
                _item.setParentId(_cursor.getLong(_cursorIndexOfParentId));
                final String _tmpPic;
                if (_cursor.isNull(_cursorIndexOfPic)) {
                    _tmpPic = null;
                } else {
                    _tmpPic = _cursor.getString(_cursorIndexOfPic);
                }
                _item.setPic(_tmpPic);
                _item.setNodeType(_cursor.getInt(_cursorIndexOfNodeType));
                // channelId is a nullable Long, so a NULL column maps to null instead of 0.
                final Long _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null;
                } else {
                    _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                }
                _item.setChannelId(_tmpChannelId);
                final boolean _tmpIsChannel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChannel);
                // Any non-zero value means true; for example, a stored 1 gives true and a stored 0
                // gives false.
                _tmpIsChannel = _tmp != 0;
                _item.setChannel(_tmpIsChannel);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                _item.setLink(_tmpLink);
                final String _tmpContId;
                if (_cursor.isNull(_cursorIndexOfContId)) {
                    _tmpContId = null;
                } else {
                    _tmpContId = _cursor.getString(_cursorIndexOfContId);
                }
                _item.setContId(_tmpContId);
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
                final boolean _tmpIsShow;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsShow);
                _tmpIsShow = _tmp_1 != 0;
                _item.setShow(_tmpIsShow);
                final String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _item.setJson(_tmpJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(final List<NodeBody> nodeBodies) {
        // Blocking database calls are rejected here if a suspending transaction is active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element goes through the same compiled statement, and the rows commit together
            // or not at all. An empty list commits a transaction that writes nothing.
            __insertionAdapterOfNodeBody.insert(nodeBodies);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NodeBody> getByShow(final boolean show) {
        final String _sql = "SELECT * FROM table_home_node WHERE isShow = ? ORDER BY sequence ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The flag is bound as 1 or 0 to match how isShow is stored, so true selects the rows
        // stored with 1.
        final int _tmp = show ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        // From here on the mapping repeats getAll exactly, so a change to one must be made in the
        // other.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfForwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            final int _cursorIndexOfNodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeType");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfIsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "isChannel");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfContId = CursorUtil.getColumnIndexOrThrow(_cursor, "contId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final List<NodeBody> _result = new ArrayList<NodeBody>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NodeBody _item;
                _item = new NodeBody();
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);
                _item.setForwardType(_cursor.getInt(_cursorIndexOfForwardType));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                _item.setNodeId(_cursor.getLong(_cursorIndexOfNodeId));
                _item.setParentId(_cursor.getLong(_cursorIndexOfParentId));
                final String _tmpPic;
                if (_cursor.isNull(_cursorIndexOfPic)) {
                    _tmpPic = null;
                } else {
                    _tmpPic = _cursor.getString(_cursorIndexOfPic);
                }
                _item.setPic(_tmpPic);
                _item.setNodeType(_cursor.getInt(_cursorIndexOfNodeType));
                final Long _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null;
                } else {
                    _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                }
                _item.setChannelId(_tmpChannelId);
                final boolean _tmpIsChannel;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsChannel);
                // A non-zero value means isChannel is true.
                _tmpIsChannel = _tmp_1 != 0;
                _item.setChannel(_tmpIsChannel);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                _item.setLink(_tmpLink);
                final String _tmpContId;
                if (_cursor.isNull(_cursorIndexOfContId)) {
                    _tmpContId = null;
                } else {
                    _tmpContId = _cursor.getString(_cursorIndexOfContId);
                }
                _item.setContId(_tmpContId);
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
                final boolean _tmpIsShow;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsShow);
                // A non-zero value means isShow is true.
                _tmpIsShow = _tmp_2 != 0;
                _item.setShow(_tmpIsShow);
                final String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _item.setJson(_tmpJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including a throw
            // during mapping.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports that this DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
