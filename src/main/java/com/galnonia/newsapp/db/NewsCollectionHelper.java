/*
 * Stores and reads saved news items, each a NewsContentSection mapped to one row of the collection
 * table and matched by NEWS_ID. open must run before any other method: it creates a private
 * DaoBase and keeps its writable database in mSqlDB, which the insert, lookup and delete methods
 * use directly. insertNewsCollectionInfo checks isHasNewsCollectionInfo first so an id is saved
 * only once. insertAllNewsCollectionInfos replaces the whole table inside one transaction. The
 * image list is joined into one comma-separated column on write and split back on read.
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

/**
 * 新闻收藏数据库操作类
 */
public class NewsCollectionHelper {

	private final Context mContext;
	private DaoBase mDbHelper;
	private SQLiteDatabase mSqlDB;

	public NewsCollectionHelper(Context context) {
		mContext = context;
	}

	/**
	 * Creates its own DaoBase instead of the shared getInstance one, so close here shuts only this
	 * helper's connection.
	 */
	public NewsCollectionHelper open() {
		mDbHelper = new DaoBase(mContext);
		mSqlDB = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Both fields are nulled, so a second close does nothing; after close, open must be called
	 * again before further use.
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
	 * 将list对象插入收藏数据库中
	 * 
	 * @param insertList
	 * @return 总是true
	 */
	public boolean insertAllNewsCollectionInfos(List<NewsContentSection> insertList) {
		// truncate and every insert run on mSqlDB inside one transaction: if an exception escapes
		// before setTransactionSuccessful, endTransaction rolls back and the old rows stay. The
		// exception is not caught, so true is returned only on normal completion. Items repeating
		// an id already inserted in this run are skipped by the existence check.
		try {
			mSqlDB.beginTransaction();
			truncate();
			for (NewsContentSection listInfo : insertList) {
				this.insertNewsCollectionInfo(listInfo);
			}
			mSqlDB.setTransactionSuccessful();
		} finally {
			mSqlDB.endTransaction();
		}
		return true;
	}

	/**
	 * 插入新闻收藏数据
	 * 
	 * @param newsContentSection
	 * @return 新行的rowId, 已存在或失败时为-1
	 */
	public long insertNewsCollectionInfo(NewsContentSection newsContentSection) {
		// Skips ids already saved and returns -1, the same value as a failed insert.
		if (isHasNewsCollectionInfo(newsContentSection)) {
			return -1;
		}

		ContentValues cv = new ContentValues();
		cv.put(NewsCollectionColumn.NEWS_ID, newsContentSection.getId());
		cv.put(NewsCollectionColumn.NEWS_COLOR, newsContentSection.getColor());
		cv.put(NewsCollectionColumn.NEWS_COMMENT_NO, newsContentSection.getCommentsNo());
		cv.put(NewsCollectionColumn.NEWS_DATE, newsContentSection.getDate());
		cv.put(NewsCollectionColumn.NEWS_DESC, newsContentSection.getDesc());
		if (newsContentSection.getImgArr() != null) {
			// Joins the image URLs with commas, e.g. ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg"; the
			// list round-trips through selectNewsCollectionInfoList only when no URL contains a
			// comma.
			String temp = TextUtils.join(",",
					(String[]) newsContentSection.getImgArr().toArray(new String[newsContentSection.getImgArr().size()]));
			cv.put(NewsCollectionColumn.NEWS_IMG_ARR, temp);
		} else {
			// A null image list is stored as "", which reads back as a one-element list holding ""
			// because "".split(",") yields [""].
			cv.put(NewsCollectionColumn.NEWS_IMG_ARR, "");
		}
		cv.put(NewsCollectionColumn.NEWS_IMGL, newsContentSection.getImgL());
		cv.put(NewsCollectionColumn.NEWS_IMGM, newsContentSection.getImgM());
		cv.put(NewsCollectionColumn.NEWS_IMGS, newsContentSection.getImgS());
		cv.put(NewsCollectionColumn.NEWS_MP4, newsContentSection.getMp4());
		cv.put(NewsCollectionColumn.NEWS_SHARE_URL, newsContentSection.getShareUrl());
		cv.put(NewsCollectionColumn.NEWS_TIME, newsContentSection.getTime());
		cv.put(NewsCollectionColumn.NEWS_TITLE, newsContentSection.getTitle());
		cv.put(NewsCollectionColumn.NEWS_TYPE_ID, newsContentSection.getTypeId());
		cv.put(NewsCollectionColumn.NEWS_TYPE_NAME, newsContentSection.getTypeName());
		cv.put(NewsCollectionColumn.NEWS_URL, newsContentSection.getUrl());
		// Insert errors are caught without output and leave rowId at -1.
		long rowId = -1;
		try {
			rowId = mSqlDB.insert(DaoBase.NEWS_COLLECTION_TABLE_INFO, null, cv);
		} catch (Exception e) {
		}
		return rowId;
	}

	/**
	 * 
	 * 查询是否存在
	 * 
	 * @param newsContentSection
	 * @return 存在时为true
	 */
	public boolean isHasNewsCollectionInfo(NewsContentSection newsContentSection) {
		String where = NewsCollectionColumn.NEWS_ID + "=?";
		String[] whereArgs = { String.valueOf(newsContentSection.getId()) };
		Cursor cursor = null;
		boolean exists = false;
		try {
			// Passing null columns selects every column; only whether a row exists is used.
			cursor = mSqlDB.query(DaoBase.NEWS_COLLECTION_TABLE_INFO, null, where, whereArgs, null, null, null);
			if (cursor != null) {
				// moveToFirst is true exactly when at least one row matched; a failed query leaves
				// exists false, so the caller goes on to insert.
				exists = cursor.moveToFirst();
				cursor.close();
			}
		} catch (Exception e) {
		} finally {

		}
		return exists;
	}

	/**
	 * 删除数据中的数据
	 * 
	 */
	public boolean delete(NewsContentSection newsContentSection) {
		String where = NewsCollectionColumn.NEWS_ID + "=?";
		String[] whereArgs = { String.valueOf(newsContentSection.getId()) };
		// Removes every row with this id and reports true if at least one went away.
		int count = mSqlDB.delete(DaoBase.NEWS_COLLECTION_TABLE_INFO, where, whereArgs);
		return count > 0;
	}

	public List<NewsContentSection> selectNewsCollectionInfoList() {
		Cursor cursor = null;
		List<NewsContentSection> list = new ArrayList<NewsContentSection>();
		try {
			// Reads through a readable database from mDbHelper rather than mSqlDB, so it also
			// depends on open having been called.
			cursor = mDbHelper.getReadableDatabase().query(DaoBase.NEWS_COLLECTION_TABLE_INFO, NewsCollectionColumn.PROJECTION, null, null, null, null, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						NewsContentSection infoItem = new NewsContentSection();
						infoItem.setId(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_ID)));
						infoItem.setColor(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_COLOR)));
						infoItem.setCommentsNo(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_COMMENT_NO)));
						infoItem.setDate(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_DATE)));
						infoItem.setDesc(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_DESC)));
						// Splits the stored string back into URLs, e.g. "a.jpg,b.jpg" gives
						// ["a.jpg", "b.jpg"]; any exception in the loop ends it, is printed, and
						// the list holds only the rows read so far.
						String[] imgUrls = cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_IMG_ARR)).split(",");
						// Arrays.asList returns a fixed-size list, so callers cannot add or remove
						// images on the result.
						infoItem.setImgArr(Arrays.asList(imgUrls));
						infoItem.setImgL(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_IMGL)));
						infoItem.setImgM(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_IMGM)));
						infoItem.setImgS(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_IMGS)));
						infoItem.setMp4(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_MP4)));
						infoItem.setShareUrl(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_SHARE_URL)));
						infoItem.setTime(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_TIME)));
						infoItem.setTitle(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_TITLE)));
						infoItem.setTypeId(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_TYPE_ID)));
						infoItem.setTypeName(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_TYPE_NAME)));
						infoItem.setUrl(cursor.getString(cursor.getColumnIndex(NewsCollectionColumn.NEWS_URL)));
						list.add(infoItem);
						cursor.moveToNext();
					}
				}
				cursor.close();
			} else {
				// A null cursor yields the immutable Collections.emptyList, unlike the mutable
				// ArrayList returned otherwise.
				list = Collections.emptyList();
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

	/**
	 * 清空数据
	 * 
	 * @return 删除了数据时为true
	 */
	public boolean truncate() {

		// A null where clause deletes every row and returns the count, so the result is false when
		// the table was already empty.
		int count = mSqlDB.delete(DaoBase.NEWS_COLLECTION_TABLE_INFO, null, null);
		return count > 0;
	}

}
