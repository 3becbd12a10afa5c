/*
 * Holds four string settings of a pop-up ad: media type, close type, key event and URL. They have
 * plain accessors, and Utils reads the codes by exact string match.
 */
package com.galnonia.newsapp.ui.advertise.view.onPop;

import android.text.TextUtils;

public class WebOnPopBean {
  String media_type;

  String close_type;
  String key_event;
  String url;
  public String getClose_type() {
    return close_type;
  }

  public String getKey_event() {
    return key_event;
  }

  public String getMedia_type() {
    return media_type;
  }

  public String getUrl() {
    return url;
  }

  public void setClose_type(String close_type) {
    this.close_type = close_type;
  }

  public void setKey_event(String key_event) {
    this.key_event = key_event;
  }

  public void setMedia_type(String media_type) {
    this.media_type = media_type;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public static class Utils {

    /**
     * True only for "0". Null or any other close type means the icon should be shown.
     */
    public static boolean isNotShowCloseIcon(String closeType) {
      return TextUtils.equals(closeType, "0");
    }

    /**
     * Key event "0" counts as show and "1" as hide. Null or any other value matches neither.
     */
    public static boolean isShowEvent(String keyEvent) {
      return TextUtils.equals(keyEvent, "0");
    }
    public static boolean isHideEvent(String keyEvent) {
      return TextUtils.equals(keyEvent, "1");
    }
  }

}
