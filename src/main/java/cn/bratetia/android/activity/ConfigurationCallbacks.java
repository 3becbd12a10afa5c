/*
 * Declares two callbacks, one taking nullable Resources and one taking a nullable Configuration,
 * for adjusting configuration values.
 */
package cn.bratetia.android.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.Nullable;

public interface ConfigurationCallbacks {
    void resetFontScale(@Nullable Resources resources);

    void onConfigurationChanged(@Nullable Configuration newConfig);
}
