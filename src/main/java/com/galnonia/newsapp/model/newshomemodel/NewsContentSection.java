/*
 * Models one news item as plain string fields plus image, block and stock lists. getSection builds
 * an instance from a generic key/value map, and getDetailPageIntent turns the item's typeId into
 * an Intent for the matching screen. That Intent carries either the whole serialized object or
 * selected link fields as extras.
 */
package com.galnonia.newsapp.model.newshomemodel;

import android.content.Context;
import android.content.Intent;

import com.galnonia.newsapp.common.pictures.PictureActivity;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import com.galnonia.newsapp.module.conference.ConferenceActivity;
import com.galnonia.newsapp.module.news.activity.FourHourContentActivity;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NewsContentSection implements Serializable {
	/**
	 * Fixed so that serialized instances, such as Intent extras, keep deserializing after the
	 * class changes; altering it makes earlier serialized data unreadable.
	 */
	private static final long serialVersionUID = -8403810707337249645L;

	/*[{
	 * "-type": "001", "类型：001(新闻)、002(图片)、003(专栏)、004(网页)、005(快讯)",
	 * "-id": "8859", "新闻ID", 
	 * "-cId": "r_100770", "栏目ID", 
	 * "-title": "具身智能板块今日净流出880.58万元", "标题", 
	 * "-date": "2025/1/14 周二", "日期", 
	 * "-time": "19:15", "分钟", 
	 * "-isHot": "0", "是否是热门新闻。0-非、1-是", 
	 * "-isCover": "1", "是否是有封面图", 
	 * "-author": "", "作者", 
	 * "-desc": "", "摘要", 
	 * "-source": "", "时报看点数据来源", 
	 * "-url": "", "链接地址(分享用的地址)", 
	 * "-shareUrl": "", "可分享的新闻链接", 
	 * "-imgS": "", "缩略图地址", 
	 * "-imgM": "", "中图地址", 
	 * "-imgL": "", "大图地址", 
	 * "-typeId": "100770", "新闻所属绑定类型", 
	 * "-typeName": "O2O", "新闻所属绑定类型名称", 
	 * "-mp4": "", "视频地址", 
	 * "-imgArr": "", "图集，不同图片地址以“,”分隔" 
	 * }
	 */

	// 标题
	private String title;
	// 日期
	private String date;
	// 时间
	private String time;
	// 摘要
	private String desc;
	// 链接地址(分享用的地址)
	private String url;
	/**
	 * Sent as the shareUrl extra by getDetailPageIntent for link-type items.
	 */
	private String shareUrl;
	
	// id
	private String id;
	
	/**
	 * Accessed through setCId and getCId; getSection leaves it null, as it does isHot, isCover,
	 * author, source, commentsNo, block and stock.
	 */
	private String cid;
	// 热门新闻
	private String isHot;
	// 是否有封面图 
	private String isCover;
	// 新闻类型
	private String typeId;
	// 类型名称
	private String typeName;
	// 图片地址，封面
	private String imgS;
	private String imgM;
	private String imgL;
	// 图集
	private List<String> imgArr;
	// 视频地址
	private String mp4;
	// 16进制颜色值
	private String color;
	
	private String author;
	
	//评论数
	private String commentsNo;
	
	private String source;
	
	//相关板块
	private List<NewsContentSectionRelateBlock> block;
	//相关股票
	private List<NewsContentSectionRelateStock> stock;
	

	public void setAuthor(String author) {
		this.author = author;
	}
	public String getAuthor() {
		return author;
	}
	public void setSource(String source) {
		this.source = source;
	}
	
	public String getSource() {
		return source;
	}
	
	public String getIsHot() {
		return isHot;
	}
	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}
	
	public String getIsCover() {
		return isCover;
	}
	public void setIsCover(String isCover) {
		this.isCover = isCover;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setCId(String cid) {
		this.cid = cid;
	}

	public String getCId() {
		return cid;
	}	
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
	
	/**
	 * @param shareUrl the shareUrl to set
	 */
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	/**
	 * @return the shareUrl
	 */
	public String getShareUrl() {
		return shareUrl;
	}

	public void setImgS(String imgS) {
		this.imgS = imgS;
	}

	public String getImgS() {
		return imgS;
	}

	public void setImgM(String imgM) {
		this.imgM = imgM;
	}

	public String getImgM() {
		return imgM;
	}

	public void setImgL(String imgL) {
		this.imgL = imgL;
	}

	public String getImgL() {
		return imgL;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setMp4(String mp4) {
		this.mp4 = mp4;
	}

	public String getMp4() {
		return mp4;
	}

	public void setImgArr(List<String> imgArr) {
		this.imgArr = imgArr;
	}

	public List<String> getImgArr() {
		return imgArr;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColor() {
		return color;
	}
	
	public String getCommentsNo() {
		return commentsNo;
	}
	public void setCommentsNo(String commentsNo) {
		this.commentsNo = commentsNo;
	}
	public List<NewsContentSectionRelateBlock> getBlock() {
		return block;
	}
	public void setBlock(List<NewsContentSectionRelateBlock> block) {
		this.block = block;
	}
	public List<NewsContentSectionRelateStock> getStock() {
		return stock;
	}
	public void setStock(List<NewsContentSectionRelateStock> stock) {
		this.stock = stock;
	}
	/**
	 * Copies fifteen keys from the map, and each string value goes through String.valueOf. A
	 * missing key or null value therefore becomes the text "null" rather than null: a map without
	 * desc yields getDesc() equal to "null". An id stored as the Integer 8859 becomes "8859".
	 */
	public static NewsContentSection getSection(Map<String, Object> map) {
		NewsContentSection chapterData = new NewsContentSection();
		
		chapterData.setId(String.valueOf(map.get("id")));
		chapterData.setTitle(String.valueOf(map.get("title")));
		chapterData.setDate(String.valueOf(map.get("date")));
		chapterData.setTime(String.valueOf(map.get("time")));
		chapterData.setDesc(String.valueOf(map.get("desc")));
		chapterData.setUrl(String.valueOf(map.get("url")));
		chapterData.setShareUrl(String.valueOf(map.get("shareUrl")));
		chapterData.setImgS(String.valueOf(map.get("imgS")));
		chapterData.setImgM(String.valueOf(map.get("imgM")));
		chapterData.setImgL(String.valueOf(map.get("imgL")));
		chapterData.setTypeId(String.valueOf(map.get("typeId")));
		chapterData.setTypeName(String.valueOf(map.get("typeName")));
		chapterData.setMp4(String.valueOf(map.get("mp4")));
		// Unchecked cast: a missing key gives null, a non-List value throws ClassCastException,
		// and list elements are not checked to be strings.
		chapterData.setImgArr((List<String>) map.get("imgArr"));
		chapterData.setColor(String.valueOf(map.get("color")));
		return chapterData;
	}

	/**
	 * Returns null for any typeId not listed below, so callers must check before starting an
	 * activity. Six of the seven branches hand this whole object to the target under the key
	 * ContentSection. The link types instead send only url, title, nid, wapSummary, shareUrl and
	 * the int type 1001.
	 */
	public Intent getDetailPageIntent(Context context) {
		Intent intent = new Intent();
		// Switching on a String throws NullPointerException when typeId is null, as for an object
		// built without setTypeId. An object from getSection with no typeId key instead holds
		// "null", which falls to default and returns null.
		switch (getTypeId()) {
		// Codes 001, 003 and 007 all route to BaseNewsContentActivity with the same extra.
		case "001":
			intent.setClass(context, BaseNewsContentActivity.class);
			// This extra relies on Serializable, so every non-transient field added to the class
			// must itself be serializable for the extra to be written.
			intent.putExtra("ContentSection", this);
			break;
		case "002":
			intent.setClass(context, PictureActivity.class);
			intent.putExtra("ContentSection", this);
			break;
		case "003":
			intent.setClass(context, BaseNewsContentActivity.class);
			intent.putExtra("ContentSection", this);
			break;
		case "100":
			intent.setClass(context, ConferenceActivity.class);
			intent.putExtra("ContentSection", this);
			break;
		// Builds a fresh Intent with the target class instead of calling setClass; the discarded
		// empty Intent had no extras, so the result matches the other branches.
		case "007":
			intent = new Intent(context, BaseNewsContentActivity.class);
			intent.putExtra("ContentSection", this);
			break;
		// Three type codes share this branch; no object is attached, so the target screen receives
		// only these individual fields.
		case "004":
		case "009":
		case "101":
			intent.setClass(context, LinkTextActivity.class);
			intent.putExtra("url", getUrl());
			intent.putExtra("title", getTitle());
			intent.putExtra("nid", getId());
			intent.putExtra("wapSummary", getDesc());
			intent.putExtra("type", 1001);
			intent.putExtra("shareUrl", getShareUrl());
			break;
		case "102":
			intent.setClass(context, FourHourContentActivity.class);
			intent.putExtra("ContentSection", this);
			break;
		default:
			return null;
		}
		return intent;
	}
	
}
