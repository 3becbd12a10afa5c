/*
 * Gathers static helpers used across the app: input filters and length limits for EditText,
 * permission and notification-settings checks, regex validation of phone and account strings, a
 * shell read of CPU details, main-thread dispatch, vibration, clipboard and user-agent strings.
 * The class keeps no state of its own and reads global holders such as AppContext, ActivityTracker
 * and App instead. Several helpers build on each other: setEmojiLimit reuses createEmojiFilter,
 * setMaxLengthFromField goes through setMaxLengthFilter, openNotificationSettings falls back to
 * showDefaultToast, and both user-agent methods append getAppVersionTag.
 */
package com.galnonia.newsapp.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.ClipboardUtils;
import cn.bratetia.android.util.PermissionUtils;

import com.bumptech.glide.util.Util;
import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.activity.ActivityTracker;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件名：AppUtils
 * 功能：方法工具类
 */
public class AppUtils {

    /**
     * 创建表情过滤器。。。
     */
    @Nullable
    public static InputFilter createEmojiFilter() {
        // Each call returns a new filter with its own compiled pattern, so one instance can be
        // attached to each EditText.
        return new InputFilter() {
            final Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                // find() scans the whole source rather than the start to end slice, and any single
                // match drops the entire insertion: pasting "hi" followed by a matching character
                // inserts nothing and shows the toast.
                if (matcher.find()) {
                    ToastUtil.showToast(R.string.x4);
                    // Under the InputFilter contract, returning "" discards the inserted text and
                    // returning null keeps it unchanged.
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * 创建符号过滤器。。。
     */
    @Nullable
    public static InputFilter createSymbolFilter() {
        return new InputFilter() {
            final String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            final Pattern pattern = Pattern.compile(regex);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source.toString());
                // matches() needs the whole inserted text to be one character from the class, so
                // typing "!" is dropped while pasting "a!" or "!!" is accepted unchanged.
                if (matcher.matches()) {
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * 通知设置页不可用时的兜底处理
     */
    public static void showDefaultToast() {
        // openNotificationSettings calls this when no activity can handle its settings intent; it
        // hands AppContext's current context back to setContext.
        AppContext.setContext(AppContext.getContext());
    }

    /**
     * @Description: 是否主线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 获取单行文本的高度
     */
    public static int getTextLineHeight(TextView tv) {
        Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
        // ascent is negative, so subtracting it adds both parts: ascent -30 and descent 8 give 38.
        // Leading is not included and the fraction is truncated.
        return (int) (fm.descent - fm.ascent);
    }

    /**
     * @Description: 跳转系统设置页面通知的页面
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // API 26 and later pass the package through the platform extra; older levels send the same
        // action with "app_package" and "app_uid" extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // 页面不存在时走兜底处理
        PackageManager manager = context.getPackageManager();
        // The intent is resolved before launch because startActivity throws
        // ActivityNotFoundException when nothing can handle it.
        List<ResolveInfo> activityList = manager.queryIntentActivities(intent, 0);
        boolean isAvailable = activityList.size() != 0;
        if (isAvailable) {
            context.startActivity(intent);
        } else {
            showDefaultToast();
        }
    }

    public static boolean shouldShowPermissionRationale(final Context context, final String permission) {
        // True only when the permission is not granted now and PermissionUtils also reports it as
        // permanently denied.
        return !hasPermission(context, permission) && PermissionUtils.hasPermanentlyDenied(context, permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllPermissions(Context context, String... permissions) {
        PackageManager pm = context.getPackageManager();
        for (String permission : permissions) {
            // Any result other than PERMISSION_DENIED counts as granted. An empty argument list
            // skips the loop and returns true.
            boolean result = PackageManager.PERMISSION_DENIED != pm.checkPermission(permission, context.getPackageName());
            if (!result) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证手机号码
     *
     * @param mobileNum 手机号码
     *
     * @return 格式正确返回true, 否则返回false
     */
    public static boolean isValidMobile(String mobileNum) {
        if (mobileNum == null || "".equals(mobileNum)) {
            return false;
        }
        String regex = "^\\d{11}$";
        Pattern p = Pattern.compile(regex);
        // Input is trimmed before matching, so eleven digits with spaces around them pass, while a
        // leading plus sign or any separator fails.
        Matcher matcher = p.matcher(mobileNum.trim());
        return matcher.matches();
    }

    /**
     * 验证微信号
     */
    public static boolean isValidWeChat(String mobileNum) {
        if (mobileNum == null || "".equals(mobileNum)) {
            return false;
        }
        // One letter, then 5 to 19 letters, digits, hyphens or underscores, so 6 to 20 characters
        // in all: "a12345" passes and "1abcde" fails.
        String regex = "^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}+$";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(mobileNum.trim());
        return matcher.matches();
    }

    /**
     * 读取cpu信息，返回小写内容
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            // Starts a cat process and reads its output on the calling thread. On IOException the
            // stack trace is printed and "" is returned.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            StringBuilder sb = new StringBuilder();
            String readLine;
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // Lines are joined with no separator, then the whole text is lowercased for case-free
            // substring checks such as those in FlagChecks.
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 在主线程执行
     */
    public static void runOnUiThread(final Runnable runnable) {
        if (Util.isOnMainThread()) {
            runnable.run();
        } else {
            // Off the main thread the runnable is queued on the main looper and runs later, so the
            // caller does not wait for it.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * 限制EditText只能输入数字，并设置最大可输入字符
     */
    public static void setMaxLength(final EditText et, int maxLength) {
        if (et == null)
            return;
        // maxEms is reset to -1 before the filters are installed; setMaxLengthFromField depends on
        // this same reset.
        et.setMaxEms(-1);
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new InputFilter() {
            final String regex = "\\d+";
            final Pattern pattern = Pattern.compile(regex);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = pattern.matcher(source.toString());
                if (!m.matches()) return "";
                return null;
            }
        };
        // Filters run in array order, so non-digit text is dropped first and the length limit then
        // cuts what remains.
        filters[1] = new InputFilter.LengthFilter(maxLength);
        // setFilters replaces every filter already on the field, including any set by the other
        // limit helpers here.
        et.setFilters(filters);
    }

    /**
     * 设置EditText最大可输入字符，并且过滤表情
     */
    public static void setEmojiLimit(final EditText et, int maxLength) {
        if (et == null)
            return;
        et.setMaxEms(-1);
        InputFilter[] filters = new InputFilter[2];
        filters[0] = createEmojiFilter();
        filters[1] = new InputFilter.LengthFilter(maxLength);
        et.setFilters(filters);
    }

    /**
     * 按 EditText 当前的 maxEms 设置最大可输入字符
     */
    public static void setMaxLengthFromField(EditText editText) {
        // getMaxEms is read before setMaxLengthFilter resets it to -1, so a second call passes -1
        // and installs no new filter.
        setMaxLengthFilter(editText, editText.getMaxEms(), true);
    }

    /**
     * 设置EditText最大可输入字符
     */
    public static void setMaxLengthFilter(EditText et, int length, boolean showToast) {
        if (et == null)
            return;
        et.setMaxEms(-1);
        // A length of zero or below leaves the current filters in place, although maxEms has
        // already been reset.
        if (length > 0) {
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    /**
     * 震动
     */
    public static boolean vibrate2() {
        // Vibrates for 50 ms through the activity ActivityTracker reports; returns false without
        // vibrating when there is none.
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            return true;
        }
        return false;
    }

    /**
     * @Description: 保存文本到剪切版
     */
    public static void copyToClipboard(String content) {
        ClipboardUtils.setText(content);
    }

    /**
     * @Description: 获取完整的 UserAgent
     */
    public static String getUserAgentFull() {
        // The full form puts a space between the App user agent and the version tag; getUserAgent
        // joins them directly.
        return App.getUA() + " " + getAppVersionTag();
    }

    /**
     * @Description: 获取 UserAgent（拼接后返回）
     */
    public static String getUserAgent() {
        return App.getUA() + getAppVersionTag();
    }

    /**
     * @Description: 应用版本标识
     */
    public static String getAppVersionTag() {
        // A fixed constant; every user-agent and tag helper in this class reads it from here.
        return "com.galnonia.newsapp/android/GALNONIA755/20250417/3.0.6";
    }

    public static Application getApp() {
        return AppContext.getApp();
    }

    /** Same as copyToClipboard: copies content to the clipboard. */
    public static void copyText(String content) {
        copyToClipboard(content);
    }

    public static String getAppTag() {
        return getAppVersionTag();
    }

    public static void installApp(File apkFile, String authority) {
        // Delegates the APK file and provider authority to AppContext.installApk unchanged.
        AppContext.installApk(apkFile, authority);
    }
}
