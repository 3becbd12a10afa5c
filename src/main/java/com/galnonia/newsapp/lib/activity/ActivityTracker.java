/*
 * Keeps a process-wide record of live activities through lifecycle callbacks installed by
 * registerLifecycle. Creating an activity appends it to allActivities, and also to
 * nonIgnoredActivities unless its exact class is in ignoredActivities; destroying it removes it.
 * Weak references follow the activity most recently created, started or resumed. A started counter
 * detects moves to and from the background, stores how long the app stayed away for the duration
 * checks and markLogged, and posts a sticky EventBus event on return. The other static methods
 * query the lists or finish activities by class or by stack position.
 */
package com.galnonia.newsapp.lib.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.lib.push.PaperPushActivity;
import com.galnonia.newsapp.ui.horizontalvideo.nom.HorizontalVideoActivity;
import com.galnonia.newsapp.ui.link.LinkActivity;
import com.galnonia.newsapp.ui.main.MainActivity;
import com.galnonia.newsapp.ui.post.live.text.news.NewsTextActivity;
import com.galnonia.newsapp.ui.post.live.video.video.VideoLiveActivity;
import com.galnonia.newsapp.ui.post.news.norm.NewsNormActivity;
import com.galnonia.newsapp.ui.post.subject.detail.SubjectDetailActivity;
import com.galnonia.newsapp.ui.post.subject.more.SubjectMoreActivity;
import com.galnonia.newsapp.ui.post.video.nom.VideoNormActivity;
import com.galnonia.newsapp.ui.splash.welcome.SplashActivity;
import com.galnonia.newsapp.ui.verticalvideo.VerticalVideoActivity;
import com.galnonia.newsapp.ui.web.WebActivity;
import com.bratetia.player.util.PlayerUtils;
import cn.bratetia.android.util.AppContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker {
    /**
     * Matched by exact class, so subclasses are not ignored. Ignored activities still enter
     * allActivities and currentRef.
     */
    private static final Class<?>[] ignoredActivities = new Class<?>[]{
            LinkActivity.class,
            PaperPushActivity.class
    };
    // 去重时会保留最早实例的Activity
    private static final Class<?>[] singleInstanceActivities = new Class<?>[]{
            NewsNormActivity.class,
            VideoNormActivity.class,
            NewsTextActivity.class,
            VideoLiveActivity.class,
            SubjectDetailActivity.class,
            SubjectMoreActivity.class,
            WebActivity.class,
            HorizontalVideoActivity.class,
            VerticalVideoActivity.class
    };
    // 可被批量销毁的视频类Activity
    private static final Class<?>[] autoFinishActivities = new Class<?>[]{
            VideoNormActivity.class,
            VerticalVideoActivity.class,
            VideoLiveActivity.class
    };
    /**
     * Weak so the tracker does not keep an activity alive. Once it is cleared, the getters fall
     * back to the list tails.
     */
    private static WeakReference<Activity> currentRef;      // 当前实时Activity引用
    private static WeakReference<Activity> currentNonIgnoredRef; // 当前实时非忽略活动引用
    /**
     * Ordered oldest first by creation time. The last entry is the newest one still alive.
     */
    private static final List<Activity> allActivities = new LinkedList<>();
    private static final List<Activity> nonIgnoredActivities = new LinkedList<>();
    /**
     * Number of started activities not yet stopped. It reaching 0 in onActivityStopped is the only
     * point where the app is marked as in the background.
     */
    private static int startedCount = 0;
    private static long backgroundSince = 0;
    /**
     * Length in milliseconds of the last background stay, measured on return. It is reset to 0 by
     * any start that happens while the app is already in the foreground.
     */
    private static long lastForegroundDuration = 0;
    private static boolean inBackground = false;
    /**
     * Keys already accepted by markLogged. Cleared on going to the background and on any start
     * while in the foreground.
     */
    private static final HashSet<String> loggedTypes = new HashSet<>();

    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // 尝试销毁前一个Activity中的媒体资源
            Activity preAct = getCurrentActivity();
            // Read before setCurrentActivity below, so this is the activity that was current
            // before the new one, or the list tail. The new activity is not tracked yet.
            if (preAct != null) {
                PlayerUtils.releaseTaggedVideo(preAct);
            }
            // 跟踪当前Activity
            trackActivity(activity);
            // 标记为当前Activity
            setCurrentActivity(activity);
            // 标记当前非忽略Activity
            setCurrentNonIgnored(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // 标记为当前Activity
            setCurrentActivity(activity);
            // 标记当前非忽略Activity
            setCurrentNonIgnored(activity);
            // Example: the app goes to the background at t=1,000 and an activity starts at
            // t=1,801,000. The stay is 1,800,000 ms, which is enough for isBackgroundOver30Min.
            if (inBackground) {
                System.out.println("sIsBackground = false");
                inBackground = false;
                // 计算本次后台停留时长
                lastForegroundDuration = System.currentTimeMillis() - backgroundSince;
                // 后台转前台
                EventBus.getDefault().postSticky(EventFactory.createEmptyEventB());
            } else {
                // A start while already in the foreground, such as opening a second page, clears
                // the stored stay and the logged keys. markLogged then refuses until the next
                // return from the background.
                lastForegroundDuration = 0;
                loggedTypes.clear();
            }
            // Counted after the check, so the very first start takes the foreground branch because
            // inBackground begins false.
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // 标记为当前Activity
            setCurrentActivity(activity);
            // 标记当前非忽略Activity
            setCurrentNonIgnored(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // Only the last stop moves the app to the background. Stopping one activity while
            // another is still started does nothing here.
            if (startedCount == 0) {
                System.out.println("sIsBackground = true");
                inBackground = true;
                backgroundSince = System.currentTimeMillis();
                loggedTypes.clear();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // 不再跟踪当前Activity
            removeActivity(activity);
        }
    };


    /**
     * 获取当前Activity,引用失效时取列表末尾
     *
     * @return 应尽量考虑null的情况!
     */
    public static Activity getCurrentActivity() {
        // Falls back to the newest list entry when the reference was never set or has been
        // cleared. It returns null only when the list is empty as well.
        Activity current = null;
        if (currentRef != null) {
            current = currentRef.get();
        }
        if (current == null) {
            // 尝试获取一个
            current = allActivities.isEmpty() ? null : allActivities.get(allActivities.size() - 1);
        }
        return current;
    }

    /**
     * 获取当前非忽略的Activity
     *
     * @return 应尽量考虑null的情况
     */
    public static Activity getCurrentNonIgnoredActivity() {
        Activity current = null;
        if (currentNonIgnoredRef != null) {
            current = currentNonIgnoredRef.get();
        }
        if (current == null) {
            current = nonIgnoredActivities.isEmpty() ? null : nonIgnoredActivities.get(nonIgnoredActivities.size() - 1);
        }
        return current;
    }

    /**
     * Exact class equality, so a subclass of an ignored activity counts as trackable.
     */
    private static boolean isTrackable(Activity activity) {
        for (Class<?> cls : ignoredActivities) {
            if (activity.getClass().equals(cls)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isRootActivity(Activity activity) {
        // The root is the oldest tracked activity that is still alive. On an empty list the result
        // is false, and activity must not be null.
        Activity current = allActivities.isEmpty() ? null : allActivities.get(0);
        return activity.equals(current);
    }

    public static boolean isCurrentActivityOf(Class<?> activityCls) {
        // Unlike getCurrentNonIgnoredActivity, there is no fallback to the list, and the class
        // must match exactly.
        Activity current = currentNonIgnoredRef != null ? currentNonIgnoredRef.get() : null;
        return current != null
                && current.getClass()
                .equals(activityCls);
    }

    /**
     * 后台停留30分钟以上
     */
    public static boolean isBackgroundOver30Min() {
        // In the background it measures the time elapsed so far; in the foreground it uses the
        // last recorded stay. 30*60*1000 is 1,800,000 ms.
        long backTmp = inBackground ? (System.currentTimeMillis() - backgroundSince) : lastForegroundDuration;
        return backTmp >= 30 * 60 * 1000L;
    }

    /**
     * 后台停留两个小时以上
     */
    public static boolean isBackgroundOver2Hours() {
        long backTmp = inBackground ? (System.currentTimeMillis() - backgroundSince) : lastForegroundDuration;
        // 2*60*60*1000 is 7,200,000 ms, using the same choice of elapsed time as above.
        return backTmp >= 2 * 60 * 60 * 1000L;
    }

    /**
     * 是否存在于栈中
     *
     * @param cls 目标类型
     * @return 存在单个即为真
     */
    public static boolean hasActivity(Class<?> cls) {
        for (Activity act : allActivities) {
            if (act.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 在栈中找到SplashActivity的引用
     *
     * @return 未找到时为null
     */
    public static SplashActivity findSplashActivity() {
        // Uses instanceof, so subclasses match, and the oldest match is returned.
        for (Activity act : allActivities) {
            if (act instanceof SplashActivity) {
                return (SplashActivity) act;
            }
        }
        return null;
    }

    /**
     * 销毁列表里指定类型Activity们
     *
     * @param activityCls 指定Activity类型
     */
    public static void finishActivitiesOf(Class<? extends Activity> activityCls) {
        // finishActivity does not touch the list. Entries leave allActivities later, in
        // onActivityDestroyed.
        for (Activity activity : allActivities) {
            if (activity.getClass().equals(activityCls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 从栈顶依次销毁Activity直到遇到目标Class停止
     *
     * @param actCls        目标类型
     * @param isIncludeSelf 是否同时销毁栈顶Activity
     * @return 是否找到目标
     */
    public static boolean finishUntil(Class<? extends Activity> actCls, boolean isIncludeSelf) {
        // Walks from the newest entry to the oldest, collecting the activities above the target.
        // The top one is collected only when isIncludeSelf is true. Nothing is finished unless a
        // match is found. Example: with [Main, A, B, C] and finishUntil(A, false), C is skipped, B
        // is collected, A matches, B is finished and the result is true. The matched activity
        // itself is never finished.
        List<Activity> removeList = new ArrayList<>();
        // 按倒序遍历并查找
        for (int i = allActivities.size() - 1; i >= 0; i--) {
            Activity current = allActivities.get(i);
            if (current.getClass().isAssignableFrom(actCls)) {
                for (Activity act : removeList) {
                    finishActivity(act);
                }
                return true;
            }
            // 先不管自己
            if (i == allActivities.size() - 1 && isIncludeSelf) {
                removeList.add(current);
            } else if (i != allActivities.size() - 1) {
                removeList.add(current);
            }
        }
        return false;
    }

    /**
     * 销毁除了当前页和主页外的所有Activity
     */
    public static void finishOthersExceptMain() {
        // Keeps the current activity and every instance whose exact class is MainActivity.
        Activity current = getCurrentActivity();
        for (Activity act : allActivities) {
            if (act == current) {
                continue;
            }
            if (act.getClass().equals(MainActivity.class)) {
                continue;
            }
            finishActivity(act);
        }
    }

    /**
     * 销毁所有视频类Activity
     */
    public static void finishAutoFinishActivities() {
        // Gathers matches first, grouped in the order of autoFinishActivities, then calls finish
        // directly rather than finishActivity.
        ArrayList<Activity> currents = new ArrayList<>();
        for (Class<?> subCls : autoFinishActivities) {
            for (Activity act : allActivities) {
                if (subCls.equals(act.getClass())) {
                    currents.add(act);
                }
            }
        }
        for (Activity activity : currents) {
            activity.finish();
        }
    }

    /**
     * 消除重复
     *
     * @param activityCls 目标类型
     */
    public static void finishDuplicates(Class<? extends Activity> activityCls) {
        // Works on a copy of the non-ignored list, so ignored classes are never handled here. The
        // newest instance is always kept. The oldest instance is kept only for classes listed in
        // singleInstanceActivities, and every instance in between is finished. Example: with three
        // VideoNormActivity instances a1, a2, a3, only a2 is finished; for a class not in that
        // list, a1 and a2 are both finished.
        List<Activity> nonIgnored = new LinkedList<>(nonIgnoredActivities);
        ArrayList<Activity> specifieds = new ArrayList<>();
        for (Activity activity : nonIgnored) {
            if (activity.getClass().equals(activityCls)) {
                specifieds.add(activity);
            }
        }
        if (specifieds.size() <= 1) {
            return; // <= 1则直接忽略
        }
        Activity currentA = specifieds.get(specifieds.size() - 1);
        Activity firstA = specifieds.get(0);
        boolean added = false;
        for (Class<?> subCls : singleInstanceActivities) {
            if (subCls.equals(activityCls)) {
                added = true;
                break;
            }
        }
        for (Activity newAct : specifieds) {
            // 豁免最顶部
            if (newAct.equals(currentA)) {
                continue;
            }
            // 首部处理
            if (newAct.equals(firstA)) {
                if (!added) {
                    finishActivity(newAct);
                }
                continue;
            }
            finishActivity(newAct);
        }
    }

    /**
     * 注册Activity生命周期的响应,记得调用
     *
     * @param app 应用实例
     */
    public static void registerLifecycle(@NonNull final Application app) {
        // Activities created before this call are never added to the lists, and their starts are
        // not counted.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 标记当前事件只被执行一次
     *
     * @param checkType 事件内容
     * @return 若真, 则表示允许执行, 状态已记录
     */
    public static boolean markLogged(String checkType) {
        // Returns true at most once per key between clears. It refuses while in the background,
        // and also while lastForegroundDuration is 0 or less. That means it can succeed only after
        // a return from the background and before any other start in the foreground. Example:
        // returning after 5 minutes stores 300,000, so markLogged("x") is true and a second call
        // is false.
        if (loggedTypes.contains(checkType)) {
            return false;
        }
        if (isBackground()) {
            return false;
        }
        if (lastForegroundDuration <= 0) {
            return false;
        }
        return loggedTypes.add(checkType);
    }

    public static boolean isBackground() {
        return inBackground;
    }

    static void trackActivity(Activity activity) {
        ActivityTracker.addActivity(activity);
    }

    /**
     * 根据Sdk进行兼容处理
     *
     * @param activity 将被销毁的Activity
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            // A null activity is ignored. ActivityCompat runs the exit transition where the
            // platform supports it and otherwise just finishes.
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public static void releaseResources() {
        AppContext.releaseResources();
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by a caller change the
     * tracking.
     */
    public static List<Activity> getAllActivities() {
        return allActivities;
    }

    public static List<Activity> getNonIgnoredActivities() {
        return nonIgnoredActivities;
    }

    // 设置非忽略Activity
    private static void setCurrentNonIgnored(Activity activity) {
        // An ignored activity leaves the previous non-ignored reference in place. For example,
        // while a LinkActivity is on top, the current non-ignored activity is still the earlier
        // one.
        if (currentNonIgnoredRef == null || !activity.equals(currentNonIgnoredRef.get())) {
            if (ActivityTracker.isTrackable(activity)) {
                currentNonIgnoredRef = new WeakReference<>(activity);
            }
        }
    }

    private static void setCurrentActivity(Activity activity) {
        if (currentRef == null || !activity.equals(currentRef.get())) {
            currentRef = new WeakReference<>(activity);
        }
    }

    private static void removeActivity(Activity activity) {
        // The isTrackable check matches the one in addActivity, so both lists stay in step.
        allActivities.remove(activity);
        if (ActivityTracker.isTrackable(activity)) {
            nonIgnoredActivities.remove(activity);
        }
    }

    private static void addActivity(Activity activity) {
        allActivities.add(activity);
        if (ActivityTracker.isTrackable(activity)) {
            nonIgnoredActivities.add(activity);
        }
    }

}
