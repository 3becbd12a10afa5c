/*
 * Stores one entry of the stockIndex list as six string fields, code, name, zxj, zdf, zde and
 * flag, each with a plain setter and getter.
 */
package com.galnonia.newsapp.model.newshomemodel;

public class NewsHomeStockIndexBean {

	private String code;

	private String name;

	/**
	 * Kept as a String like the other fields; no conversion or formatting happens in this class.
	 */
	private String zxj;

	private String zdf;

	private String zde;

	private String flag;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setZxj(String zxj) {
		this.zxj = zxj;
	}

	public String getZxj() {
		return zxj;
	}

	public void setZdf(String zdf) {
		this.zdf = zdf;
	}

	public String getZdf() {
		return zdf;
	}

	public void setZde(String zde) {
		this.zde = zde;
	}

	public String getZde() {
		return zde;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFlag() {
		return flag;
	}

}
