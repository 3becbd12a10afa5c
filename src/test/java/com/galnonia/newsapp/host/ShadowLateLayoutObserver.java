package com.galnonia.newsapp.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.ViewTreeObserver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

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
}
