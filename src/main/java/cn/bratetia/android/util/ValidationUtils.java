package cn.bratetia.android.util;

import java.util.regex.Pattern;

/**
 * Checks of what a user types as an account: a mainland mobile number or an e-mail address.
 */
public final class ValidationUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private ValidationUtils() {
    }

    public static boolean isMobile(CharSequence text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPhone(CharSequence text) {
        return isMobile(text);
    }

    public static boolean isPhoneNumber(CharSequence text) {
        return isMobile(text);
    }

    public static boolean isMobileNumber(CharSequence text) {
        return isMobile(text);
    }

    public static boolean isEmail(CharSequence text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
