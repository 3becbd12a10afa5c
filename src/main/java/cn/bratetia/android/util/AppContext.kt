/*
 * Keeps a process-wide registry of this app's activities and offers helpers to start, finish and
 * query activities and installed packages. init registers lifecycle callbacks on the Application:
 * each created activity is appended to a list and each destroyed one removed, so the list runs
 * from oldest to newest, while the resumed activity is held through a weak reference that its own
 * pause clears. Members that read app throw until init or setContext has stored an Application.
 * The intent, class and component launch helpers all end in startActivityInternal or
 * startActivitiesInternal, which add FLAG_ACTIVITY_NEW_TASK whenever the starting context is not
 * an Activity. The finish and pop helpers walk the list from its newest end and leave removal to
 * the destroyed callback, while exitApp removes entries itself before ending the process.
 */
package cn.bratetia.android.util

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.AnimRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.ui.removeWhitespace
import cn.bratetia.android.util.IoUtils.isFileExists
import cn.bratetia.android.logger.Logger
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.jvm.JvmStatic

object AppContext {
    private var application: Application? = null

    /**
     * Activities in creation order, so index 0 is the oldest still alive and the last index the
     * newest. Finish helpers do not remove entries; they leave only when onActivityDestroyed runs,
     * or through exitApp and releaseResources.
     */
    private val activities = LinkedList<Activity>()

    /**
     * Activity most recently resumed and not yet paused. It is weak, so this field alone does not
     * keep a finished activity in memory.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    /**
     * Label of this app's own package, or null when it cannot be read; it goes through app, so it
     * throws before init.
     */
    val currentAppName: String? get() = getAppNameOf(app.packageName)

    /**
     * Registered by init. These callbacks are the only code that adds to the activity list and the
     * only code that sets the resumed reference to an activity.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            activities.add(activity)
            Logger.log("onActivityCreated, ${activity.javaClass.simpleName}")
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger.log("onActivityDestroyed, ${activity.javaClass.simpleName}")
            activities.remove(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            Logger.log("onActivityPaused, ${activity.javaClass.simpleName}")
            // activity失去焦点
            val activityRef = currentActivityRef
            // Identity check: a pause from an activity other than the recorded one leaves the
            // record in place, so the reference is cleared only by the activity it points to.
            if (activityRef?.get() === activity) {
                currentActivityRef = null
            }
        }

        override fun onActivityResumed(activity: Activity) {
            // Each resume replaces the reference, so after A and then B resume, currentActivity()
            // returns B.
            currentActivityRef = WeakReference(activity)
            Logger.log("onActivityResumed, ${activity.javaClass.simpleName}")
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            Logger.log("onActivitySaveInstanceState, ${activity.javaClass.simpleName}")
        }

        override fun onActivityStarted(activity: Activity) {
            Logger.log("onActivityStarted, ${activity.javaClass.simpleName}")
        }

        override fun onActivityStopped(activity: Activity) {
            Logger.log("onActivityStopped, ${activity.javaClass.simpleName}")
        }
    }

    val app: Application
        @JvmStatic
        @JvmName("getApplication")
        get() {
            // Each convenience getter below, such as getContext or context, reads through here and
            // throws the same NullPointerException before setup.
            return application ?: throw NullPointerException("u should init first")
        }

    @JvmStatic
    fun init(app: Application) {
        // Only onActivityCreated events that arrive after this registration add to the list, so
        // activities created before init are never recorded.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        application = app
    }

    // The Application, the activities and the app's version under the names callers use.
    @JvmStatic fun getApp(): Application = app
    @JvmStatic fun app(): Application = app
    @JvmStatic fun get(): Application = app
    @JvmStatic fun getInstance(): Application = app
    @JvmStatic fun getContext(): Context = app
    @JvmStatic fun getAppContext(): Context = app
    val context: Context @JvmName("context") get() = app

    /** Replaces the held Application with the one behind context. */
    @JvmStatic
    fun setContext(context: Context) {
        // Unlike init, this registers no lifecycle callbacks, so the activity list and resumed
        // reference stay empty unless init ran as well. The cast throws ClassCastException when
        // the application context is not an Application.
        application = context.applicationContext as Application
    }

