/*
 * Holds app-wide switches, server address strings, a local storage path and integer type codes as
 * public static final fields with no methods. Other classes read these fields, and DaoBase takes
 * APP_NAME to name its database file.
 */
package com.galnonia.newsapp.constant;

import android.os.Environment;

/**
 * 系统静态变量集合
 */
public class SysConstants {

	public static final boolean DEBUG = false;
	public static final boolean PARSER_DEBUG = false;
	public static final boolean CONFIG_RE_WELCOME = true;

	public static final boolean CONFIG_RE_WELCOME_BACKPAGE = true;

	public static final long CONFIG_RE_WELCOME_INTERVAL = 60 * 1000;

	public static final String SERVER = "http://feeds.example/";
	/**
	 * These URLs are built by appending to SERVER, so changing SERVER moves all of them; the two
	 * dynamic URLs differ only by the trailing slash, for callers that append a path segment and
	 * callers that do not.
	 */
	public static final String NEWS_BASE_URL = SERVER + "cloudnews";
	public static final String NEWS_DYNAMIC_URL = SERVER + "cloudapi/";
	public static final String NEWS_DYNAMIC_API_URL = SERVER + "cloudapi";

	public static final String SERVER_NAME = "feeds.example";
	/**
	 * Built on NEWS_BASE_URL, so it follows any change to SERVER as well.
	 */
	public static final String UPDATE_URL = NEWS_BASE_URL + "/conf/cloudNewsVersionApk.json";

	/**
	 * Evaluated once, when this class is first loaded, by calling Environment at that moment; the
	 * trailing slash lets callers append a file name directly.
	 */
	public static final String LOCALPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/XinhuaNews/";
	// 标题列表
	public static final int TYPE_NEWS = 1001;
	// 4小时型态
	public static final int TYPE_FOUR_HOURSE = 1002;
	// 淘金型态
	public static final int TYPE_GOLD_PANNING = 1003;
	// 自选股
	public static final int TYPE_PERSONAL_STOCK = 1004;
	// 广告页面
	public static final int TYPE_AD = 1005;
	// 关于我们
	public static final int TYPE_ABOUT_US = 1006;
	// 打新股
	public static final int TYPE_NEW_STOCK = 1007;
	
	/**
	 * Set apart at 1108, outside the 1001 to 1007 run used by the other type codes above, so it
	 * cannot equal any of them.
	 */
	public static final int TYPE_FIRST_AD = 1108;

	// 测试服务器true   正式服务器false
	public static final boolean TEST =false;
	
	/**
	 * Also names the database file through DaoBase as "galnonia.db"; changing it makes the app open
	 * a new, empty database.
	 */
	public static final String APP_NAME = "galnonia";

}
