/*
 * Caches news items in the "_news_info" table, keyed by NEWS_ID, through one static helper,
 * DaoBase and writable connection shared by every caller. open() builds all three when any of them
 * is null and bumps a counter; close() lowers it and releases the connection only at zero, so each
 * open() needs exactly one matching close(). insertAllNewsInfos replaces a channel's rows in one
 * transaction by running truncate, then insertNewsInfo for each section, which skips any NEWS_ID
 * already stored. selectNewsInfoList reads rows back and rebuilds NewsContentSection objects,
 * splitting the comma-joined image list that the insert wrote.
 */
package com.galnonia.newsapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NewsHelper {
    private static final String TAG = "NewsFrameLabelHelper";

    // Shared connection is closed only when the last opener calls close()
    private static final AtomicInteger mOpenCounter = new AtomicInteger();

    /**
     * Static, so every object returned by open() uses the same helper and connection; close()
     * nulls them at zero, which makes the next open() rebuild them.
     */
    private static DaoBase mDbHelper;
    private static SQLiteDatabase mSqlDB;
    private static NewsHelper channelDB;
    private static Context mContext;

    private NewsHelper(Context context) {
        this.mContext = context;
    }

    public static synchronized NewsHelper open(Context context) {
        // Rebuilds everything if any one piece is missing, e.g. after a final close() has nulled
        // mDbHelper and mSqlDB.
        if (channelDB == null || mContext == null || mDbHelper == null || mSqlDB == null) {
            channelDB = new NewsHelper(context);
            mDbHelper = new DaoBase(context);
            mSqlDB = mDbHelper.getWritableDatabase();
        }
        // Counted on every call, including reuse of the existing connection: two opens followed by
        // one close leave the count at 1 and the connection open.
        mOpenCounter.incrementAndGet();
        return channelDB;
    }

    public void close() {
        if (mOpenCounter.decrementAndGet() == 0) {
            if (mDbHelper != null) {
                mDbHelper.close();
                mDbHelper = null;
            }
            if (mSqlDB != null) {
                mSqlDB.close();
                mSqlDB = null;
            }
        }
    }

    /**
     * columnName is a where clause with one "?" bound to params. If anything throws,
     * endTransaction runs without setTransactionSuccessful, so the delete and the inserts are
     * rolled back and the exception propagates; otherwise the result is true.
     */
    public boolean insertAllNewsInfos(List<NewsContentSection> contentDatas, String columnName, String params) {

        try {
            mSqlDB.beginTransaction();
            // Deleting first means the channel ends up holding only the given list; an id still
            // stored under another channel is not re-inserted, because the duplicate check ignores
            // the channel.
            truncate(columnName, params);
            for (NewsContentSection section : contentDatas) {
                insertNewsInfo(section);
            }
            mSqlDB.setTransactionSuccessful();
        } finally {
            mSqlDB.endTransaction();
        }
        return true;
    }

    /**
     * Returns the new row id, or -1 when the NEWS_ID already exists or the insert fails or throws.
     */
    public long insertNewsInfo(NewsContentSection mFrameLabelEntity) {
        if (!isHasNewsInfo(mFrameLabelEntity)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("NEWS_ID", mFrameLabelEntity.getId());
            contentValues.put("CHANNEL_ID", mFrameLabelEntity.getCId());
            contentValues.put("NEWS_COLOR", mFrameLabelEntity.getColor());
            contentValues.put("NEWS_COMMENT_NO", mFrameLabelEntity.getCommentsNo());
            contentValues.put("NEWS_DATE", mFrameLabelEntity.getDate());
            contentValues.put("NEWS_DESC", mFrameLabelEntity.getDesc());
            // A null list is stored as an empty string so the reader's split always has text to
            // work on.
            if (mFrameLabelEntity.getImgArr() == null) {
                contentValues.put("NEWS_IMG_ARR", "");
            } else {
                // Joins with commas, e.g. ["a.jpg", "b.jpg"] is stored as "a.jpg,b.jpg".
                contentValues.put("NEWS_IMG_ARR",
                        TextUtils.join(",", mFrameLabelEntity.getImgArr().toArray(new String[mFrameLabelEntity.getImgArr().size()])));
            }
            contentValues.put("NEWS_IMGL", mFrameLabelEntity.getImgL());
            contentValues.put("NEWS_IMGM", mFrameLabelEntity.getImgM());
            contentValues.put("NEWS_IMGS", mFrameLabelEntity.getImgS());
            contentValues.put("NEWS_MP4", mFrameLabelEntity.getMp4());
            contentValues.put("NEWS_SHARE_URL", mFrameLabelEntity.getShareUrl());
            contentValues.put("NEWS_TIME", mFrameLabelEntity.getTime());
            contentValues.put("NEWS_TITLE", mFrameLabelEntity.getTitle());
            contentValues.put("NEWS_TYPE_ID", mFrameLabelEntity.getTypeId());
            contentValues.put("NEWS_TYPE_NAME", mFrameLabelEntity.getTypeName());
            contentValues.put("NEWS_URL", mFrameLabelEntity.getUrl());
            long id = -1;
            try {
                id = mSqlDB.insert("_news_info", null, contentValues);
            } catch (Exception e) {
            }
            return id;
        }
        return -1;
    }

    /**
     * 查重
     */
    public boolean isHasNewsInfo(NewsContentSection mFrameLabelEntity) {

        // Matches on NEWS_ID alone, across all channels.
        String whereClause = "NEWS_ID=?";

        boolean isHas = false;

        Cursor cursor = null;

        try {
            cursor = mSqlDB.query("_news_info", null, whereClause,
                    new String[]{String.valueOf(mFrameLabelEntity.getId())}, null, null, null);

            if (null != cursor) {
                // moveToFirst is true only when at least one row matched; a query that throws is
                // swallowed and reports false, so the caller goes on to insert.
                isHas = cursor.moveToFirst();
                cursor.close();
            }
        } catch (Exception e) {

        }
        return isHas;
    }

    public boolean delete(NewsContentSection mFrameLabelEntity) {

        boolean delOk = false;

        String whereClause = "NEWS_ID=?";

        int del = mSqlDB.delete("_news_info", whereClause,
                new String[]{String.valueOf(mFrameLabelEntity.getId())});

        // True when at least one row with that NEWS_ID was removed.
        if (del > 0) {

            delOk = true;
        }

        return delOk;
    }

    /**
     * columnName is a where clause with one "?" bound to channelId. No rows yields an empty list;
     * on an exception the rows read before it are returned.
     */
    public List<NewsContentSection> selectNewsInfoList(final String columnName, String channelId) {

        List<NewsContentSection> pList = new ArrayList<NewsContentSection>();
        Cursor cursor = null;

        try {
            cursor = mDbHelper.getReadableDatabase().query("_news_info",
                    NewsColumn.PROJECTION, columnName, new String[]{channelId},
                    null,
                    null,
                    null);

            if (null != cursor) {

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {

                        NewsContentSection mFrameLabelEntity = new NewsContentSection();
                        mFrameLabelEntity.setId(cursor.getString(cursor.getColumnIndex("NEWS_ID")));
                        // The channel comes from the argument, not from the stored CHANNEL_ID
                        // column.
                        mFrameLabelEntity.setCId(channelId);
                        mFrameLabelEntity.setColor(cursor.getString(cursor.getColumnIndex("NEWS_COLOR")));
                        mFrameLabelEntity.setCommentsNo(cursor.getString(cursor.getColumnIndex("NEWS_COMMENT_NO")));
                        mFrameLabelEntity.setDate(cursor.getString(cursor.getColumnIndex("NEWS_DATE")));
                        mFrameLabelEntity.setDesc(cursor.getString(cursor.getColumnIndex("NEWS_DESC")));
                        // An empty stored string splits into a one-element list holding "" rather
                        // than an empty list; the list from Arrays.asList is fixed-size.
                        mFrameLabelEntity.setImgArr(Arrays.asList(cursor.getString(cursor.getColumnIndex("NEWS_IMG_ARR")).split(",")));
                        mFrameLabelEntity.setImgL(cursor.getString(cursor.getColumnIndex("NEWS_IMGL")));
                        mFrameLabelEntity.setImgM(cursor.getString(cursor.getColumnIndex("NEWS_IMGM")));
                        mFrameLabelEntity.setImgS(cursor.getString(cursor.getColumnIndex("NEWS_IMGS")));
                        mFrameLabelEntity.setMp4(cursor.getString(cursor.getColumnIndex("NEWS_MP4")));
                        mFrameLabelEntity.setShareUrl(cursor.getString(cursor.getColumnIndex("NEWS_SHARE_URL")));
                        mFrameLabelEntity.setTime(cursor.getString(cursor.getColumnIndex("NEWS_TIME")));
                        mFrameLabelEntity.setTitle(cursor.getString(cursor.getColumnIndex("NEWS_TITLE")));
                        mFrameLabelEntity.setTypeId(cursor.getString(cursor.getColumnIndex("NEWS_TYPE_ID")));
                        mFrameLabelEntity.setTypeName(cursor.getString(cursor.getColumnIndex("NEWS_TYPE_NAME")));
                        mFrameLabelEntity.setUrl(cursor.getString(cursor.getColumnIndex("NEWS_URL")));
                        pList.add(mFrameLabelEntity);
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

    public boolean truncate(String columnName, String channelId) {
        // True only if at least one row was deleted, so a channel with no rows gives false, which
        // insertAllNewsInfos ignores.
        return mSqlDB.delete("_news_info", columnName, new String[]{channelId}) > 0;
    }

}
