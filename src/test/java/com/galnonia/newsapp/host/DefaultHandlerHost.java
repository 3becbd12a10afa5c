package com.galnonia.newsapp.host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's side of the process start: Android's runtime installs a default uncaught-exception
 * handler before the application is created (the app's CrashHandler wraps it); the JVM has none,
 * so one that reports the exception is installed before the first test.
 */
public class DefaultHandlerHost extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
    }
}
