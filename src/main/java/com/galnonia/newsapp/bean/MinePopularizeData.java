/*
 * Groups one MineShoppingInfo configuration entry with a list of MineShoppingInfo entries. It is
 * not Parcelable. equals, hashCode and toString each cover exactly the two stored fields, so a
 * field added later must go into all three.
 */
package com.galnonia.newsapp.bean;

import java.util.ArrayList;
import java.util.Objects;

/**
 *
 * 个人中心推广数据
 */

public class MinePopularizeData {
  /**
   * Compared, hashed and printed together with the list below, and either may be null.
   */
  MineShoppingInfo pengpaiShoppingConfig;
  ArrayList<MineShoppingInfo> pengpaiShoppingPopularizeList;

  public MinePopularizeData(ArrayList<MinePopularizeInfo> pengpaiSelectPopularizeList,
      MineShoppingInfo pengpaiShoppingConfig,
      ArrayList<MineShoppingInfo> pengpaiShoppingPopularizeList) {
    this.pengpaiShoppingConfig = pengpaiShoppingConfig;
    this.pengpaiShoppingPopularizeList = pengpaiShoppingPopularizeList;
  }

  /**
   * The getClass comparison means a subclass instance never equals a MinePopularizeData;
   * Objects.equals treats two null fields as equal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    MinePopularizeData data = (MinePopularizeData) o;
    if (!Objects.equals(pengpaiShoppingConfig, data.pengpaiShoppingConfig)) return false;
    return Objects.equals(pengpaiShoppingPopularizeList, data.pengpaiShoppingPopularizeList);
  }

  /**
   * Uses the same fields as equals, with a null adding 0; for example, both fields null gives a
   * hash of 0.
   */
  @Override public int hashCode() {
    int result = pengpaiShoppingConfig != null ? pengpaiShoppingConfig.hashCode() : 0;
    result = 31 * result + (pengpaiShoppingPopularizeList != null ? pengpaiShoppingPopularizeList
        .hashCode() : 0);
    return result;
  }

  public MineShoppingInfo getPengpaiShoppingConfig() {
    return pengpaiShoppingConfig;
  }

  public ArrayList<MineShoppingInfo> getPengpaiShoppingPopularizeList() {
    return pengpaiShoppingPopularizeList;
  }

  public void setPengpaiShoppingConfig(MineShoppingInfo pengpaiShoppingConfig) {
    this.pengpaiShoppingConfig = pengpaiShoppingConfig;
  }

  public void setPengpaiShoppingPopularizeList(
      ArrayList<MineShoppingInfo> pengpaiShoppingPopularizeList) {
    this.pengpaiShoppingPopularizeList = pengpaiShoppingPopularizeList;
  }

  @Override public String toString() {
    return "MinePopularizeData{"
        + ", pengpaiShoppingConfig="
        + pengpaiShoppingConfig
        + ", pengpaiShoppingPopularizeList="
        + pengpaiShoppingPopularizeList
        + '}';
  }
}
