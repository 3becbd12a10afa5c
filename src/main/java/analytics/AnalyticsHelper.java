/*
 * Static wrapper around MobclickAgent for event logging, profile sign-in and sign-out, and
 * lifecycle callbacks. Events go through UmengClient.logEvent, and preview-channel builds also
 * echo them to stdout. initAnalytics sets the agent's debug mode once. The pause, resume and kill
 * hooks hand the caller's Context straight to the agent.
 */
package analytics;

import android.content.Context;

import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.StringEncoder;

import com.galnonia.newsapp.R;
import com.umeng.analytics.MobclickAgent;

import app.measure.ChannelHelper;

import java.util.Map;

public class AnalyticsHelper {

    public static void trackEvent(String event, Map<String, String> map) {
        UmengClient.logEvent(event, map);
        // The console echo is only for preview builds; the event is sent to the agent on every
        // build.
        if (ChannelHelper.isPreview()) {
            System.out.println("AnalyticsHelper, event = " + event + ", map = " + map.toString());
        }
    }

    public static void signInProfile(String userId) {
        // The user id is formatted into the umeng_profile_id string resource. The result is turned
        // into bytes with the default charset, passed through StringEncoder.encode, and that value
        // becomes the profile id.
        MobclickAgent.onProfileSignIn(StringEncoder.encode(AppContext.getContext().getString(R.string.umeng_profile_id, userId).getBytes()));
    }

    public static void signOutProfile() {
        MobclickAgent.onProfileSignOff();
    }

    public static void initAnalytics() {
        UmengClient.initDebug();
    }

    public static void onAppKilled(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    public static void pauseTracking(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void resumeTracking(Context context) {
        MobclickAgent.onResume(context);
    }

    public static class UmengClient {
        private static boolean debugInitialized;

        public static void initDebug() {
            // Only the first call sets debug mode. Later calls do not read ChannelHelper.isPreview
            // again.
            if (!debugInitialized) {
                debugInitialized = true;
                MobclickAgent.setDebugMode(ChannelHelper.isPreview());
            }
        }

        public static void logEvent(String event, Map<String, String> map) {
            MobclickAgent.onEvent(AppContext.getContext(), event, map);
        }
    }
}
