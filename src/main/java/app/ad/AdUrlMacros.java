/*
 * Fills ad URL templates by replacing fixed placeholder tokens with device and runtime values. The
 * single static method checks each token in turn and rewrites the string only when that token is
 * present. Identifier values are read from AppPrefs, App and StringHasher on every call. A token
 * whose source value is empty is left in the URL as it was.
 */
package app.ad;

import android.text.TextUtils;

import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.StringEncoder;
import cn.bratetia.android.util.TimeUtils;

import com.galnonia.newsapp.App;

import app.prefs.AppPrefs;

import display.StringHasher;

public class AdUrlMacros {
    public static final String OS_PLACEHOLDER = "__OS__";
    public static final String ZERO_VALUE = "0";
    public static final String IMEI_PLACEHOLDER = "__IMEI__";
    public static final String MAC_PLACEHOLDER = "__MAC__";
    public static final String MAC1_PLACEHOLDER = "__MAC1__";
    public static final String TIMESTAMP_PLACEHOLDER = "__TS__";
    public static final String UA_PLACEHOLDER = "__UA__";
    public static final String ANDROID_ID_PLACEHOLDER = "__ANDROIDID__";
    public static final String OAID_PLACEHOLDER = "__OAID__";

    /**
     * Returns the input unchanged when it is null or empty, or when it is made only of digits.
     * Otherwise each step works on the result of the one before, and String.replace swaps every
     * occurrence of a token. Example: "a?os=__OS__&t=__TS__" becomes "a?os=0&t=" followed by the
     * current time in milliseconds.
     */
    public static String replaceMacros(String relationUrl) {
        if (TextUtils.isEmpty(relationUrl)) {
            return relationUrl;
        }
        if (TextUtils.isDigitsOnly(relationUrl)) {
            return relationUrl;
        }
        if (relationUrl.contains(OS_PLACEHOLDER)) {
            relationUrl = relationUrl
                    .replace(OS_PLACEHOLDER, ZERO_VALUE);
        }
        // __MAC__ gets the stored MAC address upper-cased with its colons removed before encoding,
        // so aa:bb becomes AABB. __MAC1__ below keeps the colons. Neither token contains the
        // other, so their order does not matter.
        if (relationUrl.contains(MAC_PLACEHOLDER)) {
            if (!TextUtils.isEmpty(AppPrefs.getMacAddress())) {
                relationUrl = relationUrl
                        .replace(MAC_PLACEHOLDER, StringEncoder.encode(AppPrefs.getMacAddress().toUpperCase().replace(":", "").getBytes()));
            }
        }
        if (relationUrl.contains(MAC1_PLACEHOLDER)) {
            if (!TextUtils.isEmpty(AppPrefs.getMacAddress())) {
                relationUrl = relationUrl
                        .replace(MAC1_PLACEHOLDER, StringEncoder.encode(AppPrefs.getMacAddress().toUpperCase().getBytes()));
            }
        }
        if (relationUrl.contains(TIMESTAMP_PLACEHOLDER)) {
            relationUrl = relationUrl
                    .replace(TIMESTAMP_PLACEHOLDER, String.valueOf(TimeUtils.nowMillis()));
        }
        // The IMEI is encoded as stored, with no case or separator change.
        if (relationUrl.contains(IMEI_PLACEHOLDER)) {
            if (!TextUtils.isEmpty(AppPrefs.getImei())) {
                relationUrl = relationUrl
                        .replace(IMEI_PLACEHOLDER, StringEncoder.encode(AppPrefs.getImei().getBytes()));
            }
        }
        // The user agent is inserted as returned, without StringEncoder.
        if (relationUrl.contains(UA_PLACEHOLDER)) {
            relationUrl = relationUrl
                    .replace(UA_PLACEHOLDER, App.getUA());
        }
        // The Android ID is fetched twice: once for the emptiness check and once for the value
        // that is encoded.
        if (relationUrl.contains(ANDROID_ID_PLACEHOLDER)) {
            if (!TextUtils.isEmpty(StringHasher.getAndroidId(AppContext.getContext()))) {
                relationUrl = relationUrl
                        .replace(ANDROID_ID_PLACEHOLDER, StringEncoder.encode(StringHasher.getAndroidId(AppContext.getContext()).getBytes()));
            }
        }
        // The OAID is inserted raw, unlike the IMEI, MAC and Android ID values, which are encoded.
        if (relationUrl.contains(OAID_PLACEHOLDER)) {
            if (!TextUtils.isEmpty(AppPrefs.getOaid())) {
                relationUrl = relationUrl
                        .replace(OAID_PLACEHOLDER, AppPrefs.getOaid());
            }
        }
        return relationUrl;
    }
}
