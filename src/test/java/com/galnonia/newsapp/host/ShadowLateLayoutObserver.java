package com.galnonia.newsapp.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.text.LineBreakConfig;
import android.view.ViewTreeObserver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The host's side of a late frame: a request that an earlier test's screen sent is answered after that test,
 * and the layout it asks for runs while Robolectric sets up the next test, before there is an application.
 * A device never lays out a window without its application; here that stale window's layout listeners are
 * not told, instead of failing the next test in their display lookups.
 */
@Implements(ViewTreeObserver.class)
public class ShadowLateLayoutObserver {
    @RealObject
    private ViewTreeObserver real;

    @Implementation
    protected void dispatchOnGlobalLayout() {
        if (RuntimeEnvironment.getApplication() != null) {
            reflector(ObserverReflector.class, real).dispatchOnGlobalLayout();
        }
    }

    @ForType(ViewTreeObserver.class)
    interface ObserverReflector {
        @Direct
        void dispatchOnGlobalLayout();
    }

    /** The same late layout measures that window's text, whose line-break defaults read the application's target SDK. */
    @Implements(LineBreakConfig.class)
    public static class LateLineBreak {
        @Implementation
        protected static int getResolvedLineBreakStyle(LineBreakConfig config) {
            return RuntimeEnvironment.getApplication() != null
                    ? reflector(LineBreakReflector.class).getResolvedLineBreakStyle(config) : LineBreakConfig.LINE_BREAK_STYLE_NONE;
        }

        @Implementation
        protected static int getResolvedLineBreakWordStyle(LineBreakConfig config) {
            return RuntimeEnvironment.getApplication() != null
                    ? reflector(LineBreakReflector.class).getResolvedLineBreakWordStyle(config) : LineBreakConfig.LINE_BREAK_WORD_STYLE_NONE;
        }
    }

    @ForType(LineBreakConfig.class)
    interface LineBreakReflector {
        @Static
        @Direct
        int getResolvedLineBreakStyle(LineBreakConfig config);

        @Static
        @Direct
        int getResolvedLineBreakWordStyle(LineBreakConfig config);
    }
}
