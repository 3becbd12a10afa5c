package com.galnonia.newsapp.model.newshomemodel;

import com.galnonia.newsapp.model.BaseBean;

/**
 * Response wrapper whose data object carries the banners and list arrays shown below.
 */
public class NewsContentInfo extends BaseBean {


	/*
	 * {"errno":0,"errmsg":null, "data":{"banners":[], "list":[
	 * -type, String 类型：001(新闻)、002(图片)、003(专栏)、004(网页)、5(快讯)
	 * -id, String 新闻ID
	 * -title, String 标题
	 * -date, String 日期
	 * -time, String 分钟
	 * -desc, String 摘要
	 * -url, String 链接地址(分享用的地址)
	 * -shareUrl, String 可分享的新闻链接
	 * -imgS, String 缩略图地址
	 * -imgM, String 中图地址
	 * -imgL, String 大图地址
	 * -typeId, String 新闻所属绑定类型
	 * -typeName, String 新闻所属绑定类型名称
	 * -mp4, String 视频地址
	 * -imgArr, String 图集，不同图片地址以“,”分隔*/
	private NewsContentData data;
	
	public void setData(NewsContentData data) {
		this.data = data;
	}

	public NewsContentData getData() {
		return data;
	}

}
