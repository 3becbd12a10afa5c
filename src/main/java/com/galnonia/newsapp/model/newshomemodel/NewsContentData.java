/*
 * Groups the news sections of one response: list and banners go through accessors, while topline
 * and toplinebanner are public fields read and written directly.
 */
package com.galnonia.newsapp.model.newshomemodel;

import java.util.List;

public class NewsContentData {
	
	private List<NewsContentSection> list;
	private List<NewsContentSection> banners;
	public List<NewsContentSection> topline;
	public ToplineBannerDTO toplinebanner;
	
	public void setBanners(List<NewsContentSection> banners) {
		this.banners = banners;
	}
	public List<NewsContentSection> getBanners() {
		return banners;
	}
	public void setList(List<NewsContentSection> list) {
		this.list = list;
	}
	public List<NewsContentSection> getList() {
		return list;
	}
	
}
