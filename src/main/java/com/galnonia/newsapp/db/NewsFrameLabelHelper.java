/*
 * Saves and loads home label rows in the _news_home_labels_info table. Each row has a name, a url,
 * imgon and imgoff values, their local paths, and coloron and coloroff values. One connection is
 * kept in static fields, and an atomic counter tracks open() calls against close() calls. The
 * static open() and close() lock the class, while the data methods are synchronized on the single
 * shared instance. Because of that split, inserts, selects and truncates are serialized with each
 * other but not with open() or close(). insertAllQuotationInfos() replaces the whole table in one
 * transaction, and selectNewsHomeLabelList() maps every row back into a bean.
 */
package com.galnonia.newsapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galnonia.newsapp.model.newshomemodel.NewsHomeLabelBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @ClassName: NewsFrameLabelHelper
 */
public class NewsFrameLabelHelper {

	/* DB Helper */
	private static SQLiteDatabase mSqlDB;
	private static DaoBase mDbHelper;
	private static Context mContext;
	private static NewsFrameLabelHelper channelDB;
	/**
	 * Counts open() calls not yet matched by close(). The shared connection is released only when
	 * this reaches exactly zero.
	 */
	private static final AtomicInteger mOpenCounter = new AtomicInteger();

	private static final String TAG = "NewsFrameLabelHelper";

	private NewsFrameLabelHelper(Context context) {
		NewsFrameLabelHelper.mContext = context;
	}

	/**
	 * As a static synchronized method, open() locks the class object, the same lock close() takes.
	 * The objects are rebuilt only when one is missing, so the context of later calls is not used
	 * while they exist.
	 */
	public synchronized static NewsFrameLabelHelper open(Context context) {
		if (null == channelDB || null == mContext || null == mDbHelper || null == mSqlDB) {
			channelDB = new NewsFrameLabelHelper(context);
			mDbHelper = new DaoBase(context);
			mSqlDB = mDbHelper.getWritableDatabase();
		}
		mOpenCounter.incrementAndGet();
		return channelDB;
	}

	/**
	 * 关闭数据库连接
	 */
	public void close() {
		synchronized (NewsFrameLabelHelper.class) {
		// The count is decremented before the check, so after two opens the first close leaves 1
		// and keeps the connection, and the second reaches 0 and releases both objects.
		if (mOpenCounter.decrementAndGet() == 0) {
			// Closing database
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
	}

	/**
	 * 批量插入数据，因此采用事务
	 */
	public synchronized int insertAllQuotationInfos(List<NewsHomeLabelBean> infos) {
		int result = 0;
		if (null != infos && infos.size() > 0) {
			// Null or empty input returns 0. Otherwise the sum starts at -1 and adds each row id,
			// so ids 3 and 4 give 6. Because Java locks are reentrant, the nested truncate() and
			// insertData() calls do not block on the lock this method already holds.
			result = -1;
			try {
				mSqlDB.beginTransaction();
				// 执行添加之前先清空库中之前老版本的数据
				truncate();
				for (NewsHomeLabelBean news : infos) {
					result = (int) (result + insertData(news));
				}
				// Skipped if an insert threw, in which case endTransaction() rolls back the
				// truncate too. insertData() catches its own exceptions, so a failed row returns
				// -1 and does not cancel the commit.
				mSqlDB.setTransactionSuccessful();
			} finally {
				mSqlDB.endTransaction();
			}
		}
		return result;
	}

	public synchronized long insertData(NewsHomeLabelBean label) {

		ContentValues initialValues = new ContentValues();

		initialValues.put(NewsFrameLabelsColumn.LABEL_NAME, label.getName());
		initialValues.put(NewsFrameLabelsColumn.LABEL_URL, label.getUrl());
		initialValues.put(NewsFrameLabelsColumn.LABEL_IMGON, label.getImgon());
		initialValues.put(NewsFrameLabelsColumn.LABEL_IMGOFF, label.getImgoff());
		initialValues.put(NewsFrameLabelsColumn.LABEL_IMGON_LOCALPATH, label.getImgonLocalPath());
		initialValues.put(NewsFrameLabelsColumn.LABEL_IMGOFF_LOCALPATH, label.getImgoffLocalPath());
		initialValues.put(NewsFrameLabelsColumn.LABEL_COLORON, label.getColoron());
		initialValues.put(NewsFrameLabelsColumn.LABEL_COLOROFF, label.getColoroff());
		long returnValue = -1;
		try {
			returnValue = mSqlDB.insert("_news_home_labels_info", null, initialValues);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return returnValue;
	}

	public synchronized List<NewsHomeLabelBean> selectNewsHomeLabelList() {
		Cursor cursor = null;
		List<NewsHomeLabelBean> list = new ArrayList<NewsHomeLabelBean>();
		try {
			// Reads through the helper's readable database rather than mSqlDB. Errors are logged
			// and the list built so far is returned.
			SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.query("_news_home_labels_info", NewsFrameLabelsColumn.PROJECTION, null, null,
					null, null, null);

			if (null != cursor) {
				while (cursor.moveToNext()) {
					String label_name = cursor.getString(cursor.getColumnIndex(NewsFrameLabelsColumn.LABEL_NAME));
					String label_url = cursor.getString(cursor.getColumnIndex(NewsFrameLabelsColumn.LABEL_URL));
					String label_imgon = cursor.getString(cursor.getColumnIndex(NewsFrameLabelsColumn.LABEL_IMGON));
					String label_imgoff = cursor.getString(cursor.getColumnIndex(NewsFrameLabelsColumn.LABEL_IMGOFF));
					String label_imgon_localpath = cursor.getString(cursor
							.getColumnIndex(NewsFrameLabelsColumn.LABEL_IMGON_LOCALPATH));
					String label_imgoff_localpath = cursor.getString(cursor
							.getColumnIndex(NewsFrameLabelsColumn.LABEL_IMGOFF_LOCALPATH));
					String label_coloron = cursor.getString(cursor.getColumnIndex(NewsFrameLabelsColumn.LABEL_COLORON));
					String label_coloroff = cursor.getString(cursor
							.getColumnIndex(NewsFrameLabelsColumn.LABEL_COLOROFF));
					NewsHomeLabelBean label = new NewsHomeLabelBean();
					label.setName(label_name);
					label.setImgon(label_imgon);
					label.setImgoff(label_imgoff);
					label.setColoron(label_coloron);
					label.setColoroff(label_coloroff);
					label.setUrl(label_url);
					label.setImgonLocalPath(label_imgon_localpath);
					label.setImgoffLocalPath(label_imgoff_localpath);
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

	public synchronized boolean truncate() {
		// Deletes all rows; returns true only when at least one row was removed.
		return mSqlDB.delete("_news_home_labels_info", null, null) > 0;
	}
}
