/*
 * Holds a download's type and URL as two public string fields.
 */
package com.galnonia.newsapp.ui.web.js.bean;

import androidx.annotation.Keep;

/**
 * 下载信息类
 */
@Keep
public class DownloadInfo {

  public String type;
  public String url;
}
