package cn.bratetia.android.util;

import android.webkit.MimeTypeMap;

public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    // The MIME type of a path or name by its extension; any type when it is unknown.
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension.isEmpty() && path != null && path.lastIndexOf('.') >= 0) {
            extension = path.substring(path.lastIndexOf('.') + 1);
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "*/*" : type;
    }
}
