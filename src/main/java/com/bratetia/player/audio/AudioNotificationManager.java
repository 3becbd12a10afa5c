/*
 * Keeps one ongoing media-style notification with a custom RemoteViews layout, shared by any
 * number of PPAudioView instances through a process-wide singleton. Views are kept as a stack of
 * weak references: showNotification pushes the caller to the top, and only the top view may change
 * the cover or click target, or receive button callbacks. Button taps come back as broadcasts to a
 * receiver registered on the application context, which passes them to every registered listener
 * together with the current top view. Because RemoteViews keeps adding actions, each update first
 * strips the earlier matching actions by reflection, so the action list does not keep growing.
 * release pops a view; when none remain, the notification is cancelled and all built state is
 * dropped, so the next show rebuilds it.
 */
package com.bratetia.player.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.bratetia.player.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Not thread-confined by any lock apart from getInstance; the stack, listeners and RemoteViews are
 * changed without synchronization, so callers are expected to use one thread.
 */
public class AudioNotificationManager {
    /**
     * Broadcast actions carried by the three button PendingIntents; the same strings are matched
     * in actionReceiver, so the two must stay in step.
     */
    private static final String ACTION_CLICK_START = "PP_ACTION_CLICK_START";
    private static final String ACTION_CLICK_NEXT = "PP_ACTION_CLICK_NEXT";
    private static final String ACTION_CLICK_CLOSE = "PP_ACTION_CLICK_CLOSE";
    public static final int NOTIFICATION_ID = 2;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    private RemoteViews mRemoteViews;
    /**
     * volatile so the double-checked locking in getInstance cannot hand out a partly constructed
     * object.
     */
    private static volatile AudioNotificationManager instance;
    /**
     * Guards against registering the receiver twice or unregistering it when not registered, which
     * Context would reject with an exception.
     */
    private boolean receiverRegistered;

    /**
     * Passes each button broadcast to every listener along with peekAudioView(), which is null
     * when the stack is empty or its top reference has been cleared, so listeners must handle
     * null.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action != null){
                switch (action) {
                    case ACTION_CLICK_START: {
                        for (AudioNotificationListener listener : listeners
                        ) {
                            listener.onNotificationClickStart(peekAudioView());
                        }
                        break;
                    }
                    case ACTION_CLICK_NEXT: {
                        for (AudioNotificationListener listener : listeners
                        ) {
                            listener.onNotificationNext(peekAudioView());
                        }
                        break;
                    }
                    case ACTION_CLICK_CLOSE: {
                        for (AudioNotificationListener listener : listeners
                        ) {
                            listener.onNotificationClose(peekAudioView());
                        }
                        break;
                    }
                }
            }
        }
    };
    private final ArrayList<AudioNotificationListener> listeners = new ArrayList<>();

    public static AudioNotificationManager getInstance() {
        if (instance == null) {
            synchronized (AudioNotificationManager.class) {
                if (instance == null) {
                    instance = new AudioNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stack of views that have shown the notification; the last element is the current owner. Weak
     * references let a discarded view be collected without calling release, and cleared entries
     * are pruned in removeAudioView.
     */
    private final ArrayList<WeakReference<PPAudioView>> audioViewRefs = new ArrayList<>();

    private AudioNotificationManager() {

    }

    /**
     * Removing first keeps each view at most once, so re-showing from a view already in the stack
     * moves it to the top instead of duplicating it.
     */
    private void addAudioView(PPAudioView pvv) {
        removeAudioView(pvv);
        audioViewRefs.add(new WeakReference<>(pvv));
    }

