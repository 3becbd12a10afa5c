/*
 * Converts a JSON stock-search response into a StockBean. The top-level code and message are
 * copied across. The data field is read as a string and parsed again as its own object. Each row
 * of its stocklist array is a positional array that becomes one StockInfor, kept in response
 * order.
 */
package com.galnonia.newsapp.module.search.parser;

import com.galnonia.newsapp.exception.BaseException;
import com.galnonia.newsapp.exception.ParseException;
import com.galnonia.newsapp.model.searchmodel.StockBean;
import com.galnonia.newsapp.model.searchmodel.StockInfor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个股
 *
 */
public class StockParser extends AbstractParser<StockBean> {

	@Override
	public StockBean parseInner(String json) throws JSONException, IOException,
			BaseException, ParseException {
		JSONObject jsonObject = new JSONObject(json);
		StockBean stockBean = new StockBean();
		ArrayList<StockInfor> stockList = new ArrayList<StockInfor>();
		stockBean.setCode(getString(jsonObject, "code"));
		stockBean.setMessage(getString(jsonObject, "message"));
		// data is fetched as a string and re-parsed, so it must hold JSON object text; a missing
		// stocklist makes getJSONArray throw JSONException.
		JSONObject dataObj = new JSONObject(getString(jsonObject, "data"));
		JSONArray jsonArray = dataObj.getJSONArray("stocklist");
		if (null != jsonArray && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONArray innerArray = jsonArray.getJSONArray(i);
				StockInfor stockInfor = new StockInfor();
				// Position fixes the field: 0 is code, 1 name, 2 pinyin, 3 preUrl. A row like
				// ["a","b","c","d","e"] ignores "e", and a two-element row leaves pinyin and
				// preUrl unset.
				for (int j = 0; j < innerArray.length(); j++) {
					String value = innerArray.getString(j);
					switch (j) {
					case 0:
						stockInfor.setCode(value);
						break;
					case 1:
						stockInfor.setName(value);
						break;
					case 2:
						stockInfor.setPinYin(value);
						break;
					case 3:
						stockInfor.setPreUrl(value);
						break;
					}
				}
				stockList.add(stockInfor);
			}
		}
		// An empty stocklist still gives the bean an empty, non-null list.
		stockBean.setStockList(stockList);
		return stockBean;
	}

}
