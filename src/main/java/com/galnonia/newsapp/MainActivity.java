/*
 * Runs the launch splash screen: it goes full screen, makes a first-time user accept the privacy
 * dialog and the permission request, then starts FrameWorkService and posts the startup request
 * with Volley. A successful response saves server switches, shows the advertising or default
 * picture, and schedules jumpNextActivity after 3 s or 10 s. It may also start DownloadService for
 * stock JSON and pictures. Tapping an advertisement, or a forced update, sets isJump so the
 * delayed jump opens nothing. mMessage, advertisementBean, newsInfo and isJump are shared between
 * the request callbacks, the click listener and the delayed runnables.
 */
package com.galnonia.newsapp;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.startupmodel.AdvertisementBean;
import com.galnonia.newsapp.model.startupmodel.AutoCreatePicBean;
import com.galnonia.newsapp.model.startupmodel.StartUpBean;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import com.galnonia.newsapp.module.guide.GuideActivity;
import com.galnonia.newsapp.module.news.basenews.BaseNewsContentActivity;
import com.galnonia.newsapp.module.news.main.FrameWorkService;
import com.galnonia.newsapp.module.setting.fragment.PrivacyPolicyDialog;
import com.galnonia.newsapp.module.update.DownloadService;
import com.galnonia.newsapp.module.update.VersionCheckUtil;
import com.galnonia.newsapp.net.JsonObjectRequest;
import cn.bratetia.android.util.PreferenceStore;
import com.galnonia.newsapp.util.Tool;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 启动屏
 */

public class MainActivity extends BaseActivity implements PrivacyPolicyDialog.DismissDialogs {

    /**
     * Stock timestamp saved on the last download, defaulting to "". requestValidator compares it
     * with the server's latesttime to decide whether to fetch the stock JSON again.
     */
    public String mStockData;

    /**
     * Current version name and code, filled in requestValidator and passed to
     * VersionCheckUtil.versionForceCheck.
     */
    public String mNowName;

    public int mNowCode;

    /**
     * Set when an advertisement tap has already launched another screen, or when the forced-update
     * check returns true; either way jumpNextActivity then does nothing.
     */
    private boolean isJump;

    /**
     * Parsed startup response. It is set to null on a non-200 reply, and in that case
     * jumpNextActivity sends "1" as vercode.
     */
    private StartUpBean mMessage;

    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * The 10 s wait applies to a custom advertisement picture and to failed requests; the 3 s wait
     * applies to the default picture or an "app_welcome" picture.
     */
    private static final int TOTAL_RUN_TIME = 10000;
    private static final int BAEE_RUN_TIME = 3000;
    private static final String REQUEST_URL = "https://xcx.galnonia.com/a/app/getStartUpMessage";

    /**
     * The queue is kept only so onDestroy can stop it.
     */
    private RequestQueue mQueue;
    private AdvertisementBean advertisementBean;
    /**
     * Article handed in through the "ContentSection" extra. While it is set, splash taps are
     * ignored and the article is forwarded to FrameworkActivity.
     */
    private NewsContentSection newsInfo;
    private ImageView mSplashImg;

    /**
     * Defaults to true on a fresh install and is cleared only in permissionOK, once both privacy
     * and permissions have been accepted.
     */
    public final static String KEY_IS_FIRST = "isFirst_new";
    /**
     * Taken from the "ReWelcome" extra; makes jumpNextActivity just finish instead of opening the
     * main screen.
     */
    private boolean m_isReWelcome = false;
    private boolean m_isFirst = false;

    public final static String KEY_PRIVACY_OK = "privacyOk";
    private boolean m_privacyOk = false;
    public final static String KEY_PERMISSIONS_OK = "permissionsOk";
    private boolean m_permissionsOk = false;

    private PrivacyPolicyDialog m_privacyPolicyDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //不显示程序的标题栏

