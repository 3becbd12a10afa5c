/*
 * Saves and loads home channel rows (id, name, url, type) in the _news_home_channels_info table
 * through one connection kept in static fields. open() and close() maintain a call count under a
 * class lock, and the connection is released when the count returns to zero.
 * insertAllQuotationInfos() clears the table and inserts each bean inside one transaction.
 * selectNewsHomeChannelList() rebuilds beans from all rows. The data methods need an open() that
 * close() has not yet balanced.
 */
package com.galnonia.newsapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galnonia.newsapp.model.newshomemodel.NewsHomeChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: NewsFrameChannelHelper
 */
public class NewsFrameChannelHelper {

	/* DB Helper */
	private static SQLiteDatabase mSqlDB;
	private static DaoBase mDbHelper;
	private static Context mContext;
	private static NewsFrameChannelHelper channelDB;
	private static int mOpenCount;

	private static final String TAG = "NewsFrameChannelHelper";

	private NewsFrameChannelHelper(Context context) {
		NewsFrameChannelHelper.mContext = context;
	}

	public static NewsFrameChannelHelper open(Context context) {
		// The class lock keeps one caller's count update and rebuild from interleaving with
		// another's open() or close(). The data methods take no lock.
		synchronized (NewsFrameChannelHelper.class) {
			if (null == channelDB || null == mContext || null == mDbHelper || null == mSqlDB) {
				channelDB = new NewsFrameChannelHelper(context);
				mDbHelper = new DaoBase(context);
				mSqlDB = mDbHelper.getWritableDatabase();
			}
			mOpenCount++;
			return channelDB;
		}
	}

	/**
	 * 关闭数据库连接
	 */
	public void close() {
		// Closes the shared connection only once every open() call has been matched by a close().
		synchronized (NewsFrameChannelHelper.class) {
			// The count never goes below 0: a close() with no matching open() still runs the
			// release, and the null checks skip objects already released. For example, after two
			// opens the first close leaves 1 and returns, and the second reaches 0 and closes.
			if (mOpenCount > 0) {
				mOpenCount--;
			}
			if (mOpenCount > 0) {
				return;
			}
			if (null != mDbHelper) {
				mDbHelper.close();
				mDbHelper = null;
			}
			if (null != mSqlDB) {
				mSqlDB.close();
				mSqlDB = null;
			}
		}
	}

	/**
	 * 批量插入数据，因此采用事务
	 */
	public int insertAllQuotationInfos(List<NewsHomeChannelBean> infos) {
		int result = 0;
		if (null != infos && infos.size() > 0) {
			// A null or empty list returns 0 without touching the table. Otherwise the total
			// starts at -1 and adds each row id, or -1 for each failed insert.
			result = -1;
			try {
				mSqlDB.beginTransaction();
				// 执行添加之前先清空库中之前老版本的数据
				truncate();
				for (NewsHomeChannelBean news : infos) {
					result = (int) (result + insertData(news));
				}
				mSqlDB.setTransactionSuccessful();
			} finally {
				mSqlDB.endTransaction();
			}
		}
		return result;
	}

	public long insertData(NewsHomeChannelBean label) {

		ContentValues initialValues = new ContentValues();

		initialValues.put(NewsFrameChannelsColumn.CHANNEL_ID, label.getId());
		initialValues.put(NewsFrameChannelsColumn.CHANNEL_NAME, label.getName());
		initialValues.put(NewsFrameChannelsColumn.CHANNEL_URL, label.getUrl());
		initialValues.put(NewsFrameChannelsColumn.CHANNEL_TYPE, label.getType());
		long returnValue = -1;
		try {
			returnValue = mSqlDB.insert("_news_home_channels_info", null, initialValues);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return returnValue;
	}

	public List<NewsHomeChannelBean> selectNewsHomeChannelList() {
		Cursor cursor = null;
		List<NewsHomeChannelBean> list = new ArrayList<NewsHomeChannelBean>();
		try {
			// Reads through the helper's readable database rather than mSqlDB. Any exception is
			// logged and the rows gathered so far are returned, so an empty list can come from an
			// error as well as from an empty table.
			SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.query("_news_home_channels_info", NewsFrameChannelsColumn.PROJECTION, null,
					null, null, null, null);

			if (null != cursor) {
				while (cursor.moveToNext()) {
					String channel_id = cursor.getString(cursor.getColumnIndex(NewsFrameChannelsColumn.CHANNEL_ID));
					String channel_name = cursor
							.getString(cursor.getColumnIndex(NewsFrameChannelsColumn.CHANNEL_NAME));
					String channel_url = cursor.getString(cursor.getColumnIndex(NewsFrameChannelsColumn.CHANNEL_URL));
					String channel_type = cursor.getString(cursor.getColumnIndex(NewsFrameChannelsColumn.CHANNEL_TYPE));
					NewsHomeChannelBean label = new NewsHomeChannelBean();
					label.setName(channel_name);
					label.setId(channel_id);
					label.setType(channel_type);
					label.setUrl(channel_url);
					list.add(label);
				}
			}

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	public boolean truncate() {
		// A null where clause deletes every row; the result is true only if at least one row
		// existed.
		return mSqlDB.delete("_news_home_channels_info", null, null) > 0;
	}
}
