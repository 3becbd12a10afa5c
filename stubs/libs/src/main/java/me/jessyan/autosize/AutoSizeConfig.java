// Stand-in for AndroidAutoSize (me.jessyan:autosize), which the registry doesn't serve: keeps its font-scale settings.
package me.jessyan.autosize;

/** Screen-adaptation settings; the app only tells it to ignore the system font scale. */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean excludeFontScale;
    private float privateFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        excludeFontScale = exclude;
        return this;
    }

    public AutoSizeConfig setPrivateFontScale(float scale) {
        privateFontScale = scale;
        return this;
    }
}
