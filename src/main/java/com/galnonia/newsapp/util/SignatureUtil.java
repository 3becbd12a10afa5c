/*
 * Hashes the app's own first signing certificate with MD5 and writes each byte as two upper-case
 * hex digits, giving 32 characters.
 */
package com.galnonia.newsapp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The MD5 of the app's signing certificate, as upper-case hex ("" when it can't be read).
 */
public class SignatureUtil {

    public static String getSignatureMD5(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate is hashed; any further ones are ignored.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte is padded to two digits, so 0x0A gives "0A", and a negative byte
                // prints unsigned, so -1 gives "FF".
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as an unknown package or missing MD5, yields the same empty string
            // as having no signatures.
            return "";
        }
    }
}
