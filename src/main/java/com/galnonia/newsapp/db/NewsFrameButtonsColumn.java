/*
 * Names the single URL column of the home button table and its select list.
 */
package com.galnonia.newsapp.db;

import android.provider.BaseColumns;

public class NewsFrameButtonsColumn implements BaseColumns {

	public static final String BUTTON_URL = "button_url";
	public static final String[] PROJECTION = new String[] { BUTTON_URL };

}
