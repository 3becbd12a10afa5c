/*
 * Wraps a MinePopularizeData payload on top of BaseInfo's fields, set through the constructor or
 * setter.
 */
package com.galnonia.newsapp.bean;

public class MinePopularize extends BaseInfo {
  private MinePopularizeData data;

  public MinePopularize(MinePopularizeData data) {
    this.data = data;
  }

  public MinePopularizeData getData() {
    return data;
  }

  public void setData(MinePopularizeData data) {
    this.data = data;
  }
}
