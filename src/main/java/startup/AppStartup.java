package startup;

import android.app.Application;

import analytics.AnalyticsHelper;

/** Start-up work that needs no consent, run from App.onCreate. */
public final class AppStartup {
    private AppStartup() {
    }

    public static void init(Application app) {
        AnalyticsHelper.initAnalytics();
    }
}
