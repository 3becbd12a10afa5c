/*
 * Names the four columns of the home channel table. PROJECTION lists them in declaration order for
 * NewsFrameChannelHelper's query, which reads each column by name.
 */
package com.galnonia.newsapp.db;

import android.provider.BaseColumns;

public class NewsFrameChannelsColumn implements BaseColumns {

	public static final String CHANNEL_ID = "channel_id";
	public static final String CHANNEL_NAME = "channel_name";
	public static final String CHANNEL_URL = "channel_url";
	public static final String CHANNEL_TYPE = "channel_type";
	public static final String[] PROJECTION = new String[] { CHANNEL_ID, CHANNEL_NAME, CHANNEL_URL, CHANNEL_TYPE };

}
