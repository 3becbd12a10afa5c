package com.galnonia.newsapp.module.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.galnonia.newsapp.model.startupmodel.StartUpBean;
import com.galnonia.newsapp.model.startupmodel.UpdateBean;

/**
 * Offers the newer version named by the start-up answer; the update downloads in DownloadService.
 */
public class VersionCheckUtil {

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (Exception e) {
            return 0;
        }
    }

    private static UpdateBean update(StartUpBean bean) {
        return bean == null || bean.getData() == null ? null : bean.getData().getUpdate();
    }

    /** Offers a newer version (to update or not); false when there is none. */
    public static boolean versionCheck(Context context, String nowName, int nowCode, StartUpBean bean) {
        UpdateBean update = update(bean);
        if (update == null || parse(update.getVerCode()) <= nowCode) {
            return false;
        }
        show(context, update, false);
        return true;
    }

    /**
     * Asks for the update when this version is below the lowest one still allowed; true then, so the
     * splash stays instead of going on.
     */
    public static boolean versionForceCheck(Context context, String nowName, int nowCode, StartUpBean bean) {
        UpdateBean update = update(bean);
        if (update == null || parse(update.getForceUpdateVerCode()) <= nowCode) {
            return false;
        }
        show(context, update, true);
        return true;
    }

    private static void show(final Context context, final UpdateBean update, final boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + update.getVerName())
                .setMessage(update.getUpdateMessage())
                .setCancelable(!force)
                .setPositiveButton("更新", (dialog, which) -> {
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("what", "apk");
                    intent.putExtra("url", update.getVersionUrl());
                    context.startService(intent);
                    if (force && context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                });
        if (!force) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
