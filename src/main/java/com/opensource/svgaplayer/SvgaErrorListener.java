package com.opensource.svgaplayer;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for SVGA errors.
 */
public interface SvgaErrorListener {
    /**
     * Called when SVGA handling fails; message is declared non-null.
     */
    void onError(@NotNull String message);
}
