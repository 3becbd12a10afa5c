package com.galnonia.newsapp.ui.web.js.bean;

/**
 * 打开二维码
 * <p>
 * qr_url 二维码地址
 */
public class QrCodeInfo {

  //二维码地址
  @com.google.gson.annotations.SerializedName("qr_url")
  public String qrUrl;
}
