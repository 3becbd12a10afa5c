/*
 * Defines the schema of the app's local SQLite database and creates it through SQLiteOpenHelper.
 * onCreate runs every table builder in turn, and onUpgrade drops tables and calls onCreate again.
 * One shared instance comes from getInstance, but the public constructor also lets callers such as
 * NewsCollectionHelper open their own. The write wrappers print a SQLException instead of throwing
 * it, and delete, update and insert then return -1. The three transaction methods share mDatabase,
 * so beginTransaction must run first on the same instance.
 */
package com.galnonia.newsapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galnonia.newsapp.constant.SysConstants;

public class DaoBase extends SQLiteOpenHelper {
	/**
	 * Built from SysConstants.APP_NAME, so the file name changes along with that constant.
	 */
	private static String sDatabaseName = SysConstants.APP_NAME + ".db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
	 * the listed tables and their rows.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Set only by beginTransaction; setTransactionSuccessful and endTransaction dereference it, so
	 * calling them first throws a NullPointerException.
	 */
	public SQLiteDatabase mDatabase = null;
	private static DaoBase sDaoBaseInstance = null;

	public static final String NEWS_TABLE_INFO = "_news_info";
	public static final String NEWS_CUSTOM_SECTION_TABLE_INFO = "_news_custom_section_info";
	public static final String NEWS_HOME_CHANNELS_TABLE_INFO = "_news_home_channels_info";
	public static final String NEWS_HOME_STOCK_TABLE_INFO = "_news_home_stock_info";
	public static final String NEWS_HOME_LABELS_TABLE_INFO = "_news_home_labels_info";
	public static final String NEWS_HOME_BUTTONS_TABLE_INFO = "_news_home_buttons_info";

	public static final String SEARCH_NEWS_RECORD_TABLE_INFO = "_search_news_record_info";
	public static final String SEARCH_STOCK_QUOTATION_TABLE_INFO = "_search_stock_quotation_info";
	// 新闻收藏表
	public static final String NEWS_COLLECTION_TABLE_INFO = "_news_collection_info";

	public DaoBase(Context context) {
		super(context, sDatabaseName, null, DATABASE_VERSION);
		Log.d("DAOBASE", "DATABASE_NAME:" + sDatabaseName);
	}

	/**
	 * Lazily creates the single instance on first call and keeps the Context given then; Contexts
	 * passed on later calls are ignored.
	 */
	public static DaoBase getInstance(Context context) {
		if (null == sDaoBaseInstance) {
			sDaoBaseInstance = new DaoBase(context);
		}
		return sDaoBaseInstance;
	}