    /**
     * Drops the click action already set on R.id.e, so that setActivityIntent leaves just one
     * click action for it instead of adding another on each call.
     */
    private void removeClickActions(){
        if(mRemoteViews == null){
            return;
        }
        try {
            // Reads RemoteViews' private action list by reflection; if the field is missing or has
            // a different shape, the exception is logged and nothing is removed, so actions simply
            // pile up.
            Field declaredField = mRemoteViews.getClass().getDeclaredField("mActions");
            declaredField.setAccessible(true);
            ArrayList<Parcelable> actions =
                    (ArrayList<Parcelable>) declaredField.get(mRemoteViews);
            Iterator<Parcelable> ite = actions.iterator();
            for (; ite.hasNext();) {
                Parcelable action = ite.next();
                // Each action is serialized to read the first int it writes, which the code
                // compares against view ids; the parcel is recycled after each check.
                Parcel parcel = Parcel.obtain();
                action.writeToParcel(parcel, 0);
                //回到初始位置
                parcel.setDataPosition(0);
                //将Action的TAG读出来
                int tag = parcel.readInt();
                //拦截该事件
                if(tag == R.id.e){
                    ite.remove();
                }
                parcel.recycle();
            }
        }catch (Exception e){
            Log.e("clearActionForClick", e.toString());
        }
    }

    /**
     * Unlike removeClickActions, this also reads the string written after the id and removes only
     * image-setting actions on R.id.g, so any other kind of action on that view survives.
     */
    private void removeCoverActions(){
        if(mRemoteViews == null){
            return;
        }
        try {
            Field declaredField = mRemoteViews.getClass().getDeclaredField("mActions");
            declaredField.setAccessible(true);
            ArrayList<Parcelable> actions =
                    (ArrayList<Parcelable>) declaredField.get(mRemoteViews);
            Iterator<Parcelable> ite = actions.iterator();
            for (; ite.hasNext();) {
                Parcelable action = ite.next();
                Parcel parcel = Parcel.obtain();
                action.writeToParcel(parcel, 0);
                //回到初始位置
                parcel.setDataPosition(0);
                //将Action的TAG读出来
                int tag = parcel.readInt();
                String methodName = parcel.readString();
                //拦截该事件
                if(tag == R.id.g){
                    if(TextUtils.equals(methodName, "setImageResource")) {
                        ite.remove();
                    } else if(TextUtils.equals(methodName, "setImageBitmap")){
                        ite.remove();
                    }
                }
                parcel.recycle();
            }
        }catch (Exception e){
            Log.e("clearActionForCover", e.toString());
        }
    }

    /**
     * Clears the previous image actions on R.id.i and R.id.h and the text action on R.id.k, which
     * showNotification writes again on every call.
     */
    private void removeUpdateActions(){
        if(mRemoteViews == null){
            return;
        }
        try {
            Field declaredField = mRemoteViews.getClass().getDeclaredField("mActions");
            declaredField.setAccessible(true);
            ArrayList<Parcelable> actions =
                    (ArrayList<Parcelable>) declaredField.get(mRemoteViews);
            Iterator<Parcelable> ite = actions.iterator();
            for (; ite.hasNext();) {
                Parcelable action = ite.next();
                Parcel parcel = Parcel.obtain();
                action.writeToParcel(parcel, 0);
                //回到初始位置
                parcel.setDataPosition(0);
                //将Action的TAG读出来
                int tag = parcel.readInt();
                String methodName = parcel.readString();
                //拦截该事件
                if(tag == R.id.i){
                    if(TextUtils.equals(methodName, "setImageResource")) {
                        ite.remove();
                    }
                } else if(tag == R.id.h){
                    if(TextUtils.equals(methodName, "setImageResource")){
                        ite.remove();
                    }
                } else if(tag == R.id.k){
                    if(TextUtils.equals(methodName, "setText")){
                        ite.remove();
                    }
                }
                parcel.recycle();
            }
        }catch (Exception e){
            Log.e("clearActionForUpdate", e.toString());
        }
    }

