package com.opensource.svgaplayer;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for SVGA loading progress.
 */
public interface SvgaProgressListener {
    /**
     * Receives progress while an SVGA resource loads; type is non-null.
     */
    void onProgress(@NotNull String type, int percentage, int offset, int length, int totalSize);
}
