// Stand-in for VasDolly's channel reader (com.tencent.vasdolly:helper), which the registry doesn't serve.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/** Reads the channel a packaging step wrote into the APK as its zip comment; "" when there is none. */
public class ChannelReaderUtil {
    private static final int END_RECORD_SIZE = 22;
    private static final int END_RECORD_SIGNATURE = 0x06054b50;

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) return "";
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // The end-of-central-directory record is the last one; its comment (at most 65535 bytes) follows it.
            for (long at = length - END_RECORD_SIZE; at >= Math.max(0, length - END_RECORD_SIZE - 0xFFFF); at--) {
                file.seek(at);
                if (Integer.reverseBytes(file.readInt()) != END_RECORD_SIGNATURE) continue;
                file.seek(at + END_RECORD_SIZE - 2);
                int commentLength = Short.reverseBytes(file.readShort()) & 0xFFFF;
                if (at + END_RECORD_SIZE + commentLength != length) continue;
                byte[] comment = new byte[commentLength];
                file.readFully(comment);
                return new String(comment, StandardCharsets.UTF_8).trim();
            }
        } catch (IOException ignored) {
            // an unreadable APK carries no channel
        }
        return "";
    }
}
