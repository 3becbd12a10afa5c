package com.galnonia.newsapp.host;

import com.galnonia.newsapp.stub.StubServer;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * The test run's server: the stand-in of stubs/server, started before the first test and pointed at by
 * newsapp.baseUrl (unless that names one already), so every test's requests reach it whichever test builds
 * ApiClient first; stopped after the last.
 */
public class StubServerHost extends RunListener {
    private StubServer stub;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("newsapp.baseUrl") == null) {
            stub = StubServer.start(0);
            System.setProperty("newsapp.baseUrl", "http://127.0.0.1:" + stub.port() + "/");
        }
    }

    @Override
    public void testRunFinished(Result result) {
        if (stub != null) {
            stub.stop();
        }
    }
}
