package com.galnonia.newsapp.model.newshomemodel;

/**
 * A falling stock of the index page, with the fields of a rising one.
 */
public class NewsHomeStockDecliningBean extends NewsHomeStockRisingBean {
}
