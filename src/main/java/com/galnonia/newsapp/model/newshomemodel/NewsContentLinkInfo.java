/*
 * Pairs the BaseBean fields with a single NewsContentSection held in data.
 */
package com.galnonia.newsapp.model.newshomemodel;

import com.galnonia.newsapp.model.BaseBean;

public class NewsContentLinkInfo extends BaseBean{
	 private NewsContentSection data;
	 
	 public void setData(NewsContentSection data) {
	 this.data = data;
	 }
	 public NewsContentSection getData() {
	 return data;
	 }
}
