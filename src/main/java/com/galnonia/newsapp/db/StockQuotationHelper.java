/*
 * Stores a downloaded stock list in one SQLite table and searches it with LIKE queries. open must
 * be called before either insert or select and close afterwards, because mSqlDB is null outside
 * that window. The insert method replaces the whole table inside one transaction.
 */
package com.galnonia.newsapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galnonia.newsapp.model.searchmodel.StockInfor;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded stock list, searched by code, name or pinyin.
 */
public class StockQuotationHelper {
	private final DaoBase mDbHelper;
	private SQLiteDatabase mSqlDB;

	public StockQuotationHelper(Context context) {
		mDbHelper = new DaoBase(context);
	}

	/**
	 * Until this runs, and again after close, mSqlDB is null, so insert and select throw
	 * NullPointerException.
	 */
	public void open() {
		mSqlDB = mDbHelper.getWritableDatabase();
	}

	public void close() {
		mDbHelper.close();
		mSqlDB = null;
	}

	/** Replaces the stored list with infos, in one transaction. */
	public void insertAllQuotationInfos(List<StockInfor> infos) {
		// A null or empty list returns before the delete, so the stored list is kept rather than
		// cleared.
		if (infos == null || infos.isEmpty()) {
			return;
		}
		mSqlDB.beginTransaction();
		try {
			mSqlDB.delete(DaoBase.SEARCH_STOCK_QUOTATION_TABLE_INFO, null, null);
			for (StockInfor info : infos) {
				ContentValues values = new ContentValues();
				values.put(StockQuotationColumn.STOCK_CODE, info.getCode());
				values.put(StockQuotationColumn.STOCK_NAME, info.getName());
				values.put(StockQuotationColumn.STOCK_PINYIN, info.getPinYin());
				values.put(StockQuotationColumn.STOCK_URL_PRE, info.getPreUrl());
				mSqlDB.insert(DaoBase.SEARCH_STOCK_QUOTATION_TABLE_INFO, null, values);
			}
			// Without this mark, endTransaction rolls back, so a throw inside the loop also undoes
			// the delete.
			mSqlDB.setTransactionSuccessful();
		} finally {
			mSqlDB.endTransaction();
		}
	}

	/** The stocks whose code, name or pinyin contains the keyword. */
	public List<StockInfor> selectStockInforList(String keyword) {
		List<StockInfor> list = new ArrayList<>();
		String like = "%" + keyword + "%";
		Cursor cursor = mSqlDB.query(DaoBase.SEARCH_STOCK_QUOTATION_TABLE_INFO, StockQuotationColumn.PROJECTION,
				StockQuotationColumn.STOCK_CODE + " LIKE ? OR " + StockQuotationColumn.STOCK_NAME + " LIKE ? OR "
						+ StockQuotationColumn.STOCK_PINYIN + " LIKE ?", new String[]{like, like, like}, null, null, null);
		try {
			while (cursor.moveToNext()) {
				StockInfor info = new StockInfor();
				// Reads columns by position, so PROJECTION must list name, code, pinyin and URL
				// prefix in exactly this order.
				info.setName(cursor.getString(0));
				info.setCode(cursor.getString(1));
				info.setPinYin(cursor.getString(2));
				info.setPreUrl(cursor.getString(3));
				list.add(info);
			}
		} finally {
			cursor.close();
		}
		return list;
	}
}
