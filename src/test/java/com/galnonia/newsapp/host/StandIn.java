package com.galnonia.newsapp.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.AppPrefs;

import com.galnonia.newsapp.bean.Login;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import user.UserManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens opened the way the app opens them, against the run's stand-in server (StubServerHost). */
public abstract class StandIn {

    /**
     * Robolectric makes a new App for each test of one process, but ARouter initialises once a process and
     * keeps the first one; its context is pointed at the current App.
     */
    @Before
    public void consentGivenLoggedOut() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        AppPrefs.setHasAgreePrivacyPolicyGuide(true);
        UserManager.logout();
    }

    /** Runs one of the app's jumps and starts the activity it asked for. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Runnable jump) throws Exception {
        jump.run();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        T activity = (T) Robolectric.buildActivity(type, next).setup().get();
        await(() -> true);
        return activity;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** The texts a screen shows. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The SMS code the stand-in server sent to a phone number, or null. */
    protected static String smsCode(String mobile) {
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("newsapp.baseUrl")
                + "stub/sms?mobile=" + mobile).openStream(), StandardCharsets.UTF_8)) {
            JsonElement code = JsonParser.parseReader(in).getAsJsonObject().get("data");
            return code == null || code.isJsonNull() ? null : code.getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Signs in through the app's own client, as the password page does. */
    protected static void login(String mobile, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("pwd", pwd);
        Login login = ApiClient.getInstance().getGsonService(PaperService.class).loginRequest(params).blockingFirst();
        UserManager.saveUser(login.getData().getUserInfo());
    }
}
