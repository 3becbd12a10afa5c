/*
 * Turns connect and disconnect callbacks into app-wide effects. onNetConnected and
 * onNetDisconnected set the App connection flags, then a per-type handler refreshes
 * RequestHeaders, adjusts the MediaPlayerManager player and passes the event on to registered
 * NetChangeListener objects. Listeners are held through weak references in a list created on first
 * use, so each notify pass skips listeners that have been collected.
 */
package com.galnonia.newsapp.lib.network;

import androidx.fragment.app.DialogFragment;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.network.interceptor.RequestHeaders;
import com.bratetia.player.MediaPlayerManager;

import app.cache.RxCacheHelper;
import dialog.DialogManager;
import network.NetChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class NetChangeDispatcher implements NetStateObserver {

	/**
	 * Null until the first addListener call; every method that reads it returns early while it is
	 * null.
	 */
	private ArrayList<WeakReference<NetChangeListener>> listeners;

	@Override
	public void onNetConnected(NetUtils.NetType type) {
		// 标记网络已连接
		App.setNetConnected(true);
		// A type that is neither WIFI nor MOBILE, such as NONE, only sets the connected flag and
		// reaches no handler or listener.
		if (type == NetUtils.NetType.WIFI) {
			// 标记非4G
			App.set4GConnected(false);
			handleWifiConnect();
		} else if (type == NetUtils.NetType.MOBILE) {
			// 标记4G网络
			App.set4GConnected(true);
			handleMobileConnect();
		}
	}

	@Override
	public void onNetDisconnected() {
		// Rechecks the live system state, so the flags are cleared and listeners told only if no
		// available network is reported at call time.
		if(!NetUtils.isNetConnected()){
			// 标记网络未连接
			App.setNetConnected(false);
			// 标记非4G
			App.set4GConnected(false);
			handleAllDisconnect();
		}
	}

	/**
	 * Duplicates are not filtered: adding the same listener twice makes every notify pass call it
	 * twice.
	 */
	public void addListener(NetChangeListener netChangeListener) {
		if (listeners == null) {
			listeners = new ArrayList<>();
		}
		listeners.add(new WeakReference<>(netChangeListener));
	}

	public void handleMobileConnect() {
		// 更新网络头
		RequestHeaders.getInstance().updateNetwork();
		// 恢复非WiFi播放
		MediaPlayerManager.getInstance().resumePlayback();
		// 通知移动网络已连接
		notifyMobileConnect();
	}

	public void handleAllDisconnect() {
		// 更新网络头
		RequestHeaders.getInstance().updateNetwork();
		// 延迟100毫秒通知播放器
		RxCacheHelper.postMillis(100L, NetChangeDispatcher::releasePlayer);
		// 通知业务无网络处理
		notifyAllDisconnect();
	}

	public void handleWifiConnect() {
		// 更新网络头
		RequestHeaders.getInstance().updateNetwork();
		// 关闭弹窗
		for (DialogFragment dialog : DialogManager.getDialogs()) {
			dialog.dismiss();
		}
		// 通知业务处理网络状态改变
		notifyWifiConnect();
	}

	public void removeListener(NetChangeListener netChangeListener) {
		if (listeners == null) {
			return;
		}
		Iterator<WeakReference<NetChangeListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<NetChangeListener> next = iterator.next();
			// Drops every entry for this listener, so duplicates all go, and also prunes entries
			// whose referent has been cleared.
			if (next.get() != null
					&& next.get() == netChangeListener) {
				iterator.remove();
			} else if (next.get() == null) {
				iterator.remove();
			}
		}
	}

	private static void releasePlayer() {
		MediaPlayerManager.getInstance().onNetworkChanged();
	}

	private void notifyWifiConnect() {
		if (listeners == null) {
			return;
		}
		// Cleared references are skipped here but stay in the list until removeListener runs.
		Iterator<WeakReference<NetChangeListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<NetChangeListener> next = iterator.next();
			if (next.get() != null) {
				next.get().onWifiConnect();
			}
		}
	}

	private void notifyAllDisconnect() {
		if (listeners == null) {
			return;
		}
		Iterator<WeakReference<NetChangeListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<NetChangeListener> next = iterator.next();
			if (next.get() != null) {
				next.get().onNetAllDisconnect();
			}
		}
	}

	private void notifyMobileConnect() {
		if (listeners == null) {
			return;
		}
		Iterator<WeakReference<NetChangeListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<NetChangeListener> next = iterator.next();
			if (next.get() != null) {
				next.get().onMobileConnect();
			}
		}
	}
}
