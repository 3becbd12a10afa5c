/*
 * Stores search terms per flag value in "_search_news_record_info", evicting the oldest row of a
 * flag once it holds ten or more before each new insert. Each instance owns its own DaoBase and
 * connection; open() must run before any other method, since all of them use mSqlDB, and close()
 * releases both. insertSearchInfo either refreshes the time of an existing term or evicts and then
 * inserts a row stamped with the current time, and selectNewsInforList returns a flag's most
 * recent terms, newest first.
 */
package com.galnonia.newsapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数据库帮助类：搜索条件的历史记录
 */
public class SearchHistoryHelper {

    private final Context mContext;
    private DaoBase mDbHelper;
    private SQLiteDatabase mSqlDB;

    public SearchHistoryHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Each call creates a new DaoBase and writable connection and replaces the fields.
     */
    public SearchHistoryHelper open() {
        mDbHelper = new DaoBase(mContext);
        mSqlDB = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
        if (mSqlDB != null) {
            mSqlDB.close();
        }
    }

    /**
     * 搜索历史记录插入
     */
    public long insertSearchInfo(String searchHistory, String flage) {

        // update matches SEARCH_HISTORY alone, so the term's time is refreshed under every flag,
        // and this path returns -1.
        if (isHasSearchInfo(searchHistory, flage)) {   //去重（masterWord&&flage）
            update(searchHistory);
        } else {
            // isHasOutOfIndex always returns true, so the insert runs every time; with ten rows
            // for a flag, the oldest is deleted leaving nine, and the insert brings it back to
            // ten.
            if (isHasOutOfIndex(flage)) {  //满10条时删除最早一条
                ContentValues contentValues = new ContentValues();
                contentValues.put(SearchHistoryColumn.SEARCH_HISTORY, searchHistory);// 搜索内容
                contentValues.put(SearchHistoryColumn.SEARCH_TIME, System.currentTimeMillis());// 搜索时间
                contentValues.put(SearchHistoryColumn.SEARCH_FLAGE, flage);
                long id = -1;
                try {
                    id = mSqlDB.insert("_search_news_record_info", null, contentValues);
                } catch (Exception e) {
                }
                return id;
            }
        }
        return -1;
    }

    /**
     * 获取是否存在指定的检索记录
     */
    public boolean isHasSearchInfo(String history, String flage) {
        // Matches the exact term and flag together.
        String whereClause = SearchHistoryColumn.SEARCH_HISTORY + "= ?" +
                " AND " + SearchHistoryColumn.SEARCH_FLAGE + "= ?";
        boolean isHas = false;
        Cursor cursor = null;
        try {
            cursor = mSqlDB.query("_search_news_record_info", null, whereClause,
                    new String[]{String.valueOf(history), String.valueOf(flage)}, null, null, null);
            if (null != cursor) {
                isHas = cursor.moveToFirst();
                cursor.close();
            }
        } catch (Exception e) {
        }
        return isHas;
    }

    /**
     * 检索记录满10行移除第一行
     */
    public boolean isHasOutOfIndex(String flage) {
        String whereClause = SearchHistoryColumn.SEARCH_FLAGE + "= ?";
        Cursor cursor = null;
        try {
            cursor = mSqlDB.query("_search_news_record_info", SearchHistoryColumn.PROJECTION, whereClause,
                    new String[]{String.valueOf(flage)}, null, null, "SEARCH_TIME ASC");
            if (null != cursor && cursor.getCount() >= 10) {
                if (cursor.moveToFirst()) {
                    // Deletes by term and flag, so every row of that flag sharing the oldest term
                    // is removed.
                    mSqlDB.delete("_search_news_record_info", whereClause + " AND " + SearchHistoryColumn.SEARCH_HISTORY + "= ?",
                            new String[]{String.valueOf(flage), cursor.getString(cursor.getColumnIndex(SearchHistoryColumn.SEARCH_HISTORY))});
                }
                cursor.close();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();  //释放资源
            }
        }
        return true;
    }

    public boolean update(String masterWord) {
        ContentValues contentValues = new ContentValues();
        // Moves the term to the front of the newest-first listing.
        contentValues.put(SearchHistoryColumn.SEARCH_TIME, String.valueOf(System.currentTimeMillis()));
        String whereClause = SearchHistoryColumn.SEARCH_HISTORY + "= ?";
        return mSqlDB.update("_search_news_record_info", contentValues, whereClause,
                new String[]{String.valueOf(masterWord)}) > 0;
    }

    public boolean delete(String history) {
        String whereClause = SearchHistoryColumn.SEARCH_HISTORY + "= ?";
        // Removes the term under every flag.
        return mSqlDB.delete("_search_news_record_info", whereClause,
                new String[]{String.valueOf(history)}) > 0;
    }

    public boolean batchDelete(String flage) {
        String whereClause = SearchHistoryColumn.SEARCH_FLAGE + "= ?";
        // Clears the history of one flag only.
        return mSqlDB.delete("_search_news_record_info", whereClause,
                new String[]{String.valueOf(flage)}) > 0;
    }

    /**
     * 获取新闻搜索记录
     */
    public List<String> selectNewsInforList(int number, String flage) {
        List<String> pList = new ArrayList<String>();
        Cursor cursor = null;
        try {
            String[] selectionArgs = {flage};
            // The limit rides on the order clause, e.g. number 5 gives "SEARCH_TIME DESC limit 5",
            // the five newest terms.
            String limit = "SEARCH_TIME" + " DESC limit " + number;
            cursor = mSqlDB.query("_search_news_record_info", SearchHistoryColumn.PROJECTION, "SEARCH_FLAGE=?", selectionArgs, null, null, limit);
            if (null != cursor) {

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        pList.add(cursor.getString(cursor.getColumnIndex(SearchHistoryColumn.SEARCH_HISTORY)));
                        cursor.moveToNext();
                    }
                }

                cursor.close();
            } else {
                pList = Collections.emptyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pList;
    }

    public boolean truncate() {
        // Removes all history for every flag.
        return mSqlDB.delete("_search_news_record_info", null, null) > 0;
    }


}
