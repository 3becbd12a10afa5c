package com.galnonia.newsapp.model.newshomemodel;

/**
 * Public fields. Unset ratios stay at the float default of 0.
 */
public class ToplineBannerDTO {
	// 要闻置顶头部头图
	// 地址
	public String header;
	// 比例
	public float header_ratio;
	// 要闻置顶底部头图
	// 地址
	public String bottom;
	// 比例
	public float bottom_ratio;
}