	/**
	 * Called by SQLiteOpenHelper when the database has no schema yet; each builder catches its own
	 * SQL errors, so one failing statement does not stop the tables after it from being created.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		createNewsChannels(db);
		createNewsLabels(db);
		createNewsButtons(db);
		createNewsInfo(db);
		createNewsRecordDB(db);// 用户新闻搜索记录
		createStockRecordDB(db);// 用户股票搜索记录
		createStockQuotationDB(db);// 股票行情
		createNewsCollectionInfo(db);// 收藏新闻的信息
		createNewsStockinfo(db);// 新闻底部栏目的股票
	}

	/**
	 * Every column is varchar with a '' default, so columns left out of an insert hold empty
	 * strings instead of NULL.
	 */
	private void createNewsStockinfo(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + NEWS_HOME_STOCK_TABLE_INFO
					+ "(STOCKCODE  varchar(10)  default '',STOCKNAME varchar(10)  default '',"
					+ "STOCKZXJ varchar(10)  default '',STOCKZDE varchar(10)  default '',"
					+ "STOCKFLAG varchar(2)  default '',STOCKZDF varchar(10)  default '')");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
		}
	}

	private void createStockQuotationDB(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + SEARCH_STOCK_QUOTATION_TABLE_INFO
					+ "(STOCK_CODE  varchar(100)  default '',STOCK_NAME varchar(100)  default '',"
					+ "STOCK_PINYIN varchar(100)  default '',STOCK_URL_PRE varchar(50)  default '')");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
		}
	}

	/**
	 * String.format fills in the table and column names; all four columns are NOT NULL with no
	 * default, so an insert must supply every one of them.
	 */
	private void createNewsChannels(SQLiteDatabase db) {
		String CREATE_NEWS_HOME_CHANNELS_TABLE_INFO_SQL = String
				.format("CREATE TABLE IF NOT EXISTS %s (%s varchar(5) not null, %s varchar(10) not null, %s varchar(205) not null,%s varchar(5) not null )",
						NEWS_HOME_CHANNELS_TABLE_INFO, "channel_id", "channel_name",
						"channel_url", "channel_type");

		try {
			db.execSQL(CREATE_NEWS_HOME_CHANNELS_TABLE_INFO_SQL);

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * All eight columns are NOT NULL without defaults; an insert that leaves one out fails.
	 */
	private void createNewsLabels(SQLiteDatabase db) {
		String CREATE_NEWS_HOME_LABELS_TABLE_INFO_SQL = String
				.format("CREATE TABLE IF NOT EXISTS %s (%s varchar(5) not null, %s varchar(205) not null,%s varchar(205) not null, %s varchar(205) not null,%s varchar(205) not null,%s varchar(205) not null,%s varchar(7) not null,%s varchar(7) not null)",
						NEWS_HOME_LABELS_TABLE_INFO, "label_name", "label_url",
						"label_imgon", "label_imgoff", "label_imgon_localpath",
						"label_imgoff_localpath", "label_coloron", "label_coloroff");

		try {
			db.execSQL(CREATE_NEWS_HOME_LABELS_TABLE_INFO_SQL);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void createNewsButtons(SQLiteDatabase db) {
		String CREATE_NEWS_HOME_BUTTONS_TABLE_INFO_SQL = String
				.format("CREATE TABLE IF NOT EXISTS %s (%s varchar(205) not null)", NEWS_HOME_BUTTONS_TABLE_INFO,
						"button_url");
		try {
			db.execSQL(CREATE_NEWS_HOME_BUTTONS_TABLE_INFO_SQL);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Failures here are caught and dropped without any output.
	 */
	private void createNewsInfo(SQLiteDatabase db) {
		// News info
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + NEWS_TABLE_INFO
					+ "(NEWS_ID  varchar(100)  default '',CHANNEL_ID  varchar(5)  default '',"
					+ "NEWS_TITLE varchar(100)  default '',NEWS_DATE varchar(20)  default '',NEWS_COLOR varchar(10)  default '',NEWS_COMMENT_NO varchar(10)  default '',"
					+ "NEWS_DESC text  default '',NEWS_IMG_ARR text  default '',NEWS_IMGL varchar(100)  default '',NEWS_IMGM varchar(100)  default '',NEWS_IMGS varchar(100)  default '',"
					+ "NEWS_MP4 varchar(100)  default '',NEWS_SHARE_URL varchar(100)  default '',NEWS_TYPE_ID varchar(10)  default '',NEWS_TYPE_NAME varchar(10)  default '',"
					+ "NEWS_URL varchar(50)  default '',NEWS_TIME varchar(50)  default '')");
		} catch (SQLException e) {
		} finally {
		}
	}

	/**
	 * Same column set as the news info table minus CHANNEL_ID; the names must match
	 * NewsCollectionColumn, which NewsCollectionHelper uses for its inserts and queries.
	 */
	private void createNewsCollectionInfo(SQLiteDatabase db) {
		// News 收藏的info
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + NEWS_COLLECTION_TABLE_INFO
					+ "(NEWS_ID  varchar(100)  default '',NEWS_TITLE varchar(100)  default '',"
					+ "NEWS_DATE varchar(20)  default '',NEWS_COLOR varchar(10)  default '',NEWS_COMMENT_NO varchar(10)  default '',"
					+ "NEWS_DESC text  default '',NEWS_IMG_ARR text  default '',NEWS_IMGL varchar(100)  default '',NEWS_IMGM varchar(100)  default '',NEWS_IMGS varchar(100)  default '',"
					+ "NEWS_MP4 varchar(100)  default '',NEWS_SHARE_URL varchar(100)  default '',"
					+ "NEWS_TYPE_ID varchar(10)  default '',NEWS_TYPE_NAME varchar(10)  default '',"
					+ "NEWS_URL varchar(50)  default '',NEWS_TIME varchar(50)  default '')");
		} catch (SQLException e) {
		} finally {
		}
	}

	private void createStockRecordDB(SQLiteDatabase db) {
		try {
			db.execSQL("");
		} catch (SQLException e) {
		} finally {
		}
	}

	private void createNewsRecordDB(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + SEARCH_NEWS_RECORD_TABLE_INFO
					+ "(SEARCH_TIME varchar(20)  default '',SEARCH_FLAGE varchar(20)  default '',"
					+ "SEARCH_HISTORY varchar(200)  default '')");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
		}
	}

	/**
	 * Drops the listed tables and rebuilds through onCreate; because every CREATE uses IF NOT
	 * EXISTS, a table not dropped here keeps its rows across the upgrade. A failing DROP skips the
	 * remaining drops and onCreate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop table
		try {
			db.execSQL(" DROP TABLE IF EXISTS " + NEWS_TABLE_INFO);
			db.execSQL(" DROP TABLE IF EXISTS " + NEWS_CUSTOM_SECTION_TABLE_INFO);
			db.execSQL(" DROP TABLE IF EXISTS " + NEWS_HOME_CHANNELS_TABLE_INFO);
			db.execSQL(" DROP TABLE IF EXISTS " + SEARCH_NEWS_RECORD_TABLE_INFO);
			db.execSQL(" DROP TABLE IF EXISTS " + SEARCH_STOCK_QUOTATION_TABLE_INFO);
			db.execSQL(" DROP TABLE IF EXISTS " + NEWS_COLLECTION_TABLE_INFO);
			db.execSQL(" DROP TABLE IF EXISTS " + NEWS_HOME_STOCK_TABLE_INFO);
			onCreate(db);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each statement goes through execSQL, one after another on the same open database.
	 */
	public void deleteAllData() {
		// If one delete fails, execSQL prints the error and the next delete still runs.
		execSQL("Delete from " + NEWS_TABLE_INFO);
		execSQL("Delete from " + NEWS_CUSTOM_SECTION_TABLE_INFO);
		execSQL("Delete from " + NEWS_COLLECTION_TABLE_INFO);
	}

	/**
	 * Runs raw SQL with no bind arguments; the caller owns the returned Cursor and must close it.
	 */
	public Cursor select(String sql) {
		return getReadableDatabase().rawQuery(sql, null);
	}

	/**
	 * The database stays open afterwards for cursors and other callers. Errors are printed, not
	 * rethrown, so callers cannot tell that a statement failed.
	 */
	public synchronized void execSQL(String sql) {
		// synchronized only orders execSQL calls on this one instance, not the other wrappers or
		// other DaoBase objects.
		SQLiteDatabase sqliteDatabase = getWritableDatabase();
		try {
			sqliteDatabase.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the given values, or uses an empty set when they are null, then returns the new row
	 * id, or -1 if the insert fails.
	 */
	public long insert(String tableName, ContentValues values) {
		long rowId = -1;
		ContentValues newValues;
		if (values != null) {
			newValues = new ContentValues(values);
		} else {
			newValues = new ContentValues();
		}
		SQLiteDatabase sqliteDatabase = getWritableDatabase();
		try {
			rowId = sqliteDatabase.insert(tableName, null, newValues);

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rowId;
	}

	/**
	 * Returns the number of rows removed; a null whereClause removes every row. Returns -1 on
	 * SQLException.
	 */
	public int delete(String tableName, String whereClause, String[] whereArgs) {
		SQLiteDatabase sqliteDatabase = getWritableDatabase();
		try {
			return sqliteDatabase.delete(tableName, whereClause, whereArgs);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Returns the number of rows changed, or -1 if a SQLException was caught.
	 */
	public int update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
		SQLiteDatabase sqliteDatabase = getWritableDatabase();
		try {
			return sqliteDatabase.update(tableName, values, whereClause, whereArgs);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Stores the writable database in mDatabase so the matching setTransactionSuccessful and
	 * endTransaction calls act on the same connection.
	 */
	public void beginTransaction() {
		mDatabase = getWritableDatabase();
		mDatabase.beginTransaction();
	}

	public void setTransactionSuccessful() {
		mDatabase.setTransactionSuccessful();
	}

	public void endTransaction() {
		mDatabase.endTransaction();
	}
}
