/*
 * Sets up process-wide state when the app starts. It wraps the system's uncaught-exception handler
 * with a CrashReporter, starts a background upload of any saved crash log, and stores static
 * references to this object and its DaoBase. It also counts started activities and initializes
 * swipe-back. Push and share SDKs start in initThirdSdk only once both the "permissionsOk" and
 * "privacyOk" preferences are true. initThirdSdk runs at the end of onCreate and may be called
 * again later, with m_thirdSdkInited allowing just one successful run. The upload task reads the
 * crashReporter field, so it is started only after onCreate assigns it.
 */
package com.galnonia.newsapp;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.galnonia.newsapp.db.DaoBase;
import com.galnonia.newsapp.network.BaseUrlProvider;
import com.galnonia.newsapp.util.CrashReporter;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.PreferenceStore;
import com.galnonia.newsapp.util.SignatureUtil;
import com.galnonia.newsapp.util.Tool;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AppApplication extends MultiDexApplication {

    /**
     * Set in onCreate, or by getInstance when it is reached before onCreate has run.
     */
    private static Context sContext;

    private static AppApplication sInstance;

    /**
     * Shared cached pool; the crash upload runs here rather than on AsyncTask's default executor.
     */
    public static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Positive means at least one activity is currently started; zero means none is in the started
     * state.
     */
    private static int count = 0;

    public static String JPUSH_REGID_FORTEST = "";

    public final static String PACKAGE_NAME = "com.galnonia.newsapp";

    private static DaoBase sDaoBase;

    /**
     * Becomes true only after both SDKs are loaded, so initThirdSdk does nothing on later calls.
     */
    public boolean m_thirdSdkInited = false;

    /**
     * 异常崩溃收集
     */

    private CrashReporter crashReporter;
    private Thread.UncaughtExceptionHandler mSystemExcptionHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Captured before being replaced so the crash listener can still hand the crash to the
        // original handler and keep the platform's normal crash behaviour.
        mSystemExcptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        //生成CrashReporter的实例，并设置到默认捕获异常的处理器中，并设置处理日志的监听器为当前的APP
        crashReporter = new CrashReporter(AppApplication.this.getApplicationContext());
        crashReporter.setOnCrashListener(new CrashReporter.CrashListener() {
            @Override
            public void onCrash(String log, Thread thread, Throwable throwable) {
                //把操作该处理权交给系统中已存在默认异常处理器
                mSystemExcptionHandler.uncaughtException(thread, throwable);
            }
        });
        Thread.setDefaultUncaughtExceptionHandler(crashReporter);

        // executeOnExecutor exists only from API 11, so older versions fall back to plain execute
        // with a dummy argument.
        CrashLogUploadTask task = new CrashLogUploadTask();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            task.execute("");
        } else {
            task.executeOnExecutor(FULL_TASK_EXECUTOR);
        }

        sContext = this;

        sInstance = this;

        sDaoBase = DaoBase.getInstance(this);


        // count goes up on every start and down on every stop, and is exposed through getCount.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity activity) {
                    count--;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    count++;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity,
                        Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityCreated(Activity activity,
                        Bundle savedInstanceState) {
                }

            });
        }

        /**
         * 初始化侧滑返回功能
         */
        BGASwipeBackHelper.init(this, null);

        // Runs last, after the static context fields are set; if consent is not yet stored,
        // nothing loads now and initThirdSdk must be called again once both flags are written.
        initThirdSdk();
    }

    public void initThirdSdk(){
        if (m_thirdSdkInited) {
            return;
        }
        // Both flags default to false, so on a fresh install neither SDK starts until both
        // preferences have been stored as true.
        boolean permissionOk = PreferenceStore.readBoolean("permissionsOk", false);
        boolean privacyOk = PreferenceStore.readBoolean("privacyOk", false);
        if (permissionOk && privacyOk) {
            // 用户已经同意该隐私政策
            loadJPush();// 推送
            loadJShare();// 分享
            m_thirdSdkInited = true;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes from secondary dex files can load before
        // onCreate runs.
        MultiDex.install(base);
    }

    public static int getCount() {
        return count;
    }

    /**
     * @return AppApplication单例
     */
    public static AppApplication getInstance() {
        // The manifest's application is App, so this object gets App's context to work in.
        if (sInstance == null) {
            // This path never runs onCreate, so crash handling, the SDKs and sDaoBase are not set
            // up by it; sDaoBase stays null unless onCreate ran.
            sInstance = new AppApplication();
            sInstance.attachBaseContext(AppContext.getContext());
            sContext = sInstance;
        }
        return sInstance;
    }

    public static DaoBase getDaoBase() {
        return sDaoBase;
    }

    /**
     * Returns the static context, which is the same for every instance.
     */
    public Context getAppContext() {
        return sContext;
    }

    /**
     * Sends the saved crash log as a multipart part named "file" and deletes it only when the JSON
     * reply has code "200". Network, IO and JSON failures are printed and the file is kept, so the
     * next start tries again.
     */
    class CrashLogUploadTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            SignatureUtil.getSignatureMD5(getApplicationContext());
            File crashLogFile = crashReporter.getCrashLogFile();
            if (crashLogFile != null && crashLogFile.exists() && !crashLogFile.isDirectory() && crashLogFile.length() >= 0) {


                HttpClient httpClient = new DefaultHttpClient();
                httpClient.getParams().setParameter("http.protocol.version",
                        HttpVersion.HTTP_1_1);

                HttpPost httpPost = new HttpPost(BaseUrlProvider.rewrite(
                        "https://crash.example/a/app/uploadCrashFile"));
                // Header takes the form "SZBAPPUA_android_" + app version + "_" + IMEI, read from
                // sInstance.
                httpPost.addHeader(
                        "User-Agent",
                        "SZBAPPUA_android_" + Tool.getAPPVersion(sInstance) + "_" + Tool.getIMEI(sInstance));

                MultipartEntity entity = new MultipartEntity();
                entity.addPart("file", new FileBody(crashLogFile));
                httpPost.setEntity(entity);

                try {

                    //设置https支持
                    httpClient.getConnectionManager().getSchemeRegistry()
                            .register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

                    HttpResponse response = httpClient.execute(httpPost);
                    String result = "";
                    HttpEntity httpEntity = response.getEntity();
                    if (httpEntity != null) {
                        result = EntityUtils.toString(httpEntity, "utf-8");
                    }
                    Log.e("result", result);

                    // An empty body, or a body without a "code" key, throws JSONException; that
                    // path lands in the catch, which leaves the file in place.
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if ("200".equals(code)) {
                        crashLogFile.delete();
                    }

                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

    }

    public void applicationExit(){
        // Ends the whole process with status 0 without finishing the open activities.
        System.exit(0);
    }


    private void loadJShare() {
        // Collection authorization is granted before JShareInterface.init is called.
        JCollectionAuth.setAuth(this, true);
        JShareInterface.init(this);
    }

    private void loadJPush() {
        // The core SDK is initialized first because the push calls that follow depend on it.
        JCoreInterface.init(this, true);
        JPushInterface.setThirdPushEnable(this, true);

        Set tagSet = new HashSet<String>();
        tagSet.add("product");
        // Adds the single tag "product"; the number 1 is the sequence that identifies this tag
        // operation in its callback.
        JPushInterface.addTags(this, 1, tagSet);
        JPushInterface.getRegistrationID(this);

        //通知栏样式定制 ，
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this , R.layout.stock_push_notitfication_layout, R.id.icon,R.id.title, R.id.text);
        //指定通知布局中显示的图标
        builder.layoutIconDrawable = R.mipmap.ic_launcher;
        //点击后自动取消通知
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        //提醒方式为声音和振动
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        //设为默认的通知样式
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    /**
     * 通过反射调用 AppOpsManager.checkOpNoThrow 检查操作 10021 是否被允许，
     * 不支持时视为允许
     */
    @Deprecated
    public boolean isAllowed() {
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        boolean isPermit = true;
        try {
            Method method = appOpsManager.getClass().getMethod("checkOpNoThrow",
                    new Class[]{Integer.TYPE, Integer.TYPE, String.class});

            int mode = (int) method.invoke(appOpsManager,
                    Integer.valueOf(10021), Integer.valueOf(Process.myUid()), this.getPackageName());
            // Any mode other than MODE_ALLOWED, such as ignored or default, counts as not
            // permitted.
            if (mode != AppOpsManager.MODE_ALLOWED) {
                isPermit = false;
            } else {
                isPermit = true;
            }
        } catch (Exception e) {
            // Reflection failures, such as a missing method, a signature mismatch or an invocation
            // error, are treated as permitted.
            Log.e("===", "not support");
            isPermit = true;
        }
        return isPermit;
    }

}
