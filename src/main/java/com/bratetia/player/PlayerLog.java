/*
 * Holds the shared "Media3" log tag; the private constructor makes INSTANCE the only instance.
 */
package com.bratetia.player;

import org.jetbrains.annotations.NotNull;

public final class PlayerLog {
    @NotNull
    public static final String TAG = "Media3";

    @NotNull
    public static final PlayerLog INSTANCE = new PlayerLog();

    private PlayerLog() {}
}
