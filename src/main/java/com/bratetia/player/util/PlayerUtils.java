/*
 * Static helpers shared by the player views, all working on Android views and windows. Several
 * helpers resolve the Activity behind a Context by unwrapping wrappers, then use it to reach the
 * window, the content view or the screen-orientation setting. Fullscreen and keep-screen-on are
 * done by toggling window flags, unless a handler stored in the static fullScreenHandler field
 * takes over fullscreen. Focus and blur are delivered to every PPVideoView under a root view after
 * a 100 ms timer on the main thread. Other helpers animate a video between its list slot and the
 * window, format durations, check the network and hand out no-op callbacks.
 */
package com.bratetia.player.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;

import cn.bratetia.android.logger.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.OSUtils;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.R;
import com.bratetia.player.audio.PPAudioView;
import com.bratetia.player.audio.PPAudioViewGlobal;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.PPVideoViewCard;
import com.bratetia.player.view.PPAutoTinyView;
import com.bratetia.player.view.VideoFocusView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import listener.PlayerCallback;
import listener.PlayerListener;
import r4.PlayStatistics;

import fullscreen.ActivityUtils;

@SuppressWarnings("all")
public class PlayerUtils {

    /**
     * Walks up from the video's parent, testing at each step whether the current ancestor's own
     * parent is a RecyclerView or AdapterView; that ancestor is treated as the list item, and the
     * list is asked for its position. For a video in a FrameLayout inside a RecyclerView, the
     * FrameLayout's position is returned. The result is -1 when no list ancestor exists.
     */
    public static int getAdapterPosition(PPVideoView videoView) {
        ViewParent parent = videoView.getParent();
        while (parent != null) {
            if (parent.getParent() != null && parent.getParent() instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) parent.getParent();
                return recyclerView.getChildAdapterPosition((View) parent);
            } else if (parent.getParent() != null && parent.getParent() instanceof AdapterView) {
                AdapterView adapterView = (AdapterView) parent.getParent();
                return adapterView.getPositionForView((View) parent);
            }
            parent = parent.getParent();
        }
        return -1;
    }

    /**
     * Returns the nearest RecyclerView ancestor, or null when there is none; the view itself is
     * not tested.
     */
    public static RecyclerView findRecyclerView(View v){
        ViewParent parent = v.getParent();
        while (parent != null){
            if (parent instanceof RecyclerView){{
                return (RecyclerView) parent;
            }
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Tries the AppCompatActivity lookup first, then the plain Activity lookup, which unwraps any
     * ContextWrapper. A context with no Activity behind it makes the fallback dereference null and
     * throw NullPointerException.
     */
    public static Window getWindow(Context context){
        if (getAppCompatActivity(context) != null) {
            return getAppCompatActivity(context).getWindow();
        } else {
            return getActivity(context).getWindow();
        }
    }

    /**
     * Real metrics cover the whole display, while getMetrics leaves out space taken by system
     * decorations. For example, a real height of 2340 against a usable height of 2214 gives 126 >
     * 0, so the result is true. When both sizes match, the resource and system-property check
     * decides.
     */
    public static boolean isNavigationBarVisible(Context context) {
        Display d = getActivity(context).getWindowManager().getDefaultDisplay();
  
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);
  
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
  
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
  
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0 || checkDeviceHasNavigationBar(context);
    }

    /**
     * With a handler installed, the call is delegated and true is returned. Otherwise the result
     * is true only when the window did not already have FLAG_FULLSCREEN before this call.
     */
    public static boolean enterFullScreen(Context context) {
        if (fullScreenHandler != null) {
            fullScreenHandler.enterFullScreen(context);
            return true;
        }
        // Read before setFlags below; reading it afterwards would always see the flag as set.
        boolean needsExit = (getWindow(context).getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (getAppCompatActivity(context) != null) {
            ActionBar actionBar = getAppCompatActivity(context).getSupportActionBar();
            if (actionBar != null) {
                // Turning off the show/hide animation makes the action bar disappear at once
                // instead of animating out while the window goes fullscreen.
                actionBar.setShowHideAnimationEnabled(false);
                actionBar.hide();
            }
        }
        getWindow(context).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return needsExit;
    }

    /**
     * Asks the player view currently held by MediaPlayerManager to interrupt its focus; does
     * nothing when no player is current.
     */
    public static void interruptCurrentFocus() {
        IPlayerView iPlayView = getPlayerView();
        if (iPlayView != null) {
            iPlayView.interruptFocusChanged();
        }
    }

    /**
     * True only when an active network exists and reports itself connected; a missing
     * ConnectivityManager gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkConnected = false;
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isNetworkConnected = networkInfo != null && networkInfo.isConnected();
        }
        return isNetworkConnected;
    }

    /**
     * Only the type of the active network is checked, not whether it is connected.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifiConnected = false;
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isWifiConnected = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return isWifiConnected;
    }

    /** MediaPlayerManager's name for isWifiConnected. */
    public static boolean isWifi(Context context) {
        return isWifiConnected(context);
    }

    /**
     * Depth-first search that keeps child order. It does not descend into a PPVideoView once one
     * is found, so views nested inside a video view are not collected.
     */
    private static void collectVideoViews(ViewGroup viewGroup, ArrayList<PPVideoView> videoViews) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof PPVideoView) {
                videoViews.add((PPVideoView) view);
            } else if (view instanceof ViewGroup) {
                collectVideoViews((ViewGroup) view, videoViews);
            }
        }
    }

    private static void ignoreFocus(boolean focus) {
    }

    /**
     * The animators are built with ValueAnimator.ofInt, so the animated value is an Integer and
     * the cast is valid.
     */
    private static void animateYOut(PPVideoView videoView, ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        videoView.setY(animatedValue);
    }

    private static void animateXOut(PPVideoView videoView, ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        videoView.setX(animatedValue);
    }

    /**
     * Writing the width back through setLayoutParams makes the view request a new layout on each
     * frame.
     */
    private static void animateWidthOut(PPVideoView videoView, ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        lp.width = value;
        videoView.setLayoutParams(lp);
    }

    private static void animateHeightOut(PPVideoView videoView, ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        lp.height = value;
        videoView.setLayoutParams(lp);
    }

    /**
     * withBlur chooses between the player's own handleWindowFocus and the regular View callback
     * onWindowFocusChanged.
     */
    private static void dispatchWindowFocus(boolean isWithBlur, PPVideoView videoView, boolean isWindowFocus, Long delay) throws Exception {
        if (isWithBlur) {
            videoView.handleWindowFocus(isWindowFocus);
        } else {
            videoView.onWindowFocusChanged(isWindowFocus);
        }
    }

    private static void animateYIn(PPVideoView videoView, ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        videoView.setY(animatedValue);
    }

    private static void animateXIn(PPVideoView videoView, ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        videoView.setX(animatedValue);
    }

    /**
     * Same per-frame width update as the outgoing animation, applied to the card moving back into
     * the list.
     */
    private static void animateWidthIn(PPVideoView videoView, ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        lp.width = value;
        videoView.setLayoutParams(lp);
    }

    private static void animateHeightIn(PPVideoView videoView, ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        lp.height = value;
        videoView.setLayoutParams(lp);
    }

    /**
     * Views are collected when this is called, so a video added during the 100 ms wait gets
     * nothing. Each video gets its own timer and is handled on the main thread.
     */
    @SuppressLint("CheckResult")
    public static void dispatchFocusDelayed(ViewGroup rootView, boolean isWindowFocus, boolean isWithBlur) {
        ArrayList<PPVideoView> videoViews = new ArrayList<>();
        collectVideoViews(rootView, videoViews);
        for (PPVideoView videoView : videoViews) {
            Single.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(delay -> dispatchWindowFocus(isWithBlur, videoView, isWindowFocus, delay));
        }
    }

    public static PPVideoView.FocusChangeListener createFocusListener() {
        return PlayerUtils::ignoreFocus;
    }

    /**
     * Once a handler is set, enterFullScreen and exitFullScreen delegate to it entirely and skip
     * the window-flag and action-bar handling. Passing null restores that handling.
     */
    public static void setFullScreenHandler(ActivityUtils handler) {
        fullScreenHandler = handler;
    }

    /**
     * Resets the current player only when it is a PPAudioView but not a PPAudioViewGlobal, and its
     * context resolves to a different Activity than the one given. Audio started in activity A is
     * reset by a call with B and kept by a call with A.
     */
    public static void stopAudioOutside(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        IPlayerView player = getPlayerView();
        if (player != null && player instanceof PPAudioView) {
            boolean isNotLocal = !(player instanceof PPAudioViewGlobal);
            boolean isOutSide = (activity != getActivity(player.getContext()));
            if (isNotLocal && isOutSide) {
                player.reset();
            }
        }
    }

    /**
     * Passes isWindowFocus false to every video under the decor view, with withBlur choosing the
     * handler.
     */
    public static void focusActivityVideos(Activity activity, boolean withBlur) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        dispatchFocusDelayed(rootView, false, withBlur);
    }

    /**
     * A fragment whose view is null, before its view is created or after it is destroyed, is
     * skipped.
     */
    public static void focusFragmentVideos(Fragment fragment) {
        ViewGroup rootView = (ViewGroup) fragment.getView();
        if (rootView != null) {
            dispatchFocusDelayed(rootView, false, false);
        }
    }

    /**
     * The framework resource gives the default answer, and the system property, when it holds "1"
     * or "0", overrides it. Any reflection failure is printed and the resource value stands.
     */
    private static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // the system property "1" hides the navigation bar, "0" forces it
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * Same as focusActivityVideos but with isWindowFocus true.
     */
    public static void blurActivityVideos(Activity activity, boolean withBlur) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        dispatchFocusDelayed(rootView, true, withBlur);
    }

    public static void blurFragmentVideos(Fragment fragment) {
        ViewGroup rootView = (ViewGroup) fragment.getView();
        if (rootView != null) {
            dispatchFocusDelayed(rootView, true, false);
        }
    }

    /**
     * Looks for a video stored as a tag on the content view; if found, it is paused when playing
     * and taken out of fullscreen. Returns false when the tag is missing or is not a PPVideoView.
     */
    public static boolean releaseTaggedVideo(Context context) {
        Object video = getContentView(context).getTag(R.id.full_screen_video);
        if (video instanceof PPVideoView) {
            PPVideoView videoView = (PPVideoView) video;
            if (videoView.isPlaying()) {
                videoView.pausePlayback();
            }
            videoView.exitFullscreen();
            return true;
        }
        return false;
    }

    /**
     * Four 300 ms decelerating animators run together, moving cardView from the window origin to
     * videoView's on-window position and from the card's size to the video's size. Only the height
     * animator carries the end listener. Because all four share one duration, the hand-over runs
     * when the motion is done. cardView must be a child of the content view for the removal at the
     * end to work.
     */
    public static void transitionBackToList(@NonNull PPVideoView cardView, @NonNull PPVideoView videoView) {
        int cardWidth = cardView.getWidth();
        int cardHeight = cardView.getHeight();

        int curWidth = videoView.getWidth();
        int curHeight = videoView.getHeight();

        int[] loc = new int[2];
        videoView.getLocationInWindow(loc);

        ValueAnimator yAnim = ValueAnimator.ofInt(0, loc[1]);
        yAnim.addUpdateListener(animation -> animateYIn(cardView, animation));
        yAnim.setDuration(300);
        yAnim.setInterpolator(new DecelerateInterpolator());
        yAnim.start();

        ValueAnimator xAnim = ValueAnimator.ofInt(0, loc[0]);
        xAnim.addUpdateListener(animation -> animateXIn(cardView, animation));
        xAnim.setDuration(300);
        xAnim.setInterpolator(new DecelerateInterpolator());
        xAnim.start();

        ValueAnimator widthAnim = ValueAnimator.ofInt(cardWidth, curWidth);
        widthAnim.addUpdateListener(animation -> animateWidthIn(cardView, animation));
        widthAnim.setDuration(300);
        widthAnim.setInterpolator(new DecelerateInterpolator());
        widthAnim.start();

        ValueAnimator heightAnim = ValueAnimator.ofInt(cardHeight, curHeight);
        heightAnim.addUpdateListener(animation -> animateHeightIn(cardView, animation));
        heightAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // State passes to the list video before the card is removed, so playback continues
                // in videoView. The bottom bar is shown again only when the manager reports that
                // video as running or prepared.
                cardView.copyStateTo(videoView);
                ViewGroup contentView = getContentView(cardView.getContext());
                contentView.removeView(cardView);
                if (MediaPlayerManager.getInstance().isRunning(videoView) ||
                        MediaPlayerManager.getInstance().isPrepared(videoView)) {
                    videoView.setBottomVisibility(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        heightAnim.setDuration(300);
        heightAnim.setInterpolator(new DecelerateInterpolator());
        heightAnim.start();
    }

    /**
     * Null-safe detach from the current parent; the parent is cast to ViewGroup.
     */
    public static void removeFromParent(TextureView textureView) {
        if (textureView == null) return;
        ViewParent parent = textureView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(textureView);
        }
    }

    /**
     * Checks in order: a fullscreen video found by id is taken out of fullscreen, otherwise a
     * visible tiny view is closed, and either case returns true. Only when neither exists, a
     * current audio player in this same context is reset, and false is still returned.
     */
    public static boolean releaseAnyVideo(Context context) {
        View video = getContentView(context).findViewById(R.id.full_screen_video);
        if (video != null) {
            PPVideoView videoView = (PPVideoView) video;
            videoView.exitFullscreen();
            return true;
        } else {
            PPAutoTinyView tinyView = findTinyView(context);
            if (tinyView != null && tinyView.isShowingTiny()) {
                tinyView.closeTiny();
                return true;
            }
        }
        IPlayerView player = getPlayerView();
        if (player != null
                && player.getContext() == context
                && player.getMediaType() == IPlayerView.AUDIO) {
            player.reset();
        }
        return false;
    }

    /**
     * With an Activity behind the view, the window flag is cleared; otherwise only the view's own
     * keep-screen-on flag is turned off.
     */
    public static void allowScreenSleep(View view) {
        if (view == null) return;
        if (getActivity(view.getContext()) != null) {
            clearKeepScreenOn(view.getContext());
        } else {
            view.setKeepScreenOn(false);
        }
    }

    /**
     * Does nothing if any argument is null; otherwise a new VideoFocusView is built and attached
     * to the view.
     */
    public static void requestVideoFocus(Context context, View view, Activity activity) {
        if (context == null || view == null || activity == null) return;
        VideoFocusView videoFocusView = new VideoFocusView(context, activity);
        videoFocusView.attach(view);
    }

    /**
     * Mirror of allowScreenSleep: a window flag when an Activity exists, the view flag otherwise.
     */
    public static void keepScreenOn(View view) {
        if (view == null) return;
        if (getActivity(view.getContext()) != null) {
            addKeepScreenOn(view.getContext());
        } else {
            view.setKeepScreenOn(true);
        }
    }

    /** A video that ends or is released lets the screen sleep again. */
    public static void handleVideoEnd(View view) {
        allowScreenSleep(view);
    }

    /** A prepared video keeps the screen on. */
    public static void handleVideoPrepare(View view) {
        keepScreenOn(view);
    }

    /**
     * Needs the fragment's context and view to exist, and passes enterTiny on to the
     * VideoFocusView.
     */
    public static void requestFragmentFocus(Fragment fragment, Activity activity, boolean enterTiny) {
        if (fragment == null || fragment.getContext() == null || fragment.getView() == null || activity == null)
            return;
        VideoFocusView videoFocusView = new VideoFocusView(fragment.getContext(), activity, enterTiny);
        videoFocusView.attach(fragment.getView());
    }

    /**
     * A fragment without a context or view is filtered out by the null checks in
     * requestVideoFocus.
     */
    public static void requestFragmentVideoFocus(Fragment fragment, Activity activity) {
        if (fragment != null) {
            requestVideoFocus(fragment.getContext(), fragment.getView(), activity);
        }
    }

    /**
     * The tiny view is searched from the RecyclerView itself upward, so the list may itself be the
     * PPAutoTinyView.
     */
    public static void stopTinyVideo(RecyclerView kazRecyclerView) {
        PPAutoTinyView tinyView = findAutoTinyView(kazRecyclerView);
        if (tinyView != null) {
            tinyView.stopTiny();
        }
    }

    /**
     * An IllegalStateException from the orientation request is printed and swallowed.
     */
    public static void setOrientation(Context context, int orientation) {
        try {
            if (getAppCompatActivity(context) != null) {
                getAppCompatActivity(context).setRequestedOrientation(orientation);
            } else {
                getActivity(context).setRequestedOrientation(orientation);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * tmpVideo first takes curVideo's layout size. It is then animated over 300 ms from curVideo's
     * on-window position to (0, 0), and from curVideo's size to the screen width and tmpVideo's
     * parent height. When the height animator ends, the layout size is set to -1, the value of
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    public static void expandToWindow(PPVideoView curVideo, PPVideoView tmpVideo) {
        int curWidth = curVideo.getWidth();
        int curHeight = curVideo.getHeight();

        int screenWidth = getScreenWidth(curVideo.getContext());
        // The parent must be a View that has already been laid out; before layout its height is 0.
        int parentHeight = ((View) tmpVideo.getParent()).getHeight();

        ViewGroup.LayoutParams lpCur = curVideo.getLayoutParams();
        ViewGroup.LayoutParams lpTmp = tmpVideo.getLayoutParams();
        lpTmp.width = lpCur.width;
        lpTmp.height = lpCur.height;

        int[] loc = new int[2];
        curVideo.getLocationInWindow(loc);

        ValueAnimator yAnim = ValueAnimator.ofInt(loc[1], 0);
        yAnim.addUpdateListener(animation -> animateYOut(tmpVideo, animation));
        yAnim.setDuration(300);
        yAnim.setInterpolator(new DecelerateInterpolator());
        yAnim.start();

        ValueAnimator xAnim = ValueAnimator.ofInt(loc[0], 0);
        xAnim.addUpdateListener(animation -> animateXOut(tmpVideo, animation));
        xAnim.setDuration(300);
        xAnim.setInterpolator(new DecelerateInterpolator());
        xAnim.start();

        ValueAnimator widthAnim = ValueAnimator.ofInt(curWidth, screenWidth);
        widthAnim.addUpdateListener(animation -> animateWidthOut(tmpVideo, animation));
        widthAnim.setDuration(300);
        widthAnim.setInterpolator(new DecelerateInterpolator());
        widthAnim.start();

        ValueAnimator heightAnim = ValueAnimator.ofInt(curHeight, parentHeight);
        heightAnim.addUpdateListener(animation -> animateHeightOut(tmpVideo, animation));
        heightAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams lpTmp = tmpVideo.getLayoutParams();
                lpTmp.width = -1;
                lpTmp.height = -1;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        heightAnim.setDuration(300);
        heightAnim.setInterpolator(new DecelerateInterpolator());
        heightAnim.start();
    }

    /**
     * Values at or below 0, or at or above 24 hours, give "00:00". For 3,725,000 ms: 3725 s gives
     * 1 hour, 2 minutes and 5 seconds, so "1:02:05". For 65,000 ms the result is "01:05". Digits
     * follow the default locale.
     */
    public static String formatDuration(long durationMs) {
        if (durationMs <= 0 || durationMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = durationMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * With a handler installed, the call is delegated and true is returned. Otherwise the result
     * is true only when FLAG_FULLSCREEN was set before it is cleared below.
     */
    public static boolean exitFullScreen(Context context) {
        if (fullScreenHandler != null) {
            fullScreenHandler.exitFullScreen(context);
            return true;
        }
        boolean needExit = (getWindow(context).getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (getAppCompatActivity(context) != null) {
            ActionBar actionBar = getAppCompatActivity(context).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setShowHideAnimationEnabled(false);
                actionBar.show();
            }
        }
        getWindow(context).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return needExit;
    }

    /**
     * Unwraps ContextWrapper layers one base context at a time until an Activity is reached. It
     * returns null for null and for chains that end without one, such as an application context.
     */
    public static @Nullable
    Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Replaces the shared static callback; there is only one for the whole process.
     */
    public static void setCallback(ResultCallback callback) {
        PlayerUtils.callback = callback;
    }

    /**
     * Stops at the first CoordinatorLayout ancestor and scans only its direct children for an
     * AppBarLayout. If that coordinator has none, null is returned even when an outer coordinator
     * has one.
     */
    public static @Nullable
    AppBarLayout findAppBarLayout(View kazRecyclerView) {
        ViewParent parent = kazRecyclerView.getParent();
        while (parent != null) {
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
                int size = coordinatorLayout.getChildCount();
                for (int i = 0; i < size; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        return (AppBarLayout) child;
                    }
                }
                break;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Only the appcompat ContextThemeWrapper is unwrapped, so an Activity behind any other wrapper
     * type yields null here. Callers then fall back to getActivity.
     */
    public static AppCompatActivity getAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Minutes are not folded into hours, and the upper bound of 60,000,000 ms is 1000 minutes. For
     * 6,000,000 ms: 6000 s gives 100 minutes, which is above 99, so "100:00". For 125,000 ms the
     * result is "02:05".
     */
    public static String formatTimeMillis(int timeMs) {
        if (timeMs <= 0 || timeMs >= 60000000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60);
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (minutes > 99) {
            return mFormatter.format("%03d:%02d", minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Expects an Activity behind the context, since its content view is searched without a null
     * check. Returns null when no view has the auto_tiny_view id.
     */
    public static PPAutoTinyView findTinyView(Context context) {
        Activity activity = getActivity(context);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View realTinyView = contentView.findViewById(R.id.auto_tiny_view);
        if (realTinyView != null) {
            return (PPAutoTinyView) realTinyView;
        } else {
            return null;
        }
    }

    /**
     * Does nothing when no PPAutoTinyView is an ancestor of the list.
     */
    public static void attachCard(PPVideoViewCard videoCard, RecyclerView kazRecyclerView) {
        PPAutoTinyView tinyView = findAutoTinyView(kazRecyclerView);
        if (tinyView != null) {
            tinyView.attachCard(videoCard);
        }
    }

    /**
     * Tests the given parent itself first, then recurses up the parent chain until it ends.
     */
    public static @Nullable
    PPAutoTinyView findAutoTinyView(ViewParent parent) {
        if (parent != null) {
            if (parent instanceof PPAutoTinyView) {
                return (PPAutoTinyView) parent;
            }
            return findAutoTinyView(parent.getParent());
        }
        return null;
    }

    /**
     * Counterpart of attachCard, with the same no-op when no tiny view is found.
     */
    public static void detachCard(PPVideoViewCard videoCard, RecyclerView kazRecyclerView) {
        PPAutoTinyView tinyView = findAutoTinyView(kazRecyclerView);
        if (tinyView != null) {
            tinyView.detachCard(videoCard);
        }
    }

    public static void clearKeepScreenOn(Context context) {
        getWindow(context).clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    public static void addKeepScreenOn(Context context) {
        getWindow(context).addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Only audio players are paused here; a current video player is left alone.
     */
    public static void pauseAudioOnFocusLoss(Context context) {
        IPlayerView player = getPlayerView();
        if (player != null
                && player instanceof PPAudioView) {
            PPAudioView audioView = (PPAudioView) player;
            audioView.pauseWhenLoseFocus(context);
        }
    }

    /**
     * The current view is owned by the MediaPlayerManager singleton and may be null.
     */
    public static IPlayerView getPlayerView() {
        return MediaPlayerManager.getInstance().getCurrentView();
    }

    /**
     * Case-insensitive check on the end of the whole string: "a.MP4" is true, but "a.mp4?x=1" is
     * false because the query follows the extension.
     */
    public static boolean isMp4(String url) {
        return !TextUtils.isEmpty(url) && url.toLowerCase().endsWith("mp4");
    }

    /**
     * The bitmap takes the view's current size, so a view with zero width or height makes
     * Bitmap.createBitmap throw IllegalArgumentException. The background, or plain white when
     * there is none, is painted before the view draws itself.
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the resources' display metrics, which follow the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * On the system versions OSUtils flags, the decor view is used instead of the content view
     * while a navigation bar is visible. Everywhere else the android.R.id.content view is
     * returned, which again needs an Activity behind the context.
     */
    public static @NonNull
    ViewGroup getContentView(Context context) {
        if (OSUtils.isEMUI3_0() || OSUtils.isEMUI3_1()) {
            if (isNavigationBarVisible(context)) {
                return (ViewGroup) getWindow(context).getDecorView();
            } else {
                return getActivity(context).findViewById(android.R.id.content);
            }
        } else {
            return getActivity(context).findViewById(android.R.id.content);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at a density of 2.75 gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same rounding as dpToPx but with scaledDensity, so the user's font scale is included.
     */
    public static int spToPx(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Any connected network that is not Wi-Fi counts as mobile here.
     */
    public static boolean isMobileNetwork(Context context) {
        return PlayerUtils.isNetworkConnected(context) && !PlayerUtils.isWifiConnected(context);
    }

    /**
     * Never returns null: a null object or an empty HD URL both give "".
     */
    public static String selectHdUrl(PPVideoObject videoObject) {
        String hdUrl = null;
        if (videoObject != null) {
            hdUrl = videoObject.getHdurl();
            if (TextUtils.isEmpty(hdUrl)) {
                hdUrl = "";
            }
        }
        return !TextUtils.isEmpty(hdUrl) ? hdUrl : "";
    }

    /**
     * Callbacks whose methods all do nothing, for callers that need a non-null PlayerCallback.
     */
    public static PlayerCallback emptyCallbacks() {
        return new PlayerCallback() {
            @Override
            public void onTinyModeChanged(boolean isTinyMode) {

            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {

            }

            @Override
            public void onMobileNetworkChanged(boolean isPlayInMobileNetwork) {

            }

            @Override
            public void onPlayInMobileNetwork(boolean isPlayInMobileNetwork) {

            }
        };
    }

    /**
     * Listener whose every event handler is empty, so a video view can be given one instead of
     * null.
     */
    public static PlayerListener<PPVideoView> emptyVideoCallbacks() {
        return new PlayerListener<PPVideoView>() {
            @Override
            public void onReset(PPVideoView playerView) {

            }

            @Override
            public void onResumed(PPVideoView playerView) {

            }

            @Override
            public void onBufferEnd(PPVideoView playerView) {

            }

            @Override
            public void onPrepared(PPVideoView playerView) {

            }

            @Override
            public void onStarted(PPVideoView playerView) {

            }

            @Override
            public void onPaused(PPVideoView playerView) {

            }

            @Override
            public void onBuffering(PPVideoView playerView) {

            }

            @Override
            public void onCompleted(PPVideoView playerView) {

            }

            @Override
            public void onError(PPVideoView playerView) {

            }
        };
    }

    /**
     * Statistics that only log what they are told.
     */
    public static PlayStatistics getDefaultStatistics() {
        // Each report writes one debug line under the same tag, carrying only the isVideo flag.
        return new PlayStatistics() {
            @Override
            public void reportPrepared(boolean isVideo) {
                Logger.d("Media3", "prepared, video: " + isVideo);
            }

            @Override
            public void reportPause(boolean isVideo) {
                Logger.d("Media3", "pause, video: " + isVideo);
            }

            @Override
            public void reportComplete(boolean isVideo) {
                Logger.d("Media3", "complete, video: " + isVideo);
            }

            @Override
            public void reportError(boolean isVideo) {
                Logger.d("Media3", "error, video: " + isVideo);
            }
        };
    }

    /**
     * Shared by all callers; when non-null it replaces the built-in fullscreen handling in
     * enterFullScreen and exitFullScreen.
     */
    public static ActivityUtils fullScreenHandler;
    /**
     * Set through setCallback; a single instance for the whole process.
     */
    public static ResultCallback callback;
}
