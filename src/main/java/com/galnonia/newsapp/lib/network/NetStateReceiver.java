/*
 * Receives connectivity broadcasts through one shared receiver on the application context and
 * forwards changes to a static observer list. Each broadcast reads the current type and connected
 * flag through NetUtils, and observers are notified only when the type differs from the last one
 * seen: onNetConnected with the type when connected, otherwise onNetDisconnected.
 */
package com.galnonia.newsapp.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.ArrayList;

/**
 * 网络监听，发送通知
 * 
 */
public class NetStateReceiver extends BroadcastReceiver {
	public static final String TAG = "NetStateReceiver";

	private static NetUtils.NetType netType = NetUtils.NetType.NONE;
	private static boolean netConnected = false;

	private static ArrayList<NetStateObserver> observers = new ArrayList<>();

	private static volatile BroadcastReceiver instance;
	private static BroadcastReceiver getInstance() {
		if (instance == null) {
			synchronized (NetStateReceiver.class) {
				if (instance == null) {
					instance = new NetStateReceiver();
				}
			}
		}
		return instance;
	}

	private void notifyObservers() {
		if (observers.isEmpty()) { return; }
		// Size is read once, so observers added during this pass are not called until the next
		// change.
		final int size = observers.size();
		for (int i = 0; i < size; i++) {
			NetStateObserver observer = observers.get(i);
			if (observer != null) {
				if (netConnected) {
					observer.onNetConnected(netType);
				} else {
					observer.onNetDisconnected();
				}
			}
		}
	}

	public static void register(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.getApplicationContext().registerReceiver(
				getInstance(), filter);
	}

	public static void addObserver(NetStateObserver observer) {
		if (observers == null) {
			observers = new ArrayList<>();
		}
		observers.add(observer);
	}  

	public static void removeObserver(NetStateObserver observer) {
		if (observers != null) {
			observers.remove(observer);
		}
	}

	public static void unregister(Context context) {
		if (instance != null ) {
			try {
				// Catching here keeps unregister from failing when the receiver is not registered,
				// where Android throws IllegalArgumentException.
				context.getApplicationContext().unregisterReceiver(instance);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 网络发生变化时调用
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Points the shared instance at whichever object received the broadcast, so unregister
		// later targets that object.
		instance = this;
		NetUtils.NetType type = NetUtils.getNetType(context);
		netConnected = NetUtils.isNetConnected();
		if (netConnected) {
			Log.e(getClass().getName(), "<--- network connected --->");
		} else {
			Log.e(getClass().getName(), "<--- network disconnected --->");
		}
		// Only a type change notifies: MOBILE to NONE calls onNetDisconnected, but WIFI to WIFI
		// does not notify even if the connected flag changed.
		if (netType != type) {
			netType = type;
			notifyObservers();
		}
	}
}
