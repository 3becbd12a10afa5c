/*
 * The settings screen. It binds the row layouts and two toggles, and saves the toggle states in
 * PreferenceStore. The push toggle also stops or resumes the push SDK. Rows open activities, clear
 * the cache, or run an update check. The update check fetches the startup message, stores the
 * about-us URL that jumpToWap later reads, and hands the result to VersionCheckUtil. getInstance
 * keeps one shared instance and records a remote version string that initView compares with the
 * installed version code to show or hide the update badge. onCreate must set mContext before
 * onCreateView runs initView.
 */
package com.galnonia.newsapp.module.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.util.VolleyUtil;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.BaseFragment;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.collection.NewsCollectionActivity;
import com.galnonia.newsapp.ui.mine.setting.feedback.FeedbackActivity;
import com.galnonia.newsapp.common.push.PushHistoryActivity;
import com.galnonia.newsapp.model.startupmodel.StartUpBean;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import app.cache.CacheCleaner;
import com.galnonia.newsapp.module.update.VersionCheckUtil;
import com.galnonia.newsapp.net.JsonObjectRequest;
import cn.bratetia.android.util.PreferenceStore;
import com.galnonia.newsapp.util.Tool;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 设置
 *
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener{
    private View mView;
    /**
     * The shared instance that getInstance creates once and then reuses.
     */
    public static SettingFragment newsFragment = null;
    private ToggleButton mNetToggleButton,mPushToggleButton;
    private RelativeLayout mFavoriteLayout,mClearCacheLayout,mAdviceLayout,
            mVersionLayout, mAboutUsLayout, mPushHistoryLayout, mPrivacyLayout;
    /**
     * 是否正在检查更新
     */
    private boolean isChecking;
    /**
     * Remote version code string recorded by the first getInstance call; initView parses it to
     * decide the update badge.
     */
    private static String version;

    private TextView mTVCache;
    private Context mContext;

    /**
     * Only the first call stores v. After getInstance("12") then getInstance("15"), version stays
     * "12" and the same instance comes back.
     */
    public static SettingFragment getInstance(String v) {
        if(newsFragment == null){
            version = v;
            newsFragment = new SettingFragment();
        }
        return newsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This context is used later by initView, the jump methods, the cache methods and the
        // update check.
        mContext = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        mView = inflater.inflate(R.layout.fragment_setting, null);
        // initView runs first because initListener dereferences the fields it binds.
        initView();
        initListener();
        return mView;
    }

    private void initListener() {
        mFavoriteLayout.setOnClickListener(this);
        mClearCacheLayout.setOnClickListener(this);
        mAdviceLayout.setOnClickListener(this);
        mVersionLayout.setOnClickListener(this);
        mAboutUsLayout.setOnClickListener(this);
        mPushHistoryLayout.setOnClickListener(this);
        mPrivacyLayout.setOnClickListener(this);
        // Listeners are attached after initView restores the saved toggle state, so that
        // setChecked does not trigger push SDK calls.
        mPushToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Resume is called only if push is currently stopped; the preference is saved
                    // in either case.
                    if (JPushInterface.isPushStopped(getActivity().getApplicationContext())) {
                        JPushInterface.resumePush(getActivity().getApplicationContext());
                    }
                    PreferenceStore.saveBoolean("pushToggle", true);
                } else {
                    JPushInterface.stopPush(getActivity().getApplicationContext());
                    PreferenceStore.saveBoolean("pushToggle", false);
                }
            }
        });
        // The net toggle uses a click listener, so its state is saved only on user taps, handled
        // in onClick.
        mNetToggleButton.setOnClickListener(this);
    }

    private void initView() {
        mFavoriteLayout = (RelativeLayout) mView.findViewById(R.id.favorite);
        mClearCacheLayout = (RelativeLayout) mView.findViewById(R.id.clear_cache);
        mPushHistoryLayout = (RelativeLayout) mView.findViewById(R.id.push_history);
        mAdviceLayout = (RelativeLayout) mView.findViewById(R.id.advice);
        mVersionLayout = (RelativeLayout) mView.findViewById(R.id.version);
        mAboutUsLayout = (RelativeLayout) mView.findViewById(R.id.about_us);
        mPrivacyLayout = (RelativeLayout) mView.findViewById(R.id.privacy);
        mPushToggleButton = (ToggleButton) mView.findViewById(R.id.push_togglebutton);
        mNetToggleButton = (ToggleButton) mView.findViewById(R.id.net_togglebutton);
        ((TextView)mView.findViewById(R.id.myversion_textview))
                .setText("当前版本 " + Tool.getAPPVersion(mContext));
        // The badge shows when the installed code is lower than the remote one: installed "10" and
        // remote "12" give 10 < 12, so it is visible. A null or non-numeric value throws inside
        // the try, flag stays false, and the badge is hidden.
        boolean flag = false;
        try{
            int currVer = Integer.parseInt(Tool.getVerCode(AppApplication.getInstance()));
            int remoteVer = Integer.parseInt(version);
            flag = currVer < remoteVer;
        }catch (Exception e){
            e.printStackTrace();
        }
        ((ImageView)mView.findViewById(R.id.version_tips_img))
                .setVisibility(flag ? View.VISIBLE : View.GONE);
        mTVCache = (TextView)mView.findViewById(R.id.cache);
        // When nothing is stored, the net toggle defaults to off and the push toggle to on.
        mNetToggleButton.setChecked(PreferenceStore.readBoolean("netToggle", false));
        mPushToggleButton.setChecked(PreferenceStore.readBoolean("pushToggle", true));
        // If reading the cache size fails, the label keeps its text from the layout.
        try{
            mTVCache.setText(CacheCleaner.getCacheSizeText(mContext));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.favorite:
                startActivity(new Intent(getContext(), NewsCollectionActivity.class));
                break;
            case R.id.clear_cache:
                cleanCache();
                break;
            case R.id.push_history:
                startActivity(new Intent(getContext(), PushHistoryActivity.class));
                break;
            case R.id.advice:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.version:
                // isChecking blocks a second request while one is in flight; both response
                // listeners clear it.
                if(!isChecking){
                  requestValidator();
                }else{
                    showToast("正在查询，请稍后…");
                }
                break;
            case R.id.about_us:
                jumpToWap();
                break;
            case R.id.privacy:
                jumpToPrivacy();
                break;
            case R.id.net_togglebutton:
                // A ToggleButton flips its state before the click is delivered, so isChecked()
                // already holds the new value.
                if(mNetToggleButton.isChecked()){
                    PreferenceStore.saveBoolean("netToggle", true);
                }else{
                    PreferenceStore.saveBoolean("netToggle", false);
                }
                break;
            default:
                break;
        }

    }

    private void requestValidator() {
        // The flag and progress are set before the request is queued, so a second tap during the
        // request shows the waiting toast.
        isChecking = true;
        showProgress();
        HashMap<String,String> p = new HashMap<>();
        p.put("size", "1080_1920");
        String url = "https://xcx.portal.example/a/app/getStartUpMessage";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, p, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                isChecking = false;
                dismissProgress();
                // The whole JSON response is remapped with Gson into StartUpBean.
                StartUpBean startUpBean = new Gson().fromJson(response.toString(), StartUpBean.class);
                // Success is the string code "200"; any other code shows the network-error toast.
                if("200".equals(startUpBean.getCode())){
                    // Saved on every successful check; until then jumpToWap reads "" as the URL.
                    PreferenceStore.saveString("aboutUsUrl", startUpBean.getData().getAbouturl());
                    // A false result from versionCheck is the only case that shows the
                    // no-new-version toast here.
                    if(!VersionCheckUtil.versionCheck(mContext, Tool.getAPPVersion(mContext),
                            Integer.parseInt(Tool.getVerCode(mContext)), startUpBean)){
                        showToast("暂无新版本");
                    }
                }else{
                    showToast("网络错误请重试");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a transport error, the flag and progress are cleared but no message is shown.
                isChecking = false;
                dismissProgress();
            }
        }, false);
        VolleyUtil.getQueue().add(request);
    }

    /**
     * 关于我们跳转wap页面
     */
    private void jumpToWap(){
        Intent intent = new Intent();
        // The URL comes from the last successful update check (see requestValidator).
        intent.putExtra("url", PreferenceStore.readString("aboutUsUrl",""));
        intent.putExtra("title", "关于我们");
        intent.putExtra("type", 1006);
        intent.setClass(mContext, LinkTextActivity.class);
        mContext.startActivity(intent);
    }

    private void jumpToPrivacy() {
        Intent intent = new Intent();
        // Uses the same key and default as PrivacyPolicyDialog, so both show the same page.
        intent.putExtra("url", PreferenceStore.readString
                (PrivacyPolicyDialog.KEY_POLICY_URL, PrivacyPolicyDialog.DEFAULT_POLICY_URL));
        intent.putExtra("title", "隐私政策");
        intent.putExtra("type", 1006);
        intent.setClass(mContext, LinkTextActivity.class);
        mContext.startActivity(intent);
    }

    private void cleanCache(){
        // The size is read again after clearing, so the label shows what remains.
        CacheCleaner.clearAppCache(mContext);
        try{
            mTVCache.setText(CacheCleaner.getCacheSizeText(mContext));
        }catch(Exception e){
            e.printStackTrace();
        }
        showToast("缓存清除完毕");
    }
}
