/*
 * Holds a list of NewsContentSectionRelateStock entries in stockList, the same element type
 * NewsContentSection uses for its stock field.
 */
package com.galnonia.newsapp.model.newshomemodel;

import java.util.List;

public class NewsHomeStockPriceLimitDataBean {
	private List<NewsContentSectionRelateStock> stockList;

	public List<NewsContentSectionRelateStock> getStockList() {
		return stockList;
	}

	public void setStockList(List<NewsContentSectionRelateStock> stockList) {
		this.stockList = stockList;
	}
	
}
