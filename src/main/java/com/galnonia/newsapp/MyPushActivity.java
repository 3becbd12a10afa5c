/*
 * Handles a tap on a push notification. It reads the JSON payload from the intent's data URI, or
 * else from the "JMessageExtra" extra, and reports the open to JPush. When the payload carries
 * n_extras, it builds a NewsContentSection and opens FrameworkActivity with it. A JSON parse
 * failure still opens FrameworkActivity, marked as a push but without an article.
 */
package com.galnonia.newsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ui.PushActivity;

import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送专用Activity
 *
 */
public class MyPushActivity extends PushActivity {

    /**
     * Field names read from the notification's JSON payload.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String TAG = "MyPushActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOpenClick();
    }

    private void handleOpenClick() {
        Intent intent = getIntent();
        Uri urlUri = getIntent().getData();
        Uri uri = intent.getData();
        // The data URI is tried first; the extra below is only the fallback when it is absent or
        // empty.
        String data = getIntent().getData() != null ? getIntent().getData().toString() : null;

        //用户点击通知栏上的通知信息时，在 intent extra 里获取字段。
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");//获取所有参数
        }
        if (null != data && !TextUtils.isEmpty(data)) {
            try {
                JSONObject root = new JSONObject(data);
                String msgId = root.optString(KEY_MSGID);
                // optInt returns 0 when "rom_type" is missing, and the value is narrowed to a byte
                // for the open report.
                byte pushSDKtype = (byte) root.optInt(KEY_WHICH_PUSH_SDK);
                String title = root.optString(KEY_TITLE);
                String content = root.optString(KEY_CONTENT);
                String extras = root.optString(KEY_EXTRAS);
                JPushInterface.reportNotificationOpened(this, msgId, pushSDKtype);
                // An empty n_extras reports the open but launches no screen.
                if (!TextUtils.isEmpty(extras)) {
                    JSONObject newsExtras = new JSONObject(extras);
                    // getString throws JSONException when any of these seven keys is missing,
                    // which sends control to the catch block instead.
                    String id = newsExtras.getString("id");
                    String link = newsExtras.getString("url");
                    String shareUrl = newsExtras.getString("shareUrl");
                    String typeId = newsExtras.getString("typeId");
                    String time = newsExtras.getString("time");
                    String typeName = newsExtras.getString("typeName");
                    String desc = newsExtras.getString("desc");
                    NewsContentSection contentSection = new NewsContentSection();
                    contentSection.setDesc(desc);
                    contentSection.setId(id);
                    contentSection.setTitle(title);
                    contentSection.setUrl(link);
                    contentSection.setShareUrl(shareUrl);
                    contentSection.setTypeId(typeId);
                    contentSection.setTypeName(typeName);
                    contentSection.setTime(time);

                    Intent mainIntent = new Intent();
                    mainIntent.setClass(this, FrameworkActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ContentSection", contentSection);
                    bundle.putBoolean("isPush", true);
                    mainIntent.putExtras(bundle);
                    // NEW_TASK is needed to start from this activity's context, and CLEAR_TOP
                    // removes screens above an existing FrameworkActivity.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                }
            } catch (JSONException e) {
                Log.w(TAG, "MyPushActivity parse notification error");
                Intent mainIntent = new Intent();
                mainIntent.setClass(this, FrameworkActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPush", true);
                mainIntent.putExtras(bundle);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }
        }
    }

}