    /**
     * Builds the RemoteViews, wires the three buttons to broadcasts, creates the notification and
     * registers the receiver; it overwrites every built field, so it is also how a full rebuild is
     * done.
     */
    private void buildNotification(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.b);
        mRemoteViews.setImageViewResource(R.id.g, DEFAULT_COVER);
        // All three use request code 0, but their intents differ by action, so each gets its own
        // PendingIntent instead of FLAG_UPDATE_CURRENT overwriting one shared PendingIntent.
        PendingIntent pendingIntentStart = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_CLICK_START), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.i, pendingIntentStart);
        PendingIntent pendingIntentNext = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_CLICK_NEXT), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.h, pendingIntentNext);
        PendingIntent pendingIntentClose = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_CLICK_CLOSE), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.f, pendingIntentClose);
        NotificationCompat.Builder builder = createBuilder(mNotificationManager, context);
        // The same RemoteViews serves both the collapsed and expanded layouts, so every later
        // change affects both; setDefaults(0) turns off default sound, vibration and lights.
        mNotification = builder
                .setCustomContentView(mRemoteViews)
                .setCustomBigContentView(mRemoteViews)
                .setSmallIcon(SMALL_ICON)
                .setDefaults(0)
                .build();
        // Plain assignment replaces whatever flags the builder set, leaving only
        // FLAG_ONGOING_EVENT, which keeps the notification from being swiped away.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        registerReceiver(context);
    }

    /**
     * Points both R.id.e and the notification body at a launcher-style intent for activityClass;
     * callers must ensure mRemoteViews and mNotification are non-null.
     */
    private void setActivityIntent(Context context, Class activityClass){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(context, activityClass);
        intent.setComponent(cn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        removeClickActions();
        mRemoteViews.setOnClickPendingIntent(R.id.e, pendingIntent);
        mNotification.contentIntent = pendingIntent;
    }

    /**
     * On API 26 and later a channel is required, so one is created with vibration off and no sound
     * before building; older versions use the channel-less builder.
     */
    private NotificationCompat.Builder createBuilder(NotificationManager notificationManager, Context context) {
        NotificationCompat.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelId = "thepapercnAudio";
            NotificationChannel channel = new NotificationChannel(channelId, "通知栏音频播放器", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, channelId);
        } else{
            builder = new NotificationCompat.Builder(context);
        }
        return builder;
    }

    /**
     * Reads the text color of the Material notification text appearance, falling back to black
     * when the attribute is absent, and recycles the TypedArray as required.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static int resolveTextColor(Context context) {
        TypedArray textAppearance = context.obtainStyledAttributes(android.R.style.TextAppearance_Material_Notification,
                new int[]{android.R.attr.textColor});

        int textColor = textAppearance.getColor(0, Color.BLACK);
        textAppearance.recycle();

        return textColor;
    }

    /**
     * Returns the top of the stack without removing it; a null result means either no views or a
     * collected top view.
     */
    private PPAudioView peekAudioView(){
        PPAudioView result = null;
        int size = audioViewRefs.size();
        if(size > 0) {
            WeakReference<PPAudioView> weakReference = audioViewRefs.get(size - 1);
            result = weakReference.get();
        }
        return result;
    }

    /**
     * 功能：注册广播，监听Notification上按钮的点击事件
     */
    private void registerReceiver(Context context) {
        // Unregistering first lets buildNotification be called again, during a rebuild, without a
        // duplicate registration.
        if(receiverRegistered){
            unregisterReceiver(context);
        }
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CLICK_START);     //播放、暂停
        filter.addAction(ACTION_CLICK_NEXT);      //下一首
        filter.addAction(ACTION_CLICK_CLOSE);    //关闭
        // The application context is used both here and in unregisterReceiver. Unregistering has
        // to go through the same context the receiver was registered with.
        final Context appContext = context.getApplicationContext();
        // On API 33 and later the export flag is mandatory for runtime receivers;
        // RECEIVER_NOT_EXPORTED means only broadcasts from inside the app, such as these
        // PendingIntents, are delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(actionReceiver, filter);
        }
        receiverRegistered = true;
    }

    /**
     * Removes every entry that is pvv or whose referent was collected, so it also prunes dead
     * entries on each call.
     */
    private void removeAudioView(PPAudioView pvv){
        Iterator<WeakReference<PPAudioView>> iterator = audioViewRefs.iterator();
        for (; iterator.hasNext();) {
            WeakReference<PPAudioView> ref = iterator.next();
            if(pvv == ref.get() || ref.get() == null){
                iterator.remove();
            }
        }
    }

    /**
     * The top is captured before removal, so the code can tell whether the released view was the
     * owner. Example: stack [A, B], release(B) leaves [A] and asks A to refresh; release(A) on [A,
     * B] leaves [B] with no refresh.
     */
    public void release(PPAudioView pvv){
        PPAudioView audioView = peekAudioView();
        removeAudioView(pvv);
        if(audioViewRefs.size() == 0){
            if(mNotificationManager != null) {
                mNotificationManager.cancel(NOTIFICATION_ID);
            }
            // pvv's context is converted to the application context inside unregisterReceiver,
            // matching the context used to register.
            unregisterReceiver(pvv.getContext());
            // Nulling these makes the next getNotification or showNotification rebuild everything
            // from scratch.
            mRemoteViews = null;
            mNotification = null;
            mNotificationManager = null;
        } else{
            if (pvv == audioView){
                updateNotification();
            }
        }
    }

    /**
     * 功能：注销广播
     */
    private void unregisterReceiver(Context context) {
        if(receiverRegistered) {
            receiverRegistered = false;
            final Context appContext = context.getApplicationContext();
            appContext.unregisterReceiver(actionReceiver);
        }
    }

    /**
     * Mutable statics read when the notification is built, and DEFAULT_COVER also when
     * showNotification resets the image on R.id.g; changes take effect only on the next build or
     * reset.
     */
    public static int SMALL_ICON = R.drawable.A2;
    public static int DEFAULT_COVER = R.drawable.D2;

    /**
     * Builds lazily with the given context and returns the shared instance; repeated calls return
     * the same object until release clears it.
     */
    public Notification getNotification(Context context){
        if(mNotification == null) {
            buildNotification(context);
        }
        return mNotification;
    }

    /**
     * Delegates the refresh to the top view, which is handed its own pause state; nothing happens
     * when the stack is empty or its top was collected.
     */
    public void updateNotification() {
        PPAudioView pvv = peekAudioView();
        if(pvv != null) {
            System.out.println("updateAudioNotification updateAudioNotification " + pvv.isPause());
            pvv.updateAudioNotification(pvv.isPause());
        }
    }

    /**
     * 显示通知栏
     *
     * @param pvv PPAudioView 对象
     */
    public boolean showNotification(PPAudioView pvv, boolean isPause, Class activityClass, boolean haveCover) {
        System.out.println("pvv = " + pvv + ", isPause = " + isPause + ", activityClass = " + activityClass + ", haveCover = " + haveCover);
        boolean isCurrent = false;
        // A rebuild happens when state was released or when no live view is on top, so a
        // notification whose owners were all collected is recreated.
        if (mRemoteViews == null || mNotification == null || peekAudioView() == null) {
            System.out.println("mRemoteViews = " + mRemoteViews + ", mNotification = " + mNotification + ", peekAudioReference() = " + peekAudioView());
            buildNotification(pvv.getContext());
        }
        // A paused view that is not the owner may not take over the notification; it returns false
        // with nothing changed.
        if (isPause && pvv != peekAudioView() && peekAudioView() != null) {
            System.out.println("isPause && pvv != peekAudioReference() && peekAudioReference() != null");
            return false;
        }
        int srcStart;
        if (isPause) {
            srcStart = R.drawable.n2;
        } else {
            srcStart = R.drawable.m2;
        }
        // The next-button image depends on pvv.haveNext(); srcStart uses n2 while paused and m2
        // while playing.
        int srcNext = pvv.haveNext() ? R.drawable.k2 : R.drawable.l2;
        if (R.drawable.n2 == srcStart) {
            System.out.println("srcStart = pp_audio_notification_start");
        } else {
            System.out.println("srcStart = pp_audio_notification_pause");
        }
        removeUpdateActions();
        mRemoteViews.setImageViewResource(R.id.i, srcStart);
        mRemoteViews.setImageViewResource(R.id.h, srcNext);
        mRemoteViews.setTextViewText(R.id.k, pvv.getTitle());
        // isCurrent is decided before addAudioView, so it is true only when pvv was already on
        // top. Example: first show from A returns false and installs A's activity intent; a later
        // show from A returns true and updates only icons and title.
        if(pvv == peekAudioView()){
            isCurrent = true;
        }
        if(!isCurrent) {
            setActivityIntent(pvv.getContext(), activityClass);
        }
        // A new owner without a cover gets its R.id.g image reset to DEFAULT_COVER so the previous
        // owner's image is not shown; the current owner keeps whatever it set.
        if (!haveCover) {
            if(!isCurrent) {
                removeCoverActions();
                mRemoteViews.setImageViewResource(R.id.g, DEFAULT_COVER);
            }
        }
        // Pushing pvv to the top here makes later setCover and setActivityClass calls from it take
        // effect.
        addAudioView(pvv);
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        return isCurrent;
    }

    /**
     * Ignored unless a notification exists and pvv is the current owner, so views lower in the
     * stack cannot overwrite the image on R.id.g.
     */
    public void setCoverImageRes(PPAudioView pvv, @DrawableRes int imgRes){
        if(mRemoteViews != null) {
            if(pvv == peekAudioView()) {
                removeCoverActions();
                mRemoteViews.setImageViewResource(R.id.g, imgRes);
                mNotificationManager.notify(NOTIFICATION_ID, mNotification);
            }
        }
    }

    /**
     * Same owner check as setCoverImageRes; the bitmap is stored in the RemoteViews' action list,
     * and the earlier image action on R.id.g is removed first.
     */
    public void setCoverBitmap(PPAudioView pvv, Bitmap bitmap){
        if(mRemoteViews != null) {
            if(pvv == peekAudioView()) {
                removeCoverActions();
                mRemoteViews.setImageViewBitmap(R.id.g, bitmap);
                mNotificationManager.notify(NOTIFICATION_ID, mNotification);
            }
        }
    }

    /**
     * Re-targets R.id.e and the body tap for the owner only, then reposts so the new intent is
     * live.
     */
    public void setActivityClass(PPAudioView pvv, Class activityClass){
        if(mRemoteViews != null) {
            if(pvv == peekAudioView()) {
                setActivityIntent(pvv.getContext(), activityClass);
                mNotificationManager.notify(NOTIFICATION_ID, mNotification);
            }
        }
    }

    /**
     * Listeners are held strongly and duplicates are allowed, so a listener added twice is called
     * twice per tap until removed.
     */
    public void addListener(AudioNotificationListener listener){
        listeners.add(listener);
    }

    public void removeListener(AudioNotificationListener listener){
        listeners.remove(listener);
    }

    /**
     * Shorthand for showNotification with haveCover false, so a new owner gets DEFAULT_COVER on
     * R.id.g.
     */
    void showNotificationWithoutCover(PPAudioView pvv, boolean isPause, Class activityClass) {
        showNotification(pvv, isPause, activityClass, false);
    }

    /**
     * Each callback receives the top view at the time of the tap, which may be null.
     */
    interface AudioNotificationListener{
        void onNotificationClickStart(PPAudioView audioView);
        void onNotificationNext(PPAudioView audioView);
        void onNotificationClose(PPAudioView audioView);
    }

}
