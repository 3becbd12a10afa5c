/*
 * Holds shared default values as static constants. PickerStyle reads DEFAULT_SIZE,
 * DEFAULT_SPACING, DEFAULT_CYCLIC, DEFAULT_MARGIN and the two colors from here.
 */
package app.config2;

import androidx.annotation.NonNull;

public final class Defaults {
    public static final boolean DEFAULT_VISIBLE = true;
    public static final boolean DEFAULT_CYCLIC = true;

    public static final int DEFAULT_TIMEOUT = 3000;
    public static final int DEFAULT_DELAY = 600;
    public static final int DEFAULT_SPAN = 2;

    /**
     * These are ARGB ints; the leading 0x88 alpha makes both colors partly transparent.
     */
    public static final int DEFAULT_DIVIDER_COLOR = 0x88FFFFFF;
    public static final int DEFAULT_TEXT_COLOR = 0x88000000;

    public static final int DEFAULT_PADDING = 5;
    public static final int DEFAULT_SPACING = 7;
    public static final int DEFAULT_MARGIN = 5;

    public static final int DEFAULT_SIZE = 5;
    public static final int DEFAULT_ROWS = 3;
    public static final int DEFAULT_COLUMNS = 3;

    /**
     * The private constructor allows only this one object, and it carries no state of its own.
     */
    @NonNull
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {

    }
}
