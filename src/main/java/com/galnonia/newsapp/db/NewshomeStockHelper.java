/*
 * Caches the home-page stock index list in "_news_home_stock_info" through a static helper and
 * connection shared by every caller. open() builds them when any is null, and close() closes and
 * nulls them at once with no counting, so the next open() rebuilds. insertAllNewsHomeStock wipes
 * the table and inserts the given beans in one transaction, and selectNewshomeStockInfoList reads
 * every row back into beans.
 */
package com.galnonia.newsapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galnonia.newsapp.model.newshomemodel.NewsHomeStockIndexBean;

import java.util.ArrayList;
import java.util.List;

public class NewshomeStockHelper {
    private static final String TAG = "NewshomeStockHelper";

    /**
     * Static, so the instance from open() and all its callers share one connection.
     */
    private static DaoBase mDbHelper;
    private static SQLiteDatabase mSqlDB;
    private static NewshomeStockHelper channelDB;
    private static Context mContext;

    private NewshomeStockHelper(Context context) {
        this.mContext = context;
    }

    public static NewshomeStockHelper open(Context context) {
        if (channelDB == null || mContext == null || mDbHelper == null || mSqlDB == null) {
            channelDB = new NewshomeStockHelper(context);
            mDbHelper = new DaoBase(context);
            mSqlDB = mDbHelper.getWritableDatabase();
        }
        return channelDB;
    }

    /**
     * Closes the shared connection for every holder at once, not just the caller.
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
            mDbHelper = null;
        }
        if (mSqlDB != null) {
            mSqlDB.close();
            mSqlDB = null;
        }
    }

    /**
     * Synchronized on the single shared instance. An exception ends the transaction without
     * marking it successful, rolling back the wipe and the inserts, and then propagates.
     */
    public synchronized boolean insertAllNewsHomeStock(List<NewsHomeStockIndexBean> contentDatas) {
        try {
            mSqlDB.beginTransaction();
            // Deletes every row, so the table holds only the latest list.
            truncate();
            for (NewsHomeStockIndexBean entity : contentDatas) {
                insertSearchInfo(entity);
            }
            mSqlDB.setTransactionSuccessful();
        } finally {
            mSqlDB.endTransaction();
        }
        return true;
    }

    /**
     * Returns the row id, or -1 when the insert fails or throws; a failed row does not stop the
     * batch.
     */
    long insertSearchInfo(NewsHomeStockIndexBean searchHistory) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NewshomeStockInfoColumn.STOCK_CODE, searchHistory.getCode());
        contentValues.put(NewshomeStockInfoColumn.STOCK_NAME, searchHistory.getName());
        contentValues.put(NewshomeStockInfoColumn.STOCK_ZXJ, searchHistory.getZxj());
        contentValues.put(NewshomeStockInfoColumn.STOCK_ZDF, searchHistory.getZdf());
        contentValues.put(NewshomeStockInfoColumn.STOCK_ZDE, searchHistory.getZde());
        contentValues.put(NewshomeStockInfoColumn.STOCK_FLAG, searchHistory.getFlag());
        long id = -1;
        try {
            id = mSqlDB.insert("_news_home_stock_info", null, contentValues);
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * The query has no where or order clause. An empty table gives an empty list; on an exception
     * the rows read so far are returned.
     */
    public synchronized List<NewsHomeStockIndexBean> selectNewshomeStockInfoList() {
        List<NewsHomeStockIndexBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mDbHelper.getReadableDatabase().query("_news_home_stock_info",
                    NewshomeStockInfoColumn.PROJECTION, null, null,
                    null,
                    null,
                    null);

            if (null != cursor) {
                // The cursor starts before the first row, so moveToNext visits each row from the
                // first.
                while (cursor.moveToNext()) {
                    String code = cursor.getString(cursor.getColumnIndex(NewshomeStockInfoColumn.STOCK_CODE));
                    String name = cursor.getString(cursor.getColumnIndex(NewshomeStockInfoColumn.STOCK_NAME));
                    String zde = cursor.getString(cursor.getColumnIndex(NewshomeStockInfoColumn.STOCK_ZDE));
                    String zdf = cursor.getString(cursor.getColumnIndex(NewshomeStockInfoColumn.STOCK_ZDF));
                    String zxj = cursor.getString(cursor.getColumnIndex(NewshomeStockInfoColumn.STOCK_ZXJ));
                    String flag = cursor.getString(cursor.getColumnIndex(NewshomeStockInfoColumn.STOCK_FLAG));

                    NewsHomeStockIndexBean newsHomeStockIndexEntity = new NewsHomeStockIndexBean();
                    newsHomeStockIndexEntity.setCode(code);
                    newsHomeStockIndexEntity.setName(name);
                    newsHomeStockIndexEntity.setZde(zde);
                    newsHomeStockIndexEntity.setZdf(zdf);
                    newsHomeStockIndexEntity.setZxj(zxj);
                    newsHomeStockIndexEntity.setFlag(flag);
                    list.add(newsHomeStockIndexEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    public boolean truncate() {
        // True only if rows existed to delete.
        return mSqlDB.delete("_news_home_stock_info", null, null) > 0;
    }

}