    /** The resumed activity, null while none is. */
    @JvmStatic fun currentActivity(): Activity? = currentActivityRef?.get()
    @JvmStatic fun topActivity(): Activity? = getTopActivity()
    /**
     * Returns the live list itself, not a snapshot, so callers see later adds and removals.
     */
    @JvmStatic fun getActivities(): List<Activity> = activities

    @JvmStatic
    fun releaseResources() {
        // Drops the references only: no activity is finished and the callbacks stay registered, so
        // activities created afterwards are tracked again.
        activities.clear()
        currentActivityRef = null
    }

    @JvmStatic fun isInstalled(packageName: String?) = isAppInstalled(packageName)
    @JvmStatic fun isAnyInstalled(vararg packageNames: String) = isAnyAppInstalled(*packageNames)
    @JvmStatic fun getPackageName(): String = currentPackageName
    @JvmStatic fun getVersionName(): String = currentAppVersionName
    @JvmStatic fun getVersionCode(): Int = getCurrentAppVersionCode()
    val versionName: String @JvmName("versionName") get() = currentAppVersionName
    val versionCode: Int @JvmName("versionCode") get() = getCurrentAppVersionCode()

    /** Opens this app's page in the system settings. */
    @JvmStatic fun getAppSettingsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    @JvmStatic fun openAppSettings(context: Context) = context.startActivity(getAppSettingsIntent())
    @JvmStatic fun openSettings(context: Context) = openAppSettings(context)

    @JvmStatic
    fun getActivityStack(): LinkedList<Activity> {
        // The same live list as getActivities, exposed as a LinkedList, so changes a caller makes
        // alter the registry the callbacks maintain.
        return activities
    }

    fun startCurrentApp() {
        startApp(app.packageName)
    }

    @JvmStatic
    fun exitApp() {
        // Walks from the newest index down, so removeAt(i) never shifts an entry not yet visited.
        // Each activity is removed at once instead of waiting for onActivityDestroyed.
        for (i in activities.size - 1 downTo 0) {
            activities[i].finish()
            activities.removeAt(i)
        }
        // finish() only schedules each close, so the process can end here before any of those
        // activities is destroyed.
        System.exit(0)
    }

    @JvmStatic
    fun isAppInstalled(packageName: String?): Boolean {
        // Null or blank names count as not installed; for others, a non-null result from
        // IntentUtils.getPackageIntent is taken as installed.
        return if (packageName.isNullOrBlank()) false else IntentUtils.getPackageIntent(packageName) != null
    }

