/*
 * Declares a runtime-retained annotation with no elements. Its interface constants copy the int
 * values of the nested LayoutAnchorHolder, so an anchor can be read either as
 * LayoutAnchor.anchorTop or through the holder.
 */
package com.galnonia.newsapp.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface LayoutAnchor {
    /**
     * Interface fields are implicitly public static final. Each one copies a compile-time
     * constant, so the value is inlined where it is used, and callers must be recompiled if a
     * holder value changes.
     */
    int anchorStart = LayoutAnchorHolder.anchorStart;
    int anchorEnd = LayoutAnchorHolder.anchorEnd;
    int anchorCenter = LayoutAnchorHolder.anchorCenter;
    int anchorTop = LayoutAnchorHolder.anchorTop;
    int anchorLeft = LayoutAnchorHolder.anchorLeft;
    int anchorRight = LayoutAnchorHolder.anchorRight;
    int anchorBottom = LayoutAnchorHolder.anchorBottom;
    int anchorWidth = LayoutAnchorHolder.anchorWidth;
    int anchorHeight = LayoutAnchorHolder.anchorHeight;
    @NotNull
    LayoutAnchorHolder HOLDER = LayoutAnchorHolder.INSTANCE;

    /**
     * Values are neither contiguous nor in declaration order (left is 5, top is 9), so code must
     * compare against the named constant rather than rely on ordering.
     */
    final class LayoutAnchorHolder {
        public static final int anchorStart = 0;
        public static final int anchorEnd = 2;
        public static final int anchorCenter = 3;
        public static final int anchorTop = 9;
        public static final int anchorLeft = 5;
        public static final int anchorRight = 15;
        public static final int anchorBottom = 16;
        public static final int anchorWidth = 18;
        public static final int anchorHeight = 19;
        static final LayoutAnchorHolder INSTANCE = new LayoutAnchorHolder();

        /**
         * The private constructor makes INSTANCE, created when the holder class initializes, the
         * only object of this class.
         */
        private LayoutAnchorHolder() {
        }
    }
}
