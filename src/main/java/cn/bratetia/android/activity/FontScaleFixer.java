/*
 * Forces the font scale to 1.0, either on a Resources object's configuration or on a Configuration
 * handed in, and does nothing when the argument is null.
 */
package cn.bratetia.android.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.Nullable;

public final class FontScaleFixer implements ConfigurationCallbacks {

    @Override
    public void resetFontScale(@Nullable Resources resources) {
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                configuration.fontScale = 1.0f;
            }
            // Applies the edited configuration back to the resources with the current display
            // metrics, so a fontScale of, say, 1.3 becomes 1.0.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    @Override
    public void onConfigurationChanged(@Nullable Configuration configuration) {
        if (configuration != null) {
            // Mutates the caller's object in place and returns nothing, so the caller must keep
            // using this same instance.
            configuration.fontScale = 1.0f;
        }
    }
}
