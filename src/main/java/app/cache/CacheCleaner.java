/*
 * Clears and measures the same three locations: the internal cache dir, the external cache dir
 * (only when storage is mounted), and files/document. clearAppCache and getCacheSizeText must list
 * the same directories, or the displayed size will not match what gets cleared. Sizes are shown
 * with 1024-based units and two decimal places.
 */
package app.cache;

import android.content.Context;
import android.os.Environment;

import cn.bratetia.android.util.IoUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Clears app cache directories and formats their sizes for display.
 */
public class CacheCleaner {

    public static void clearAppCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
        // The path ends with a separator; File normalises it, so this names the document directory
        // itself.
        deleteDir(new File(context.getFilesDir().getAbsolutePath() + File.separator + "document" + File.separator));
    }

    public static String getCacheSizeText(Context context) {
        long total = dirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            total += dirSize(context.getExternalCacheDir());
        }
        total += dirSize(new File(context.getFilesDir().getAbsolutePath() + File.separator + "document" + File.separator));
        return formatSize(total);
    }

    public static boolean deleteDir(File dir) {
        return IoUtils.deleteDir(dir);
    }

    private static long dirSize(File dir) {
        return IoUtils.sizeOf(dir);
    }

    /**
     * Values under 1024 bytes show as "0KB". For 1536 bytes, kb is 1.5 and the result is "1.50KB".
     * For 5242880 bytes, mb is 5 and the result is "5.00MB". Going through Double.toString makes
     * BigDecimal round the printed decimal value with HALF_UP.
     */
    private static String formatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0KB";
        }

        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(Double.toString(kb)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(Double.toString(mb)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            return new BigDecimal(Double.toString(gb)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        } else {
            return new BigDecimal(tb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
        }
    }
}