        // 隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // 设置全屏显示，有刘海的手机也全屏显示
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The display-cutout mode field only exists from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // The attributes object was edited in place, so it must be set back for the cutout mode to
        // take effect.
        getWindow().setAttributes(lp);
        setContentView(R.layout.activity_main);
        mSplashImg = (ImageView) findViewById(R.id.splash_img);
        mSplashImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reacts only after the startup response has filled advertisementBean with a link
                // or article data, and only when no pushed article is waiting. isJump is set
                // before finish so the pending delayed jump opens nothing.
                if (newsInfo == null && advertisementBean != null && (!TextUtils.isEmpty(advertisementBean.getAdWapUrl()) || advertisementBean.getAdData() != null)) {
                    isJump = true;
                    Intent intent = null;
                    // When an advertisement has both article data and a link, the article screen
                    // wins.
                    if (advertisementBean.getAdData() != null) {
                        intent = new Intent(MainActivity.this, BaseNewsContentActivity.class);
                        intent.putExtra("ContentSection", advertisementBean.getAdData());
                        intent.putExtra("type", 1108);
                    } else {
                        intent = new Intent(MainActivity.this, LinkTextActivity.class);
                        intent.putExtra("url",advertisementBean.getAdWapUrl());
                        intent.putExtra("title", advertisementBean.getAdTitle());
                        intent.putExtra("type", 1108);
                        intent.putExtra("shareUrl", advertisementBean.getAdWapUrl());
                    }
                    startActivity(intent);
                    finish();
                }

            }
        });
        mStockData = PreferenceStore.readString("stockUpdateFlage", "");
        Bundle bundle = getIntent().getExtras();
        //Extract the data…
        if (null != bundle) {
            newsInfo = (NewsContentSection) (bundle.getSerializable("ContentSection"));
            m_isReWelcome = bundle.getBoolean("ReWelcome", false);

        }

        // A first launch goes through the dialog path. Later launches go straight to permissionOK,
        // even if some permissions were refused then.
        m_isFirst = PreferenceStore.readBoolean(KEY_IS_FIRST, true);
        m_privacyOk = PreferenceStore.readBoolean(KEY_PRIVACY_OK, false);
        m_permissionsOk = PreferenceStore.readBoolean(KEY_PERMISSIONS_OK, false);

        if (m_isFirst) {
            showPolicyDialog();
        } else {
            permissionOK();
        }
    }

    /**
     * Reached from onCreate or from onRequestPermissionsResult, whether or not the permissions
     * were granted. Third-party SDK setup here happens only on the launch where privacy and
     * permissions both become accepted; refused permissions leave KEY_IS_FIRST true, so the next
     * launch asks again.
     */
    private void permissionOK() {
        if (m_isFirst && m_privacyOk && m_permissionsOk) {
            PreferenceStore.saveBoolean(KEY_IS_FIRST, false);
            AppApplication.getInstance().initThirdSdk();
        }
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), FrameWorkService.class);
        startUseService(MainActivity.this, intent);

        // Without this request nothing schedules jumpNextActivity, so the splash would stay on
        // screen.
        requestValidator();
    }

    private void jumpNextActivity() {
        // A splash closed during the wait (back pressed) opens nothing.
        if (!isJump && !customIsDestroyed(this)) {
            // Uses its own "first" key, separate from KEY_IS_FIRST, so the guide shows once and
            // the key is cleared right after it starts.
            if (PreferenceStore.readBoolean("first", true)) {
                startActivity(new Intent(MainActivity.this, GuideActivity.class));
                PreferenceStore.saveBoolean("first", false);
            } else {
                // A re-shown welcome just closes and returns to the screen beneath it, and only
                // the first call does so.
                if (m_isReWelcome) {
                    m_isReWelcome = false;
                    finish();
                    return;
                }
                Intent intent = new Intent(MainActivity.this, FrameworkActivity.class);
                Bundle bundle = new Bundle();
                if (mMessage != null) {
                    // Passes the server's update version code on to the main screen.
                    bundle.putSerializable("vercode", mMessage.getData().getUpdate().getVerCode());
                } else {
                    bundle.putSerializable("vercode", "1");
                }
                if (newsInfo != null) {
                    bundle.putSerializable("ContentSection", newsInfo);
                }

                intent.putExtras(bundle);
                startActivity(intent);
            }
            // Finishing after either branch removes the splash from the back stack.
            finish();
        }
    }

    //请求开始页广告验证
    private void requestValidator() {
        mQueue = Volley.newRequestQueue(getApplicationContext());
        mNowName = Tool.getAPPVersion(this);
        // Integer.parseInt throws if the version code string is not a plain integer.
        mNowCode = Integer.parseInt(Tool.getVerCode(this));
        String sizeStr = Tool.getWidthHeight(this);
        HashMap<String, String> paramas = new HashMap<>();
        // An empty screen size string is replaced by "1080_1920" before it is sent as the "size"
        // parameter.
        if (sizeStr.isEmpty()) {
            paramas.put("size", "1080_1920");
        } else {
            paramas.put("size", sizeStr);
        }
        // Reset before the request so a failed or non-200 reply leaves this switch off; a good
        // reply overwrites it with isTophq.
        PreferenceStore.saveBoolean("hashq", false);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, REQUEST_URL, paramas,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mMessage = new Gson().fromJson(response.toString(), StartUpBean.class);
                        // The code is compared as a string, so a reply of "200" with a null data
                        // object still takes the fallback branch.
                        if ("200".equals(mMessage.getCode()) && mMessage.getData() != null) {
                            // 保存开关
                            PreferenceStore.saveBoolean("hasadv", mMessage.getData().isHasadv());
                            PreferenceStore.saveBoolean("hashq", mMessage.getData().isTophq());
                            // The stored policy URL is kept only when it equals a non-empty server
                            // URL. Otherwise the new URL is saved and the dialog's first-show flag
                            // is raised. For example, stored "a" and server "b" saves "b"; a
                            // server "" is saved and raises the flag on every launch.
                            if (PreferenceStore.readString(PrivacyPolicyDialog.KEY_POLICY_URL, "").equals(mMessage.getData().getPolicyUrl()) && !mMessage.getData().getPolicyUrl().equals("") ) {

                            }else {
                                PreferenceStore.saveString(PrivacyPolicyDialog.KEY_POLICY_URL, mMessage.getData().getPolicyUrl());
                                PreferenceStore.saveBoolean(PrivacyPolicyDialog.KEY_IS_FIRST, true);
                            }

                                // 有验证广告和强制更新
                            advertisementBean = mMessage.getData().getAdvertisement();
                            // A missing advertisement gives a null URL, so the default welcome
                            // picture is shown.
                            String picUrl = advertisementBean == null ? null : advertisementBean.getAdPicUrl();
                            if (TextUtils.isEmpty(picUrl)) {
                                //设置启动页为默认
                                Glide.with(AppApplication.getInstance()).load(R.drawable.welcome).into(mSplashImg);
                            } else {
                                // A failed picture load falls back to the same welcome drawable.
                                Glide.with(AppApplication.getInstance())
                                        .load(picUrl)
                                        .error(R.drawable.welcome)
                                        .centerCrop()
                                        .into(mSplashImg);
                            }
                            PreferenceStore.saveString("aboutUsUrl", mMessage.getData().getAbouturl());
                            // A true result holds the splash, and onActivityResult then repeats
                            // the whole request.
                            isJump = VersionCheckUtil.versionForceCheck(MainActivity.this, mNowName, mNowCode, mMessage);
                            int runTime;
                            // A URL such as "…/app_welcome_2.png" counts as the default picture
                            // and waits 3000 ms; any other non-empty URL waits 10000 ms.
                            if (!TextUtils.isEmpty(picUrl) && !picUrl.contains("app_welcome")) {
                                runTime = TOTAL_RUN_TIME;
                            } else {
                                runTime = BAEE_RUN_TIME;
                            }
                            // The handler is bound to the main thread's looper, where Volley
                            // delivers responses, so jumpNextActivity runs on the UI thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    jumpNextActivity();
                                }
                            }, runTime);
                            String lastUpdateStockTime = mStockData;
                            String newStockTime = mMessage.getData().getStockData().getLatesttime();
                            // mStockData is never null here because of its "" default, so any
                            // change in the server time, including a null one, triggers a
                            // download.
                            if (!lastUpdateStockTime.equals(newStockTime)) {
                                downLoadStockJson(mMessage);
                            }
                            downLoadPic(mMessage.getData().getAutoCreatePic());

                        } else {
                              // A non-200 code or missing data still moves on, but only after the
                              // full 10 s, as if no startup response had arrived.
                              mMessage = null;
                              new Handler().postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      jumpNextActivity();
                                  }
                              }, TOTAL_RUN_TIME);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or parse error the splash waits the full 10 s; mMessage
                        // keeps its previous value, which is null on a first request.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                jumpNextActivity();
                            }
                        }, TOTAL_RUN_TIME);
                    }
                }, false);
        mQueue.add(request);
    }

    /**
     * The timestamp is saved first so that the next launch's mStockData matches and skips the
     * download. The URL prefix and suffix parts are stored for other screens to read, and
     * DownloadService is told to fetch the JSON through the "what" extra.
     */
    private void downLoadStockJson(StartUpBean mMessage) {
        PreferenceStore.saveString("stockUpdateFlage", mMessage.getData().getStockData().getLatesttime());
        PreferenceStore.saveString("stockwapurl_start", mMessage.getData().getStockData().getStockwapurl_start());
        PreferenceStore.saveString("stockwapurl_end", mMessage.getData().getStockData().getStockwapurl_end());

        PreferenceStore.saveString("sharewapurl_start", mMessage.getData().getStockData().getStocksharewapurl_start());
        PreferenceStore.saveString("sharewapurl_end", mMessage.getData().getStockData().getStocksharewapurl_end());
        Intent intent = new Intent();
        intent.putExtra("what", "stockJson");
        intent.putExtra("jsonUrl", mMessage.getData().getStockData().getStockDataUrl());
        intent.setClass(MainActivity.this, DownloadService.class);
        startUseService(MainActivity.this, intent);
    }

    /**
     * Nothing is started when the response carries no picture data.
     */
    private void downLoadPic(AutoCreatePicBean autoCreatePicBean) {
        if (autoCreatePicBean == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("what", "pic");
        intent.putExtra("AutoCreatePicBean", autoCreatePicBean);
        intent.setClass(MainActivity.this, DownloadService.class);
        startUseService(MainActivity.this, intent);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatch threads; delayed runnables already posted still
        // fire later.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A repeat is made only when isJump is still set, which on this screen means the
        // forced-update check stopped the jump.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (isJump) {
                requestValidator();
            }
        }
    }


    /**
     * The dialog cannot be cancelled, and its only button closes the splash, so refusing the
     * privacy policy ends the launch.
     */
    public void showfailureDialog(Context mContext) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(R.string.message_permission_failed)
                .setNegativeButton(R.string.btn_dialog_confirmed_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        alertDialog.show();

    }

    /**
     * From API 26 a background start must go through startForegroundService, and Android then
     * requires the service to call startForeground soon after.
     */
    public static void startUseService(Context context, Class classTyp) {
        Intent intent = new Intent(context, classTyp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    /**
     * Same as the overload above, but for a prepared intent that carries extras such as "what" and
     * "jsonUrl".
     */
    public static void startUseService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    public final static int REQUEST_CODE_PERMISSION = 2;
    /**
     * The length of this list is what onRequestPermissionsResult compares the grant count against.
     */
    public static final String[] PERMISSION_LIST = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * Privacy already accepted on an earlier launch, with permissions refused, skips straight to
     * the permission request. The dialog instance is reused, and this activity receives its
     * finishPage callback.
     */
    private void showPolicyDialog() {
        if (m_privacyOk) {
            checkPermissions();
            return;
        }
        if (m_privacyPolicyDialog == null) {
            m_privacyPolicyDialog = new PrivacyPolicyDialog();
        }
        m_privacyPolicyDialog.setDismissDialogs(this);
        m_privacyPolicyDialog.show(getSupportFragmentManager());
    }

    @Override
    public void finishPage(Boolean isOK) {

        if (isOK) {
            PreferenceStore.saveBoolean(KEY_PRIVACY_OK, true);
            m_privacyOk = true;
            if (m_privacyPolicyDialog != null)
                m_privacyPolicyDialog.dismiss();
            checkPermissions();
        }
        else {
            // 退出
            if (m_privacyPolicyDialog != null)
                m_privacyPolicyDialog.dismiss();
            showfailureDialog(this);
        }
    }
    private void checkPermissions() {
        if (m_permissionsOk) {
            permissionOK();
            return;
        }
        // The answer arrives in onRequestPermissionsResult under REQUEST_CODE_PERMISSION.
        ActivityCompat.requestPermissions(this, PERMISSION_LIST, REQUEST_CODE_PERMISSION);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION) {
            int i = 0;
            // Counts granted results. An interrupted request with empty grantResults counts 0.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    i++;
                }
            }
            // With two permissions listed, granting one gives 1 < 2, so the launch continues
            // without saving the flag and the request is repeated on the next start.
            if (i < PERMISSION_LIST.length) {
                permissionOK();
            } else {
                // Only when every permission is granted is the flag persisted, which allows
                // permissionOK to clear KEY_IS_FIRST.
                showToast(R.string.successfully);
                m_permissionsOk = true;
                PreferenceStore.saveBoolean(KEY_PERMISSIONS_OK, true);
                permissionOK();
            }
        }
    }
}
