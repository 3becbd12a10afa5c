package com.galnonia.newsapp.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of the GPU query: on a device GlTextureLimit asks EGL for the largest texture; the JVM has no
 * EGL (Robolectric leaves javax.* to the JVM, so EGL can't be shadowed), so it answers as a display with no
 * configs does, with GlTextureLimit's own fallback.
 */
@Implements(className = "com.galnonia.newsapp.util.ui.GlTextureLimit", isInAndroidSdk = false)
public class ShadowGlTextureLimit {

    @Implementation
    protected static int getMaxTextureSize() {
        return 20480;
    }
}
