package cn.bratetia.android.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The app's own cache and download folders, external when mounted. */
public final class FileDirs {
    private FileDirs() {
    }

    public static String cacheDir() {
        Context context = AppContext.getContext();
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    public static String downloadDir() {
        Context context = AppContext.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS))
                .getAbsolutePath();
    }
}
