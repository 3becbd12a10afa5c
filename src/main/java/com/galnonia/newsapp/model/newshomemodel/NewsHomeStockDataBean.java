/*
 * Holds a stock snapshot on top of the BaseBean fields: a rectime string plus three lists,
 * stockIndex, rising and declining, each with its own element type.
 */
package com.galnonia.newsapp.model.newshomemodel;

import com.galnonia.newsapp.model.BaseBean;

import java.util.List;

public class NewsHomeStockDataBean extends BaseBean{

	/**
	 * Kept as raw text; nothing here parses or validates it.
	 */
	private String rectime;

	/**
	 * Each list is stored exactly as passed to its setter, so a null or empty list reaches readers
	 * unchanged.
	 */
	private List<NewsHomeStockIndexBean> stockIndex;

	private List<NewsHomeStockRisingBean> rising;

	private List<NewsHomeStockDecliningBean> declining;

	public void setRectime(String rectime) {
		this.rectime = rectime;
	}

	public String getRectime() {
		return rectime;
	}

	public void setStockIndex(List<NewsHomeStockIndexBean> stockIndex) {
		this.stockIndex = stockIndex;
	}

	public List<NewsHomeStockIndexBean> getStockIndex() {
		return stockIndex;
	}

	public void setRising(List<NewsHomeStockRisingBean> rising) {
		this.rising = rising;
	}

	public List<NewsHomeStockRisingBean> getRising() {
		return rising;
	}

	public void setDeclining(List<NewsHomeStockDecliningBean> declining) {
		this.declining = declining;
	}

	public List<NewsHomeStockDecliningBean> getDeclining() {
		return declining;
	}

}
