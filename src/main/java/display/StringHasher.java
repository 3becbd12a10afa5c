package display;

import android.content.Context;
import android.provider.Settings;

public final class StringHasher {
    private StringHasher() {
    }

    /** The device's Android ID, "" when the system gives none. */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
