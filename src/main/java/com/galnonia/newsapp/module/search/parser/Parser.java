package com.galnonia.newsapp.module.search.parser;

import com.galnonia.newsapp.exception.BaseException;
import com.galnonia.newsapp.exception.ParseException;
import com.galnonia.newsapp.model.searchmodel.BaseType;

/**
 * 解析数据
 *
 */
public interface Parser<T extends BaseType> {
	/**
	 *
	 * @param content
	 *            数据
	 * @return 解析后数据
	 * @throws BaseException
	 *             异常
	 */
	T parse(String content) throws BaseException, ParseException;

}
