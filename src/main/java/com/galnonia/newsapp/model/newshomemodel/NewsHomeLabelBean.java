/*
 * Describes one label as string fields: a name, url and sign, two image addresses with matching
 * local path fields, and two color strings. Every field is set independently through its setter,
 * and the class is Serializable so it can be written through Java serialization.
 */
package com.galnonia.newsapp.model.newshomemodel;

import java.io.Serializable;

public class NewsHomeLabelBean implements Serializable {

	private String name;

	private String url;

	private String imgon;

	private String imgoff;

	/**
	 * Set separately from imgon and imgoff; nothing here keeps a local path in step with its
	 * remote address.
	 */
	private String imgonLocalPath;

	private String imgoffLocalPath;

	private String sign;

	/**
	 * These hex color defaults remain until setColoron or setColoroff replaces them, while every
	 * other field starts as null.
	 */
	private String coloron = "#e91515";

	private String coloroff = "#5d5d5d";

	/**
	 * @return the sign
	 */
	public String getSign() {
		return sign;
	}

	/**
	 * @param sign
	 *            the sign to set
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setImgon(String imgon) {
		this.imgon = imgon;
	}

	public String getImgon() {
		return imgon;
	}

	public void setImgoff(String imgoff) {
		this.imgoff = imgoff;
	}

	public String getImgoff() {
		return imgoff;
	}

	public void setImgonLocalPath(String imgonLocalPath) {
		this.imgonLocalPath = imgonLocalPath;
	}

	public String getImgonLocalPath() {
		return imgonLocalPath;
	}

	public void setImgoffLocalPath(String imgoffLocalPath) {
		this.imgoffLocalPath = imgoffLocalPath;
	}

	public String getImgoffLocalPath() {
		return imgoffLocalPath;
	}

	public void setColoron(String coloron) {
		this.coloron = coloron;
	}

	public String getColoron() {
		return coloron;
	}

	public void setColoroff(String coloroff) {
		this.coloroff = coloroff;
	}

	public String getColoroff() {
		return coloroff;
	}

}
