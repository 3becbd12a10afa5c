/*
 * Asks the media scanner to index a file by broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with its
 * URI; the path and File overloads both reduce to scanMediaUri.
 */
package app.cache;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Trigger Android media scanner for files or URIs.
 */
public class MediaScanner {

    public static void scanMediaFile(Context context, File file) {
        // Uri.fromFile produces a file: scheme URI from the absolute path.
        scanMediaUri(context, Uri.fromFile(file));
    }

    public static void scanMediaPath(Context context, String path) {
        scanMediaFile(context, new File(path));
    }

    public static void scanMediaUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

}
