package com.galnonia.newsapp.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import app.prefs.AppPrefs;

import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: the App from the manifest, then the launcher activity (or the one named by
 * -Dlaunch.activity, with -Dlaunch.extras=k=v,k=v (true/false as booleans), or the one PageJumper opens for -Dlaunch.forward=n with those
 * extras), runs its looper, follows the activities it starts, and writes a PNG of the last screen and the texts
 * it shows to target/screens/launch.{png,txt}. The app talks to the stand-in server of stubs/server, started here
 * unless -Dnewsapp.baseUrl names one. Run by `mvn test -Plaunch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StubServer stub = null;
        if (System.getProperty("newsapp.baseUrl") == null) {
            stub = StubServer.start(0);
            System.setProperty("newsapp.baseUrl", "http://127.0.0.1:" + stub.port() + "/");
        }
        if (Boolean.getBoolean("launch.agree")) {
            AppPrefs.setHasAgreePrivacyPolicyGuide(true);
        }
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w411dp-h891dp-xxhdpi"));
        Intent intent;
        String name = System.getProperty("launch.activity", "");
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        }
        ArrayMap<String, Object> extras = new ArrayMap<>();
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1); // true and false go as booleans
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(pair.substring(0, eq), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(pair.substring(0, eq), value);
                }
                extras.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        if (!System.getProperty("launch.data", "").isEmpty()) { // a link, as a browser hands it to the activity
            intent.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(System.getProperty("launch.data")));
        }
        String forward = System.getProperty("launch.forward", "");
        if (!forward.isEmpty()) { // the screen a card of this forwardType opens, through PageJumper
            PageJumper.INSTANCE.dispatchForwardType(Integer.parseInt(forward), extras);
            ShadowLooper.idleMainLooper();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        long idleMs = Long.getLong("launch.idleMs", 8000L);
        ActivityController<? extends Activity> controller = start(intent, idleMs);
        Activity activity = controller.get();
        for (int hop = 0; hop < 3; hop++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("launch: started " + next.getComponent().getClassName());
            if (next.getComponent().getClassName().equals(activity.getClass().getName()) && activity.getPackageManager()
                    .getActivityInfo(next.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                controller.newIntent(next); // as on a device, the singleTask activity that is up takes it
                runFor(idleMs);
                continue;
            }
            ActivityController<? extends Activity> previous = controller;
            controller = start(next, idleMs);
            activity = controller.get();
            if (previous.get().isFinishing()) { // as on a device, a finished activity goes with its window
                previous.pause().stop().destroy();
            }
        }
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<String> texts = new ArrayList<>();
        // the activity's window, then the dialogs and popups over it, placed by their gravity
        root.draw(canvas);
        collectTexts(root, texts);
        for (View window : windows()) {
            if (window == root || !window.isShown() || window.getWidth() == 0) {
                continue;
            }
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int vertical = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int free = bitmap.getHeight() - window.getHeight();
            int y = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? free : free / 2;
            canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, y);
            window.draw(canvas);
            canvas.restore();
            collectTexts(window, texts);
        }
        try (OutputStream out = new FileOutputStream(new File(dir, "launch.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String report = activity.getClass().getName() + "\n" + String.join("\n", texts) + "\n";
        Files.write(new File(dir, "launch.txt").toPath(), report.getBytes(StandardCharsets.UTF_8));
        System.out.print("launch: " + report);
        if (stub != null) {
            stub.stop();
        }
    }

    private static ActivityController<? extends Activity> start(Intent intent, long idleMs) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        runFor(idleMs / 2);
        reportPageHeights(controller.get().getWindow().getDecorView());
        runFor(idleMs / 2);
        return controller;
    }

    /**
     * Runs the main looper for ms along the wall clock, as on a device: Robolectric's looper clock stands still
     * unless moved, while the app's timers and requests run on background threads in real time.
     */
    public static void runFor(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Robolectric's WebView neither finishes a page nor runs its script: the article page's tells its height. */
    public static void reportPageHeights(View view) throws ReflectiveOperationException {
        Object page = view instanceof WebView ? shadowOf((WebView) view).getJavascriptInterface("galnonia") : null;
        if (page != null) {
            shadowOf((WebView) view).getWebViewClient().onPageFinished((WebView) view, "about:blank");
        }
        for (Method method : page != null ? page.getClass().getMethods() : new Method[0]) {
            if (method.getName().equals("contentHeight")) { // the boot ad's page has no such call
                method.invoke(page, "600");
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            reportPageHeights(((ViewGroup) view).getChildAt(i));
        }
    }

    @SuppressWarnings("unchecked")
    public static List<View> windows() throws ReflectiveOperationException {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global));
    }


    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
