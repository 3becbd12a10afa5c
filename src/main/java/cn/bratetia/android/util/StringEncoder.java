package cn.bratetia.android.util;

import com.galnonia.newsapp.util.HashUtils;

import java.nio.charset.StandardCharsets;

/**
 * MD5 in lower-case hex: of ids sent with ad and analytics calls, and of urls turned into file
 * names.
 */
public final class StringEncoder {
    private StringEncoder() {
    }

    public static String encode(byte[] bytes) {
        return HashUtils.INSTANCE.md5Hex(bytes);
    }

    public static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeFileName(String url) {
        return encode(url);
    }
}
