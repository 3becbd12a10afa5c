package cn.bratetia.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

/**
 * Finds the activity behind a context, unwrapping ContextWrappers.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity fromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity behind context as the caller's type, null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Context context) {
        return (T) fromContext(context);
    }

    public static FragmentActivity findFragmentActivity(Context context) {
        Activity activity = fromContext(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public static Activity getTopActivity() {
        return AppContext.getTopActivity();
    }

    /** False for null, and for a context whose activity is finishing or destroyed. */
    public static boolean isValidContext(Context context) {
        if (context == null) return false;
        Activity activity = fromContext(context);
        return activity == null || !(activity.isFinishing() || activity.isDestroyed());
    }
}
