package com.galnonia.newsapp.ui.web.js.bean;

/**
 * 跳转小程序
 * <p>
 * appletId 小程序ID
 * appletPath 小程序路径
 */
public class AppletInfo {

  //小程序ID
  @com.google.gson.annotations.SerializedName("appletId")
  public String appletId;
  //小程序路径
  @com.google.gson.annotations.SerializedName("appletPath")
  public String appletPath;
}
