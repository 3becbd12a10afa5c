/*
 * Names the columns of the saved-news table created in DaoBase, gives each a number from 1 to 16,
 * and collects the names into PROJECTION, the column list that NewsCollectionHelper asks for when
 * reading saved items. As an implementation of BaseColumns it also inherits the _ID and _COUNT
 * name constants.
 */
package com.galnonia.newsapp.db;

import android.provider.BaseColumns;

/**
 * 收藏新闻数据库栏目表
 */
public class NewsCollectionColumn implements BaseColumns {

	/**
	 * Each value must equal the column name in DaoBase.createNewsCollectionInfo, because
	 * NewsCollectionHelper uses these strings for both ContentValues keys and getColumnIndex
	 * lookups.
	 */
	public static final String NEWS_ID = "NEWS_ID";
	public static final String NEWS_TITLE = "NEWS_TITLE";
	public static final String NEWS_DATE = "NEWS_DATE";
	public static final String NEWS_TIME = "NEWS_TIME";
	public static final String NEWS_DESC = "NEWS_DESC";
	public static final String NEWS_URL = "NEWS_URL";
	public static final String NEWS_SHARE_URL = "NEWS_SHARE_URL";
	public static final String NEWS_IMGS = "NEWS_IMGS";
	public static final String NEWS_IMGM = "NEWS_IMGM";
	public static final String NEWS_IMGL = "NEWS_IMGL";
	public static final String NEWS_TYPE_ID = "NEWS_TYPE_ID";
	public static final String NEWS_TYPE_NAME = "NEWS_TYPE_NAME";
	public static final String NEWS_MP4 = "NEWS_MP4";
	public static final String NEWS_IMG_ARR = "NEWS_IMG_ARR";
	public static final String NEWS_COLOR = "NEWS_COLOR";
	public static final String NEWS_COMMENT_NO = "NEWS_COMMENT_NO";

	/**
	 * Numbered 1 to 16 in the same order as the names in PROJECTION.
	 */
	public static final int NEWS_ID_COLUMN = 1;
	public static final int NEWS_TITLE_COLUMN = 2;
	public static final int NEWS_DATE_COLUMN = 3;
	public static final int NEWS_TIME_COLUMN = 4;
	public static final int NEWS_DESC_COLUMN = 5;
	public static final int NEWS_URL_COLUMN = 6;
	public static final int NEWS_SHARE_URL_COLUMN = 7;
	public static final int NEWS_IMGS_COLUMN = 8;
	public static final int NEWS_IMGM_COLUMN = 9;
	public static final int NEWS_IMGL_COLUMN = 10;
	public static final int NEWS_TYPE_ID_COLUMN = 11;
	public static final int NEWS_TYPE_NAME_COLUMN = 12;
	public static final int NEWS_MP4_COLUMN = 13;
	public static final int NEWS_IMG_ARR_COLUMN = 14;
	public static final int NEWS_COLOR_COLUMN = 15;
	public static final int NEWS_COMMENT_NO_COLUMN = 16;

	/**
	 * Lists all 16 columns in the order the returned cursor presents them; NewsCollectionHelper
	 * resolves each column by name, so reordering this array does not change what it reads.
	 */
	public static final String[] PROJECTION = { NEWS_ID, NEWS_TITLE, NEWS_DATE, NEWS_TIME, NEWS_DESC, NEWS_URL, NEWS_SHARE_URL, NEWS_IMGS,
			NEWS_IMGM, NEWS_IMGL, NEWS_TYPE_ID, NEWS_TYPE_NAME, NEWS_MP4, NEWS_IMG_ARR, NEWS_COLOR, NEWS_COMMENT_NO };

}
