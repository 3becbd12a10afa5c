/*
 * Saves and loads home button URLs in the _news_home_buttons_info table through one connection
 * kept in static fields. open() counts each call, and close() releases the connection once that
 * count falls to zero. insertAllQuotationInfos() replaces the table's contents in one transaction
 * by calling truncate() and then insertData() for each bean. selectNewsHomeChannelList() reads
 * every row back into beans. The other methods use the static fields directly, so they need an
 * open() that close() has not yet balanced.
 */
package com.galnonia.newsapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galnonia.newsapp.model.newshomemodel.NewsHomeButtonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: NewsFrameButtonHelper
 */
public class NewsFrameButtonHelper {

	/* DB Helper */
	private static SQLiteDatabase mSqlDB;
	private static DaoBase mDbHelper;
	private static Context mContext;
	private static NewsFrameButtonHelper channelDB;
	/* Number of open() calls not yet matched by close() */
	private static int mOpenCount;

	private static final String TAG = "NewsFrameButtonHelper";

	private NewsFrameButtonHelper(Context context) {
		NewsFrameButtonHelper.mContext = context;
	}

	public static NewsFrameButtonHelper open(Context context) {
		// Rebuilds all three objects when any one is missing, as after a final close() nulls the
		// connection. While they exist, the context passed to later calls is not used.
		if (null == channelDB || null == mContext || null == mDbHelper || null == mSqlDB) {
			channelDB = new NewsFrameButtonHelper(context);
			mDbHelper = new DaoBase(context);
			mSqlDB = mDbHelper.getWritableDatabase();
		}
		mOpenCount++;
		return channelDB;
	}

	/**
	 * 关闭数据库连接
	 */
	public void close() {
		// Closes the shared connection only once every open() has been matched by a close(); the
		// next open() rebuilds it.
		if (mOpenCount > 0 && --mOpenCount > 0) {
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

	/**
	 * 批量插入数据，因此采用事务
	 */
	public int insertAllQuotationInfos(List<NewsHomeButtonBean> infos) {
		int result = 0;
		if (null != infos && infos.size() > 0) {
			// A null or empty list returns 0 and leaves the table unchanged. Otherwise the total
			// starts at -1 and adds each insert's row id, or -1 for a failed insert, so ids 5 and
			// 6 give -1 + 5 + 6 = 10.
			result = -1;
			try {
				mSqlDB.beginTransaction();
				// 执行添加之前先清空库中之前老版本的数据
				truncate();
				for (NewsHomeButtonBean news : infos) {
					result = (int) (result + insertData(news));
				}
				// This line is reached only if nothing threw. Otherwise endTransaction() rolls
				// back, which also restores the rows truncate() removed.
				mSqlDB.setTransactionSuccessful();
			} finally {
				mSqlDB.endTransaction();
			}
		}
		return result;
	}

	public long insertData(NewsHomeButtonBean label) {

		ContentValues initialValues = new ContentValues();

		initialValues.put(NewsFrameButtonsColumn.BUTTON_URL, label.getUrl());
		long returnValue = -1;
		try {
			returnValue = mSqlDB.insert("_news_home_buttons_info", null, initialValues);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return returnValue;
	}

	public List<NewsHomeButtonBean> selectNewsHomeChannelList() {
		Cursor cursor = null;
		List<NewsHomeButtonBean> list = new ArrayList<NewsHomeButtonBean>();
		try {
			SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.query("_news_home_buttons_info", NewsFrameButtonsColumn.PROJECTION, null,
					null, null, null, null);

			if (null != cursor) {
				while (cursor.moveToNext()) {
					String url = cursor.getString(cursor.getColumnIndex(NewsFrameButtonsColumn.BUTTON_URL));
					NewsHomeButtonBean label = new NewsHomeButtonBean();
					label.setUrl(url);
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
		return mSqlDB.delete("_news_home_buttons_info", null, null) > 0;
	}
}
