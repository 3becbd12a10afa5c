/*
 * Handles JPush broadcasts. A custom message is only logged. An opened notification turns its JSON
 * extras into a NewsContentSection and starts FrameworkActivity with it, marked as a push. A
 * connection that comes back up resets the alias. printBundle formats every extra of a bundle into
 * a readable string.
 */
package com.galnonia.newsapp.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.FrameworkActivity;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, " 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} 
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
			NewsContentSection pushBean = new NewsContentSection();
			try {
				// With no extras, the tapped notification opens nothing.
				if(TextUtils.isEmpty(extra)) return;
				JSONObject json = new JSONObject(extra);
				// getString throws on a missing key. The catch below then only prints the error,
				// so nothing launches unless all seven keys are present.
				String id = json.getString("id");
				String url = json.getString("url");
				String shareUrl = json.getString("shareUrl");
				String typeId = json.getString("typeId");
				String time = json.getString("time");
				String typename = json.getString("typeName");
				String desc = json.getString("desc");
				
				pushBean.setDesc(desc);
				pushBean.setId(id);
				// The title comes from the notification's alert text, not from the JSON extras.
				pushBean.setTitle(alert);
				pushBean.setUrl(url);
				pushBean.setShareUrl(shareUrl);
				pushBean.setTypeId(typeId);
				pushBean.setTypeName(typename);
				pushBean.setTime(time);
				Intent launch = context.getPackageManager()
						.getLaunchIntentForPackage("com.galnonia.newsapp");
				// Reuses the app's launch intent but sends it straight to FrameworkActivity.
				// NEW_TASK is needed to start an activity from a receiver's context.
				launch.setClass(context, FrameworkActivity.class);
				//把跳转正文的信息直接传递过去，让跳转正文的页面直接获取展示即可
				Bundle extras = new Bundle();
				extras.putSerializable("ContentSection", pushBean);
				extras.putBoolean("isPush", true);
				launch.putExtras(extras);
				launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(launch);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())){
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			if(connected){
				// The alias is set again each time the connection comes back up.
				JPushInterface.setAlias(AppApplication.getInstance(), 0, "product");
			}
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

}