    @JvmStatic
    fun isAnyAppInstalled(vararg packageNames: String): Boolean {
        // Stops at the first installed name; an empty argument list returns false.
        for (pkgName in packageNames) {
            if (isAppInstalled(pkgName)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun startApp(packageName: String?) {
        if (packageName.isNullOrBlank()) return
        // Started from the Application context with the intent exactly as
        // IntentUtils.getLaunchIntent returns it.
        app.startActivity(IntentUtils.getLaunchIntent(packageName))
    }

    @JvmStatic
    fun installApk(file: File?, authority: String?) {
        // Returns quietly unless isFileExists accepts the file; the install intent is then started
        // from the Application context.
        if (!isFileExists(file)) return
        app.startActivity(IntentUtils.getInstallIntent(file, authority))
    }

    @JvmStatic
    fun getCurrentAppVersionCode(): Int {
        return getAppVersionCode(app.packageName)
    }

    @JvmStatic
    fun getAppVersionCode(packageName: String?): Int {
        // Returns -1 for a null or blank name and for a package the PackageManager does not know,
        // so -1 also stands for not installed.
        if (packageName.isNullOrBlank()) return -1
        try {
            val pm = app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            // Reads the int versionCode field on every API level; getAppVersionCodeLong reads
            // longVersionCode instead from API 28 on.
            return pi?.versionCode ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }


    @get:JvmStatic
    val currentAppVersionCodeLong: Long
        get() {
            return getAppVersionCodeLong(
                app.packageName
            )
        }

    fun getAppVersionCodeLong(packageName: String?): Long {
        if (packageName.isNullOrBlank()) return -1
        try {
            val pm = app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            // From API 28 (P) longVersionCode is read, which holds the full 64-bit version; older
            // releases only have the int versionCode, widened here, so 42 becomes 42L.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi?.longVersionCode ?: -1
            } else {
                pi?.versionCode?.toLong() ?: -1
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }

    @get:JvmStatic
    val currentAppVersionName: String
        get() {
            return getAppVersionNameOf(app.packageName)
        }

    fun getAppVersionNameOf(packageName: String?): String {
        // The blank check runs on removeWhitespace(packageName), while getPackageInfo below
        // receives packageName unchanged; an unknown package yields an empty string.
        if (removeWhitespace(packageName).isNullOrBlank()) return ""
        try {
            val pm = app.packageManager
            val pi = pm.getPackageInfo(packageName!!, 0)
            return pi?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getAppNameOf(packageName: String?): String? {
        if (packageName.isNullOrBlank()) return null
        try {
            val pm = app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            // Label loaded through the PackageManager; null when the name is blank, the package is
            // unknown or applicationInfo is null.
            return pi?.applicationInfo?.loadLabel(pm)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    @get:JvmStatic
    val currentPackageName: String
        get() {
            return app.packageName ?: ""
        }

    @JvmStatic
    fun getTopActivity(): Activity? {
        // try to get from the ref first
        var top = currentActivityRef?.get()
        // Prefers the resumed activity. While none is resumed, for example between one activity's
        // pause and the next one's resume, the reference is null and the list's newest entry is
        // used.
        if (top != null) {
            return top
        }
        // fall back to the last activity in the stack
        if (activities.size > 0) {
            // The last index is the most recently created activity still listed; with an empty
            // list null is returned.
            top = activities[activities.size - 1]
        }
        return top
    }

    @JvmStatic
    fun getTopContext(): Context {
        val top = currentActivityRef?.get()
        // There is no list fallback here: with no resumed activity the Application is returned, so
        // the result is never null.
        return top ?: app
    }

    @JvmStatic
    fun finishAll() {
        finishAllActivities(false)
    }

    @JvmStatic
    fun startActivity(intent: Intent) {
        // When the context is the Application, startActivityInternal adds FLAG_ACTIVITY_NEW_TASK
        // to the caller's own intent object.
        val context = getTopContext()
        startActivityInternal(intent, context, null)
    }

    fun getLauncherActivityName(context: Context, packageName: String): String? {
        // Queries every activity that matches ACTION_MAIN with CATEGORY_LAUNCHER and returns the
        // class name of the first whose package equals packageName exactly.
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pManager = context.packageManager
        val apps = pManager.queryIntentActivities(intent, 0)
        for (activity in apps) {
            if (activity.activityInfo.packageName == packageName) {
                return activity.activityInfo.name
            }
        }
        return "no $packageName"
    }

    private fun startActivityInternal(intent: Intent, context: Context, options: Bundle?) {
        // Android throws when a non-Activity context starts an activity without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added here, changing the intent that was passed
        // in.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (options != null) {
            // Start activity with options (e.g., animations or shared element transitions
            context.startActivity(intent, options)
        } else {
            // Start activity without options
            context.startActivity(intent)
        }
    }

    fun isIntentActionResolvable(action: String?, category: String?): Boolean {
        // Resolved with flags 0 through the Application's PackageManager; a non-null match means
        // some activity handles this action and category.
        val intent = Intent(action).addCategory(category)
        val pm = app.packageManager
        return pm.resolveActivity(intent, 0) != null
    }

    private fun startActivitiesInternal(
        intents: Array<Intent>, context: Context, options: Bundle?
    ) {
        // Every intent in the array gets FLAG_ACTIVITY_NEW_TASK when the context is not an
        // Activity, for the same reason as in startActivityInternal; the array's intents are
        // modified in place.
        if (context !is Activity) {
            for (intent in intents) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        // Start all activities with or without options
        if (options != null) {
            // Start activity with options (e.g., animations or shared element transitions)
            context.startActivities(intents, options)
        } else {
            // Start activity without options
            context.startActivities(intents)
        }
    }

    // ====================================================================================
    // Methods for Intent
    // ====================================================================================
    fun startIntent(activity: Activity, intent: Intent) {
        startActivityInternal(intent, activity, null)
    }

    fun startIntentFromContext(context: Context, intent: Intent) {
        startActivityInternal(intent, context, null)
    }

    fun startIntentWithAnim(
        activity: Activity,
        intent: Intent,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        val options = makeAnimBundle(activity, enterAnim, exitAnim)
        startActivityInternal(intent, activity, options)
    }

    fun startIntentWithAnimFromContext(
        context: Context,
        intent: Intent,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        val options = makeAnimBundle(context, enterAnim, exitAnim)
        startActivityInternal(intent, context, options)
    }

    fun startIntentWithOptionsFromContext(context: Context, intent: Intent, options: Bundle) {
        startActivityInternal(intent, context, options)
    }

    fun startIntentWithSharedElements(
        activity: Activity, intent: Intent, vararg elements: View
    ) {
        val options = makeSceneBundle(activity, elements)
        startActivityInternal(intent, activity, options)
    }

    fun startIntentWithOptions(activity: Activity, intent: Intent, options: Bundle) {
        startActivityInternal(intent, activity, options)
    }

    fun backToHome(context: Context) {
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        // ACTION_MAIN with CATEGORY_HOME resolves to the launcher, which shows the home screen;
        // NEW_TASK is added when context is not an Activity.
        startIntentFromContext(context, homeIntent)
    }

    fun isActivityResolvable(context: Context, packageName: String, className: String): Boolean {
        val intent = Intent()
        intent.setClassName(packageName, className)
        // All three must pass: PackageManager.resolveActivity, Intent.resolveActivity and a
        // non-empty queryIntentActivities, each for the same explicit class.
        return context.packageManager.resolveActivity(intent, 0) != null && intent.resolveActivity(
            context.packageManager
        ) != null && context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    fun isActivityInStack(activity: Activity): Boolean {
        for (stackActivity in activities) {
            // Linear scan from oldest to newest that stops at the first entry equal to activity.
            if (stackActivity == activity) {
                return true
            }
        }
        return false
    }

    fun isActivityClassInStack(clz: Class<*>): Boolean {
        for (stackActivity in activities) {
            // Exact class match: an instance of a subclass of clz does not count.
            if (stackActivity.javaClass == clz) {
                return true
            }
        }
        return false
    }

    // ====================================================================================
    // Methods for Class<*>
    // ====================================================================================
    fun startActivityClass(activity: Activity, clz: Class<*>) {
        // Targets clz inside the calling activity's own package through an explicit ComponentName,
        // built as an ACTION_VIEW intent in startComponentInternal.
        startComponentInternal(activity, null, activity.packageName, clz.name, null)
    }

    fun startActivityClassFromContext(context: Context, clz: Class<*>) {
        startComponentInternal(context, null, context.packageName, clz.name, null)
    }

    fun startActivityClassWithExtrasFromContext(
        context: Context, extras: Bundle, clz: Class<*>
    ) {
        startComponentInternal(context, extras, context.packageName, clz.name, null)
    }

    fun startActivityClassWithSharedElements(
        activity: Activity, clz: Class<*>, vararg elements: View
    ) {

        // The scene transition bundle pairs each view with its transitionName, so the started
        // activity can run a shared element animation.
        startComponentInternal(
            activity,
            null,
            activity.packageName,
            clz.name,
            makeSceneBundle(activity, elements)
        )
    }

    fun startActivityClassWithAnim(
        activity: Activity, clz: Class<*>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int
    ) {
        startComponentInternal(
            activity,
            null,
            activity.packageName,
            clz.name,
            makeAnimBundle(activity, enterAnim, exitAnim)
        )
    }

    fun startActivityClassAnimFromContext(
        context: Context,
        clz: Class<*>,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        startComponentInternal(
            context,
            null,
            context.packageName,
            clz.name,
            makeAnimBundle(context, enterAnim, exitAnim)
        )
    }

    fun startActivityClassWithOptions(activity: Activity, clz: Class<*>, options: Bundle) {
        startComponentInternal(activity, null, activity.packageName, clz.name, options)
    }

    fun startActivityClassOptionsFromContext(context: Context, clz: Class<*>, options: Bundle) {
        startComponentInternal(context, null, context.packageName, clz.name, options)
    }

    fun startActivityClassWithExtrasAnimFromContext(
        context: Context,
        extras: Bundle,
        clz: Class<*>,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        startComponentInternal(
            context,
            extras,
            context.packageName,
            clz.name,
            makeAnimBundle(context, enterAnim, exitAnim)
        )
    }

    fun startActivityClassWithOptionsFromContext(
        context: Context,
        extras: Bundle,
        clz: Class<*>,
        options: Bundle
    ) {
        startComponentInternal(context, extras, context.packageName, clz.name, options)
    }

    fun getActivityByClass(clz: Class<*>): Activity? {
        val count = activities.size
        for (i in 0 until count) {
            // Scans from index 0, so with several instances of clz the oldest one is returned;
            // subclasses are not matched.
            if (clz == activities[i].javaClass) {
                return activities[i]
            }
        }
        return null
    }



    fun finishActivityClass(clz: Class<*>) {
        // Finishes every listed instance of clz with the close transition suppressed.
        finishActivityClassAnim(clz, false)
    }

    fun finishActivityClassAnim(clz: Class<*>, animate: Boolean) {
        // Entries stay in the list after finish(); they leave only when onActivityDestroyed fires.
        for (activity in activities) {
            if (activity.javaClass == clz) {
                finishActivityAnim(activity, animate)
            }
        }
    }

    fun finishActivityClassWithAnim(clz: Class<*>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        for (activity in activities) {
            if (activity.javaClass == clz) {
                finishActivityWithAnim(activity, enterAnim, exitAnim)
            }
        }
    }

    fun finishActivityClassDefault(clz: Class<*>) {
        // Keeps the newest instance of clz alive and finishes the older ones with no transition,
        // through finishOtherActivitiesOfClassAnim.
        finishOtherActivitiesOfClassAnim(clz, false)
    }

    // ====================================================================================
    // Methods for Activity
    // ====================================================================================
    fun finishActivity(activity: Activity) {
        finishActivityAnim(activity, false)
    }

    fun finishActivityAnim(activity: Activity, animate: Boolean) {
        activity.finish()
        if (!animate) {
            // With animate false, 0 and 0 go to overridePendingTransition, replacing the close
            // animation with none; with true the system default plays.
            activity.overridePendingTransition(0, 0)
        }
    }

    fun finishActivityWithAnim(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        activity.finish()
        // Called right after finish(), so the given animations replace the close transition.
        activity.overridePendingTransition(enterAnim, exitAnim)
    }

    fun finishAllActivities(animate: Boolean) {
        // Newest first, so the top of the stack closes first; onActivityDestroyed shrinks the list
        // later.
        for (i in activities.size - 1 downTo 0) {
            finishActivityAnim(activities[i], animate)
        }
    }

    fun finishAllActivitiesWithAnim(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        for (i in activities.size - 1 downTo 0) {
            finishActivityWithAnim(activities[i], enterAnim, exitAnim)
        }
    }

    fun finishOtherActivitiesOfClassAnim(clz: Class<*>, animate: Boolean) {
        // Example with list [A1, B, A2] and clz A: the walk meets A2 first and only marks it as
        // seen, skips B, then finishes A1, leaving A2 as the one instance.
        var newestSeen = false
        for (i in activities.size - 1 downTo 0) {
            val activity = activities[i]
            if (activity.javaClass == clz) {
                if (newestSeen) {
                    finishActivityAnim(activity, animate)
                } else {
                    newestSeen = true
                }
            }
        }
    }

    fun finishOtherActivitiesOfClass(clz: Class<*>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        // Same walk as finishOtherActivitiesOfClassAnim, but each finish uses the given enter and
        // exit animations.
        var newestSeen = false
        for (i in activities.size - 1 downTo 0) {
            val activity = activities[i]
            if (activity.javaClass == clz) {
                if (newestSeen) {
                    finishActivityWithAnim(activity, enterAnim, exitAnim)
                } else {
                    newestSeen = true
                }
            }
        }
    }

    fun popActivity(activity: Activity, isSkipCurrent: Boolean): Boolean {
        return popActivityInternal(activity, isSkipCurrent, false)
    }

    fun popActivityWithAnim(
        activity: Activity,
        isSkipCurrent: Boolean,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ): Boolean {
        // Same walk as popActivityInternal, with each finish using the given animations.
        for (i in activities.size - 1 downTo 0) {
            val activity_ = activities[i]
            if (activity_ == activity) {
                if (isSkipCurrent) {
                    finishActivityWithAnim(activity_, enterAnim, exitAnim)
                }
                return true
            }
            finishActivityWithAnim(activity_, enterAnim, exitAnim)
        }
        return false
    }

    fun popActivityInternal(
        activity: Activity, isSkipCurrent: Boolean,
        animate: Boolean
    ): Boolean {
        // Newest first: every activity above the target is finished; on reaching it, the target is
        // finished too only when isSkipCurrent is true, and true is returned. Example [A, B, C]
        // with target A and isSkipCurrent false: C and B finish and A stays. When the target is
        // absent every activity is finished and false is returned.
        for (i in activities.size - 1 downTo 0) {
            val activity_ = activities[i]
            if (activity_ == activity) {
                if (isSkipCurrent) {
                    finishActivityAnim(activity_, animate)
                }
                return true
            }
            finishActivityAnim(activity_, animate)
        }
        return false
    }

    fun popActivityClass(clz: Class<*>, isSkipCurrent: Boolean): Boolean {
        return popActivityClassInternal(clz, isSkipCurrent, false)
    }

    fun popActivityClassWithAnim(
        clz: Class<*>,
        isSkipCurrent: Boolean,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ): Boolean {
        // Same walk as popActivityClassInternal, with each finish using the given animations.
        for (i in activities.size - 1 downTo 0) {
            val activity = activities[i]
            if (activity.javaClass == clz) {
                if (isSkipCurrent) {
                    finishActivityWithAnim(activity, enterAnim, exitAnim)
                }
                return true
            }
            finishActivityWithAnim(activity, enterAnim, exitAnim)
        }
        return false
    }

    fun popActivityClassInternal(
        clz: Class<*>, isSkipCurrent: Boolean,
        animate: Boolean
    ): Boolean {
        // Stops at the newest instance of clz: every activity above it finishes, and that instance
        // finishes as well only when isSkipCurrent is true. With no instance present every
        // activity finishes and false comes back.
        for (i in activities.size - 1 downTo 0) {
            val activity = activities[i]
            if (activity.javaClass == clz) {
                if (isSkipCurrent) {
                    finishActivityAnim(activity, animate)
                }
                return true
            }
            finishActivityAnim(activity, animate)
        }
        return false
    }

    // ====================================================================================
    // Methods for Package/Class Name Strings
    // ====================================================================================

    fun startComponent(activity: Activity, pkg: String, cls: String) {
        // pkg and cls form an explicit ComponentName, so the target may sit in a package other
        // than the caller's.
        startComponentInternal(activity, null, pkg, cls, null)
    }

    fun startComponentFromContext(
        context: Context,
        extras: Bundle,
        pkg: String,
        cls: String
    ) {
        startComponentInternal(context, extras, pkg, cls, null)
    }

    fun startComponentNoExtrasFromContext(context: Context, pkg: String, cls: String) {
        startComponentInternal(context, null, pkg, cls, null)
    }

    fun startComponentWithExtras(
        extras: Bundle,
        activity: Activity,
        pkg: String,
        cls: String
    ) {
        startComponentInternal(activity, extras, pkg, cls, null)
    }

    fun startComponentWithSharedElements(
        extras: Bundle, activity: Activity, pkg: String, cls: String,
        vararg elements: View
    ) {
        startComponentInternal(
            activity, extras, pkg, cls, makeSceneBundle(activity, elements)
        )
    }

    fun startComponentWithAnim(
        activity: Activity,
        pkg: String,
        cls: String,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        startComponentInternal(
            activity,
            null,
            pkg,
            cls,
            makeAnimBundle(activity, enterAnim, exitAnim)
        )
    }

    fun startComponentWithAnimFromContext(
        context: Context,
        extras: Bundle,
        pkg: String,
        cls: String,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        startComponentInternal(
            context,
            extras,
            pkg,
            cls,
            makeAnimBundle(context, enterAnim, exitAnim)
        )
    }

    fun startComponentWithExtrasAnim(
        extras: Bundle,
        activity: Activity,
        pkg: String,
        cls: String,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        startComponentInternal(
            activity,
            extras,
            pkg,
            cls,
            makeAnimBundle(activity, enterAnim, exitAnim)
        )
    }

    fun startComponentWithOptions(
        extras: Bundle,
        activity: Activity,
        pkg: String,
        cls: String,
        options: Bundle,
    ) {
        startComponentInternal(activity, extras, pkg, cls, options)
    }

    fun startComponentWithBundle(
        activity: Activity, pkg: String, cls: String, options: Bundle
    ) {
        startComponentInternal(activity, null, pkg, cls, options)
    }

    fun startComponentAnimFromContext(
        context: Context, pkg: String,
        cls: String, @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        startComponentInternal(
            context, null, pkg, cls,
            makeAnimBundle(context, enterAnim, exitAnim)
        )
    }

    fun startComponentOptionsFromContext(
        context: Context, pkg: String,
        cls: String, options: Bundle
    ) {
        startComponentInternal(context, null, pkg, cls, options)
    }

    fun startComponentWithElements(
        activity: Activity,
        pkg: String,
        cls: String,
        vararg elements: View
    ) {
        startComponentInternal(
            activity,
            null,
            pkg,
            cls,
            makeSceneBundle(activity, elements)
        )
    }

    // ====================================================================================
    // Internal Helper Methods
    // ====================================================================================

    private fun startComponentInternal(
        context: Context,
        extras: Bundle?,
        packageName: String,
        className: String,
        options: Bundle?
    ) {
        // The action is ACTION_VIEW, but the explicit component set below picks the target. Extras
        // are copied in only when present; context-based flags and options are then handled by
        // startActivityInternal.
        val intent = Intent(Intent.ACTION_VIEW)
        if (extras != null) {
            intent.putExtras(extras)
        }
        intent.setComponent(ComponentName(packageName, className))
        startActivityInternal(intent, context, options)
    }


    // ====================================================================================
    // Methods for Intent arrays and Helper Methods for Transitions
    // ====================================================================================
    fun startActivities(activity: Activity, intents: Array<Intent>) {
        startActivitiesInternal(intents, activity, null)
    }

    fun startActivitiesFromContext(context: Context, intents: Array<Intent>) {
        startActivitiesInternal(intents, context, null)
    }

    fun startActivitiesWithOptionsFromContext(
        context: Context, intents: Array<Intent>, options: Bundle
    ) {
        startActivitiesInternal(intents, context, options)
    }

    fun startActivitiesWithOptions(activity: Activity, intents: Array<Intent>, options: Bundle) {
        startActivitiesInternal(intents, activity, options)
    }

    fun startActivitiesWithAnim(
        activity: Activity,
        intents: Array<Intent>,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        val options = makeAnimBundle(activity, enterAnim, exitAnim)
        startActivitiesInternal(intents, activity, options)
    }

    fun startActivitiesWithAnimFromContext(
        context: Context,
        intents: Array<Intent>,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        val options = makeAnimBundle(context, enterAnim, exitAnim)
        startActivitiesInternal(intents, context, options)
    }


    private fun makeAnimBundle(context: Context, enterAnim: Int, exitAnim: Int): Bundle? {
        // Wraps the two animation resources in an options Bundle that startActivityInternal or
        // startActivitiesInternal passes to the start call.
        return ActivityOptionsCompat.makeCustomAnimation(context, enterAnim, exitAnim).toBundle()
    }

    private fun makeSceneBundle(activity: Activity, sharedElements: Array<out View>): Bundle? {
        // One pair per view, using the view's current transitionName as the shared name; an empty
        // vararg gives an empty array.
        val pairs = Array(sharedElements.size) { i ->
            Pair.create(sharedElements[i], sharedElements[i].transitionName)
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *pairs).toBundle()
    }

    // ====================================================================================
    // Methods for Extras/Options
    // ====================================================================================

    fun startActivityWithExtras(extras: Bundle, activity: Activity, clz: Class<*>) {
        val packageName = activity.packageName
        val className = clz.name
        // Same path as startActivityClassWithExtrasFromContext, but started from an activity, so
        // FLAG_ACTIVITY_NEW_TASK is not added.
        startComponentInternal(activity, extras, packageName, className, null)
    }

    fun startActivityWithExtrasAnim(
        extras: Bundle, activity: Activity, clz: Class<*>, @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        val packageName = activity.packageName
        val className = clz.name
        val options = makeAnimBundle(activity, enterAnim, exitAnim)
        startComponentInternal(activity, extras, packageName, className, options)
    }

    fun startActivityWithOptions(
        extras: Bundle, activity: Activity, clz: Class<*>, options: Bundle
    ) {
        val packageName = activity.packageName
        val className = clz.name
        startComponentInternal(activity, extras, packageName, className, options)
    }

    fun startActivityWithSharedElements(
        extras: Bundle, activity: Activity, clz: Class<*>, vararg elements: View
    ) {
        val packageName = activity.packageName
        val className = clz.name
        val options = makeSceneBundle(activity, elements)
        startComponentInternal(activity, extras, packageName, className, options)
    }
}
