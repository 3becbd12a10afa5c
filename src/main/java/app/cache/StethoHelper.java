/*
 * Adds Stetho only when ChannelHelper.isPreview() is true; in other builds the OkHttp builder is
 * returned unchanged and Stetho is never initialised. The interceptor is added as a network
 * interceptor, so it sees the requests actually sent.
 */
package app.cache;

import android.content.Context;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import app.measure.ChannelHelper;

import okhttp3.OkHttpClient;

/**
 * Stetho integration, enabled only when ChannelHelper.isPreview() is true.
 */
public class StethoHelper {

    public static OkHttpClient.Builder addStethoInterceptor(OkHttpClient.Builder httpClientBuilder) {
        if (ChannelHelper.isPreview()) {
            httpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
        }
        return httpClientBuilder;
    }

    public static void initStetho(Context context) {
        if (ChannelHelper.isPreview()) {
            Stetho.initializeWithDefaults(context);
        }
    }
}
