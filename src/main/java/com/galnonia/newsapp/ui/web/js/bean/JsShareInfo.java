package com.galnonia.newsapp.ui.web.js.bean;

/**
 * 分享信息类
 * <p>
 * share_type 分享类型
 * share_title 标题
 * share_data 分享数据
 * share_pic 图片链接
 * share_des 分享描述
 * share_url 分享链接
 */
public class JsShareInfo {

  //分享类型
  @com.google.gson.annotations.SerializedName("share_type")
  public String shareType;
  //标题
  @com.google.gson.annotations.SerializedName("share_title")
  public String shareTitle;
  //描述
  @com.google.gson.annotations.SerializedName("share_des")
  public String shareDes;
  //图片
  @com.google.gson.annotations.SerializedName("share_pic")
  public String sharePic;
  //分享链接
  @com.google.gson.annotations.SerializedName("share_url")
  public String shareUrl;
  //分享数据
  @com.google.gson.annotations.SerializedName("share_data")
  public String shareData;
}
