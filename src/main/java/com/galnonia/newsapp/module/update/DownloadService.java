/*
 * A background worker that picks one of three jobs from the "what" extra: downloading an update
 * APK with a live progress notification, fetching stock JSON and loading it into the quotation
 * database, or caching header and footer images. On the APK path, bytes stream on the worker
 * thread while a Runnable posted to mHandler reads the shared counters every 200 ms to redraw the
 * notification and broadcast progress. When the stream ends, downFinish replaces the notification
 * with an install prompt, unless onDestroy has already set mHasCanceled.
 */
package com.galnonia.newsapp.module.update;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.db.StockQuotationHelper;
import com.galnonia.newsapp.exception.BaseException;
import com.galnonia.newsapp.model.searchmodel.StockBean;
import com.galnonia.newsapp.model.startupmodel.AutoCreatePicBean;
import com.galnonia.newsapp.module.search.parser.StockParser;
import com.galnonia.newsapp.net.DownloadRequest;
import com.galnonia.newsapp.util.PathUtil;
import cn.bratetia.android.util.PreferenceStore;
import com.galnonia.newsapp.util.StringUtil;
import com.galnonia.newsapp.util.VolleyUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public class DownloadService extends IntentService {

    private NotificationManager mNotificationManager;
    private Notification mNotification;

    @SuppressWarnings("deprecation")
    private NotificationCompat.Builder mBuilder;

    /**
     * These are the RemoteViews for the custom progress layout. run and downFinish write into them
     * and then notify again with the same id, so the existing notification is replaced.
     */
    @SuppressWarnings("deprecation")
    private RemoteViews mContentView;
    // 通知进度的刷新间隔（毫秒）
    private static final int UPDATE_INTERVAL = 200;
    // 已下载的百分比
    private int mUpdateCount = 0;
    // 已下载的数量
    private long mDownloadCount = 0;
    // 用于计算下载速度
    private long mPreCount = 0;

    /**
     * The Handler is created in a field initializer, so it is bound to the looper of the thread
     * that constructs the service rather than the onHandleIntent worker; posted ticks therefore
     * run alongside the download.
     */
    Handler mHandler = new Handler();

    private LocalBroadcastManager mLocalBroadcastManager;

    private RequestQueue mQueue;
    /**
     * onDestroy sets this flag and downFinish reads it, so no install notification is posted after
     * teardown.
     */
    private Boolean mHasCanceled = false;

    public DownloadService() {
        super("DownloadService");
    }

    public DownloadService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The flag is reset so a fresh instance starts uncancelled; createNotification also puts
        // the service in the foreground on Android O and later.
        mHasCanceled = false;
        createNotification();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing or unknown "what" value matches no branch and nothing is done.
        String what = intent.getStringExtra("what");
        if ("apk".equals(what)) {
            downloadApk(intent.getStringExtra("url"));
        } else if ("stockJson".equals(what)) {
            downloadStockJson(intent.getStringExtra("jsonUrl"));
        } else if ("pic".equals(what)){
            downloadpic((AutoCreatePicBean) intent.getSerializableExtra("AutoCreatePicBean"));
        }
    }

    /**
     * Any old copy is deleted and the parent directory created before the request is queued, so
     * the download writes into an existing directory. Every failure path except a parse or
     * database exception resets the stockUpdateFlage preference to "000".
     */
    private void downloadStockJson(String downloadJsonUrl) {
        mQueue = VolleyUtil.getQueue();
        final String LOCALPATH = getFilesDir() + "/stockApp/StockData.json";
        final File file = new File(LOCALPATH);
        if (file.exists()) {
            file.delete();
        }
        new File(file.getParent()).mkdirs();
        DownloadRequest downloadRequest = new DownloadRequest(downloadJsonUrl, LOCALPATH, new Response.Listener<String>() {
            @Override
            public void onResponse(String storePath) {
                // A returned path other than the expected local path is treated as a failure.
                if (storePath.equals(LOCALPATH)) {
                    File jsonfile = new File(storePath);
                    String jsonString = readJson(jsonfile);
                    if (StringUtil.isEmpty(jsonString)) {
                        PreferenceStore.saveString("stockUpdateFlage", "000");
                        return;
                    }
                    try {
                        // If parsing throws one of the caught exceptions, nothing is written to
                        // the database and the flag is left unchanged.
                        StockBean stockEntity = (StockBean) new StockParser().parseInner(jsonString);
                        StockQuotationHelper sh = new StockQuotationHelper(DownloadService.this);
                        sh.open();
                        sh.insertAllQuotationInfos(stockEntity.getStockList());
                        sh.close();
                    } catch (BaseException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    PreferenceStore.saveString("stockUpdateFlage", "000");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                PreferenceStore.saveString("stockUpdateFlage", "000");
            }
        });
        mQueue.add(downloadRequest);
    }

    /**
     * The whole file is read into one buffer sized by available() and decoded with the platform
     * default charset. The method returns null after a toast when external storage is not mounted
     * or reading fails.
     */
    private String readJson(File file) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                FileInputStream fileInputStream =new FileInputStream(file);
                byte[] buffer = new byte[fileInputStream.available()];
                fileInputStream.read(buffer);
                return new String(buffer);

            } catch (Exception e) {
                Toast.makeText(DownloadService.this, "读取失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(DownloadService.this, "此时SDcard不存在或者不能进行读写操作",
                    Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Header and footer images are cached under names built from each URL's hashCode, such as
     * header_<hash>.png, so a changed URL yields a new name. An image is fetched only when its
     * name is absent. Then every file in the earlier listing whose path contains the same prefix
     * is deleted before the new one is copied in. Glide's get() blocks until the file is ready,
     * and this runs on the onHandleIntent worker thread.
     */
    private void downloadpic(AutoCreatePicBean picurl){
        try {
            String headerName = "header_"+picurl.getHeader().hashCode()+".png";
            String footerName = "footer_"+picurl.getFooter().hashCode()+".png";
            List<String> all = PathUtil.getFilesAllName(getApplicationContext().getExternalCacheDir());
           if (!all.contains(new File(getApplicationContext().getExternalCacheDir(),headerName).getAbsolutePath())){
               File headerFile = Glide.with(AppApplication.getInstance()).load(picurl.getHeader()).downloadOnly(0,0).get();
               for (String name:all){
                   if (name.contains("header_")){
                       new File(name).delete();
                   }
               }
               PathUtil.copy(headerFile,new File(getApplicationContext().getExternalCacheDir(),headerName));
            }
            if (!all.contains(new File(getApplicationContext().getExternalCacheDir(),footerName).getAbsolutePath())){
                File footerFile = Glide.with(AppApplication.getInstance()).load(picurl.getFooter()).downloadOnly(0,0).get();
                for (String name:all){
                    if (name.contains("footer_")){
                        new File(name).delete();
                    }
                }
                PathUtil.copy(footerFile,new File(getApplicationContext().getExternalCacheDir(),footerName));
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * The previous APK is deleted, and the notification and progress ticker are started before
     * connecting. Bytes are written in chunks of up to 1024 and added to mDownloadCount. Any
     * exception returns early, so downFinish and its install prompt are skipped.
     */
    private void downloadApk(String url) {
        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "galnonia.apk");
        if (file.exists()) {
            file.delete();
        }
        try {
            createNotification();
            mHandler.post(run);
            URL ur = new URL(url);
            File saveFile = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "galnonia.apk");
            HttpURLConnection conn = (HttpURLConnection) ur.openConnection();
            conn.connect();
            int length = conn.getContentLength();
            InputStream is = new BufferedInputStream(conn.getInputStream());
            OutputStream fos = new FileOutputStream(saveFile, false);
            int ch = 0;
            byte[] buffer = new byte[1024];
            while ((ch = is.read(buffer)) != -1) {
                fos.write(buffer, 0, ch);
                mDownloadCount += ch;
                // 服务器未返回长度时无法计算百分比
                if (length > 0) {
                    // The percent is computed in long arithmetic because mDownloadCount is long;
                    // for example, 512000 of 1024000 bytes gives 50.
                    mUpdateCount = (int) ((mDownloadCount) * 100 / length);
                }
            }
            fos.flush();
            fos.close();
            is.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        downFinish();
    }

    /**
     * Nothing is done if onDestroy has already run. From Android N on, the APK is shared through
     * the FileProvider authority with read permission granted, because file URIs may not be passed
     * to other apps there; older versions use a plain file URI.
     */
    private void downFinish() {
        if (mHasCanceled) {
            return;
        }
        Uri uri = null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "galnonia.apk");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.galnonia.newsapp.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setFullScreenIntent(pIntent, false);
        } else {
            mBuilder.setTicker(getString(R.string.download_finish) + "，" +getString(R.string.click_to_install));
        }
        mContentView.setTextViewText(R.id.notificationTitle, getResources().getString(R.string.app_name) + getResources().getString(R.string.download_finish));
        mContentView.setTextViewText(R.id.notificationSpeed, getResources().getString(R.string.click_to_install));
        // If the server sent no Content-Length, mUpdateCount stays 0 and this shows 0%.
        mContentView.setTextViewText(R.id.notificationPercent, mUpdateCount + "%");
        mContentView.setProgressBar(R.id.notificationProgress, 100, mUpdateCount, false);
        // A new builder carries the updated RemoteViews. Posting with the same id as the progress
        // updates replaces that notification, and FLAG_AUTO_CANCEL removes it once tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher).setContent(mContentView);
        mNotification = builder.build();
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentIntent = pIntent;
        mNotificationManager.notify(R.layout.notification_item, mNotification);
        // The broadcast reports progress 100 whatever mUpdateCount holds.
        sendThreadStatus("下载完成", 100);
    }

    private void install() {
        Intent down = new Intent(Intent.ACTION_VIEW);
        down.setDataAndType(Uri.fromFile(new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "galnonia.apk")),
                "application/vnd.android.package-archive");
        down.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(down);
    }

    /**
     * The low-importance channel is created once, checked by its id, and the builder and a fresh
     * RemoteViews are kept for later updates. This runs from onCreate and again from downloadApk,
     * which resets the RemoteViews to the layout's initial state. On Android O and later the
     * service is put in the foreground with id 1.
     */
    public void createNotification() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationManager.getNotificationChannel("NewsApp_FrameWorkService") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("NewsApp_FrameWorkService", "新闻客户端_行情更新服务", NotificationManager.IMPORTANCE_LOW);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setChannelId("NewsApp_FrameWorkService")
                .setContentTitle(getString(R.string.app_name))
                .setTicker(getString(R.string.app_name) + getString(R.string.is_requesting_new_stock))
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true);
        mBuilder = builder;
        mContentView = new RemoteViews(getPackageName(), R.layout.notification_item);
        mNotification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, builder.build());
        }
    }

    /**
     * The default title text color is read by building an empty compat notification, inflating its
     * content view into a throwaway LinearLayout, and asking the system title TextView for its
     * current color.
     */
    private int getNotificationColor() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Notification notification = builder.build();
        ViewGroup viewGroup = (ViewGroup) notification.contentView.apply(this, new LinearLayout(this));
        TextView title = viewGroup.findViewById(android.R.id.title);
        return title.getCurrentTextColor();
    }

    /**
     * While the percent is under 100, the ticker redraws speed, percent and bar, posts itself
     * again after UPDATE_INTERVAL and broadcasts the percent. Speed is the bytes since the last
     * tick divided by 204.8, which turns bytes per 200 ms into KB per second; for example, 20480
     * bytes in one tick shows 100.0K/s. If the length was unknown, it keeps ticking at 0% until
     * onDestroy removes it.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if (mUpdateCount < 100) {
                DecimalFormat df = new DecimalFormat("0.0");
                String speedStr = df.format((mDownloadCount - mPreCount) / 204.8);
                mPreCount = mDownloadCount;
                mContentView.setTextViewText(R.id.notificationSpeed, speedStr + "K/s");
                mContentView.setTextViewText(R.id.notificationPercent, mUpdateCount + "%");
                mContentView.setProgressBar(R.id.notificationProgress, 100, mUpdateCount, false);
                mNotification.contentView = mContentView;
                mNotificationManager.notify(R.layout.notification_item, mNotification);
                mHandler.postDelayed(run, UPDATE_INTERVAL);
                sendThreadStatus("更新包下载中~", mUpdateCount);
            }
        }
    };

    /**
     * Setting mHasCanceled stops a later downFinish, and removing the callbacks stops the ticker
     * from touching the notification after teardown.
     */
    @Override
    public void onDestroy() {
        if (mNotification != null) {
            mNotificationManager.cancelAll();
        }
        mHasCanceled = true;
        mHandler.removeCallbacks(run);
        super.onDestroy();
    }

    /**
     * The broadcast goes through LocalBroadcastManager, so only receivers registered with it in
     * this process get the status text and progress.
     */
    private void sendThreadStatus(String message, int progress) {
        Intent intent = new Intent("action.type.thread");
        intent.putExtra("status", message);
        intent.putExtra("progress", progress);
        mLocalBroadcastManager.sendBroadcast(intent);
    }
}
