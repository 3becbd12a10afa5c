/*
 * Callback pair NetStateReceiver uses to report connection and disconnection changes.
 */
package com.galnonia.newsapp.lib.network;

/**
 * 网络状态改变监听
 * 
 */
public interface NetStateObserver {
	void onNetConnected(NetUtils.NetType netType);
	void onNetDisconnected();
}
