package cn.bratetia.android.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import annotations.Nullable2;

/**
 * Both callbacks accept null arguments; implementations must tolerate them.
 */
public interface ConfigurationCallbacks {
    void resetFontScale(@Nullable2 Resources resources);

    void onConfigurationChanged(@Nullable2 Configuration newConfig);
}
