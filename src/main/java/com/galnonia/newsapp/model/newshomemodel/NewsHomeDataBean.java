/*
 * Carries three independent lists for the home screen: buttons, labels and channels. Each list is
 * held as given by its setter and returned as-is by its getter with no defaults, so an unset list
 * reads as null.
 */
package com.galnonia.newsapp.model.newshomemodel;

import java.util.List;

public class NewsHomeDataBean {

	private List<NewsHomeButtonBean> buttons;

	private List<NewsHomeLabelBean> labels;

	private List<NewsHomeChannelBean> channels;

	public void setButtons(List<NewsHomeButtonBean> buttons) {
		this.buttons = buttons;
	}

	public List<NewsHomeButtonBean> getButtons() {
		return buttons;
	}


	public void setLabels(List<NewsHomeLabelBean> labels) {
		this.labels = labels;
	}

	public List<NewsHomeLabelBean> getLabels() {
		return labels;
	}

	public void setChannels(List<NewsHomeChannelBean> channels) {
		this.channels = channels;
	}

	public List<NewsHomeChannelBean> getChannels() {
		return channels;
	}

}
