/*
 * Started service that downloads an app update. Each start command carrying a VersionInfo extra
 * under "version_info_key" passes it to a single, lazily created DownManagerUtils. That downloader
 * is released when the service is destroyed. Binding is not offered.
 */
package com.galnonia.newsapp.ui.mine.setting.down.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.bean.VersionInfo;
import com.galnonia.newsapp.util.ui.DownManagerUtils;

public class UpdateAppService extends Service {

    private DownManagerUtils downManagerUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("UpdateAppService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("UpdateAppService onDestroy");
        if (downManagerUtils != null) {
            downManagerUtils.release();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null rejects binding, so the service works only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("UpdateAppService onStartCommand");
        if (intent != null) {
            VersionInfo versionInfo = intent.getParcelableExtra("version_info_key");
            if (versionInfo != null) {
                // The downloader is created on the first start command that carries a VersionInfo
                // and reused for later ones, so repeated starts share one downloader.
                if (downManagerUtils == null) {
                    downManagerUtils = new DownManagerUtils(this);
                }
                downManagerUtils.downloadApk(versionInfo);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
