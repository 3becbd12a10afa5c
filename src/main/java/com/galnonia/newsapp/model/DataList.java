package com.galnonia.newsapp.model;

/**
 * Shared keys and values of the old line's screens, taken from their twins (StockActivity,
 * OpeningRequiredActivity, LinkTextActivity, NewsContentSection.getSection, BaseBean).
 * The new-share screens' addresses, channel, share texts and data keys are not in the source:
 * those entries are empty, sized as the screens read them.
 */
public class DataList {
    public static final String[] m_fullVideoTicket = {"url", "position"};
    /** Answer envelope: status, data, message. */
    public static final String[] m_responseKey = {"code", "data", "msg"};
    /** [0] rise/fall cell mark, [1] rise, [2] fall, [3] empty (number to text, nothing selected). */
    public static final String[] m_numberKeywords = {"%", "+", "-", ""};
    /** The extras LinkTextActivity reads. */
    public static final String[] m_linkedTextTicket = {"url", "title", "type", "shareUrl", "wapSummary"};
    public static final String[] m_linkTextValue = {"", "", ""};
    /** The extra BaseNewsContentActivity reads. */
    public static final String[] m_newsContentSectionTicket = {"ContentSection"};

    public static final String[] m_stockDefaultUrl = {"https://xcx.quotes.example/a/hq/getStockIndex"};
    public static final String[] m_stockResponseKey = {"stockIndex", "rising", "declining"};
    public static final String[] m_stockKeyList = {"name", "zxj", "zdf", "zde", "zde"};
    public static final String[] m_stockTop10KeyList = {"zxj", "zdf", "zde"};
    /** Row name, code and market (the stock page's address is market + code). */
    public static final String[] m_stockTop10KeyList2 = {"name", "code", "sc"};
    public static final String[] m_stockTop10Title = {"名称", "最新价", "涨跌幅", "涨跌额"};
    /** [0] empty name cell, [1] empty value cell, [2] and [3] enclose the code after the name. */
    public static final String[] m_stockTop10ValueList = {"--", "--", "(", ")"};

    public static final String[] m_announcementRequestKey = {"channel", "pageNo", "pageSize"};
    public static final String[] m_announcementRequestValue = {"ggjj"};
    public static final String[] m_announcementesponseKey = {"list"};
    public static final String[] m_announcementCeilKeyList = {"title", "date", "id"};
    public static final String[] m_trendCeilKeyList = {"title", "desc", "date", "id"};

    public static final String[] m_newShareDefaultUrl = {"", "", ""};
    public static final String[] m_newShareColumeRequestKey = {"channel", "pageNo", "pageSize"};
    public static final String[] m_newShareColumeRequestValue = {""};
    /** Row name, code, page address, -, share address. */
    public static final String[] m_newShareKeyList2 = {"name", "code", "url", "", "shareUrl"};
    /** Table columns (today's three tables, recent listings); the first is the name. */
    public static final String[][] m_newShareKeyList = {
            {"name", "", "", ""}, {"name", "", ""}, {"name", "", "", ""}, {"name", "", "", ""}};
    /** Answer keys: today (two dates, three tables), recent listings, trend list. */
    public static final String[][] m_newShareResponseKey = {{"", "", "", "", ""}, {""}, {"list"}};
    public static final String[] m_newShareValueList = {"--", "--"};
    public static final String[] m_todayApplyTitle = {"", "", "", "", "", "", "", "", ""};
}
