package com.galnonia.newsapp.util.ui;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
* The maximum width and height of a GL texture is finite and device-dependent. This class
* provides a cached value for the maximum GL texture size.
*/
public class GlTextureLimit {

    /**
     * A value of 0 means not yet computed. After the first call the value is never 0, because of
     * the fallback below, so the EGL query runs only once.
     */
    private static int maxTextureSize = 0;

    public static int getMaxTextureSize() {

    // Computed once and cached.

    if (maxTextureSize == 0) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(egl.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        // The display must be initialized before configs can be queried. It is terminated again
        // after the loop.
        egl.eglInitialize(display, version);
        int[] totalConfigurations = new int[1];

        // The first call passes a null array only to learn the config count. The second call fills
        // an array of that size.
        egl.eglGetConfigs(display, null, 0, totalConfigurations);
        EGLConfig[] configurationsList = new EGLConfig[totalConfigurations[0]];

        egl.eglGetConfigs(display, configurationsList, totalConfigurations[0],
                totalConfigurations);
        int[] textureSize = new int[1];
        int maximumTextureSize = 0;

        // Iterate through all the configurations to locate the maximum texture size
        for (int i = 0; i < totalConfigurations[0]; i++) {
            // The maximum pbuffer width is taken as the texture size limit
            egl.eglGetConfigAttrib(display, configurationsList[i], EGL10.EGL_MAX_PBUFFER_WIDTH,
                    textureSize);

            // Keep track of the maximum texture size
            if (maximumTextureSize < textureSize[0])
                maximumTextureSize = textureSize[0];
            Log.i("GLHelper", Integer.toString(textureSize[0]));
        }

        // Release
        egl.eglTerminate(display);

        // Below, a result of 0 falls back to 20480, so the cache is filled even when no config
        // reports a width.
        Log.i("GLHelper", "Maximum GL texture size: " + maximumTextureSize);

        // set maximum texture size to 20480 if maximum texture size is 0 for some reason
        maxTextureSize = maximumTextureSize != 0 ? maximumTextureSize : 20480;
    }

        return maxTextureSize;
    }
}
