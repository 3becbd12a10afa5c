/*
 * Builds public media directory paths in two shapes. From Android Q on, it returns a relative path
 * such as "Pictures/newsreader", not an absolute one. Before Q, it returns an absolute
 * "newsreader" folder under the external storage root, the same folder for both pictures and
 * movies. The cache and download paths come straight from FileDirs.
 */
package app.cache;

import android.os.Build;
import android.os.Environment;

import cn.bratetia.android.util.FileDirs;

import java.io.File;

/**
 * Helpers for locating shared/public storage directories.
 */
public class StoragePaths {

    public static String picturesDir() {
        String dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = Environment.DIRECTORY_PICTURES + File.separator + "newsreader";
        } else {
            dir = Environment.getExternalStorageDirectory().getPath() + File.separator + "newsreader";
        }
        return dir;
    }

    public static String moviesDir() {
        String dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = Environment.DIRECTORY_MOVIES + File.separator + "newsreader";
        } else {
            dir = Environment.getExternalStorageDirectory().getPath() + File.separator + "newsreader";
        }
        return dir;
    }


    public static String getCacheDirPath() {
        return FileDirs.cacheDir();
    }

    public static String getDownloadDirPath() {
        return FileDirs.downloadDir();
    }
}
