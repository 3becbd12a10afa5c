/*
 * Starts an activity while handing the inline video over to the next page. It snapshots the screen
 * together with the current video frame, lays that snapshot over the content, moves playback to a
 * new temporary player, and sends the video's screen position, size and thumbnail URL as intent
 * extras. The snapshot view and the temporary player go into the static slots of TransitionData,
 * which VideoTransitionHelper reads on the receiving side. Callers build a launcher with from, set
 * the video view and thumbnail, then call launch.
 */
package com.galnonia.newsapp.ui.holder.transition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnonia.newsapp.lib.video.util.FullscreenTransitionHelper;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

import display.DisplayUtils;

/**
 * Activity 视频Transition帮助类：截取当前画面后启动目标Activity。
 */
public class ActivityTransitionLauncher {
    private final Activity activity;

    private ActivityTransitionLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * The snapshot is added as the last child of the content view and fills it, so it covers
     * everything until TransitionData.clearTemp removes it.
     */
    private ImageView addSnapshotView(Context context, Bitmap snapshot) {
        ViewGroup content = PlayerUtils.getContentView(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(snapshot);
        content.addView(imageView, -1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Position comes from getLocationOnScreen and size from the measured dimensions. For example,
     * a video at screen x 0, y 300 measuring 1080 by 608 yields those four numbers under the
     * .left, .top, .width and .height keys.
     */
    private Bundle buildExtras(Context context, PPVideoView video,
                               String thumb) {
        int[] location = new int[2];
        video.getLocationOnScreen(location);
        TransitionData data = new TransitionData(context, location[0], location[1], video.getMeasuredWidth(), video.getMeasuredHeight(),
                thumb);
        return data.toBundle();
    }

    /**
     * 截取当前画面作为快照覆盖在上面，并把播放切换到临时播放器。
     */
    private void prepareTransition(Context context, PPVideoView video) {
        // The screen is captured before the snapshot view is added; otherwise the capture would
        // include the snapshot itself.
        Bitmap snap = captureBitmap(PlayerUtils.getContentView(context), video);
        ImageView imageView = addSnapshotView(context, snap);
        PPVideoView player = new PPVideoView(context);
        FullscreenTransitionHelper.switchPlayback(video, player);
        // Both temps are stored statically so the started activity can find them, and
        // TransitionData.isInvalid returns true without them.
        TransitionData.setTempPlayer(player);
        TransitionData.setTempImage(imageView);
    }

    /**
     * 像素级复制一个View，并把VideoView当前的画面画在下层。
     */
    private Bitmap captureBitmap(View contentView, PPVideoView video) {
        // If the content view has not been laid out yet (zero width or height), the bitmap falls
        // back to the screen size. ARGB_4444 keeps an alpha channel at half the memory of
        // ARGB_8888.
        Bitmap snapshot = Bitmap.createBitmap(contentView.getWidth() > 0 ? contentView.getWidth()
                : DisplayUtils.getScreenWidth(activity),
                contentView.getHeight() > 0 ? contentView.getHeight()
                        : DisplayUtils.getScreenHeight(activity), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(snapshot);
        // Without a background, the bitmap starts as plain white.
        Drawable background = contentView.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        contentView.draw(canvas);
        Bitmap videoSnapshot = video.getBitmap();
        if (videoSnapshot != null) {
            int[] location = new int[2];
            video.getLocationOnScreen(location);
            Paint paint = new Paint();
            // DST_OVER paints the frame behind pixels already drawn, so the frame only shows where
            // the captured content is transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            // Centers the frame inside the video view's bounds. A 1080 by 608 view with a 1080 by
            // 600 frame gives offsetX 0 and offsetY 4.
            float offsetX = ((float) (video.getWidth() - videoSnapshot.getWidth())) / 2.0F;
            float offsetY = ((float) (video.getHeight() - videoSnapshot.getHeight())) / 2.0F;
            canvas.drawBitmap(videoSnapshot, ((float) location[0]) + offsetX, ((float) location[1]) + offsetY, paint);
        }
        canvas.save();
        canvas.restore();
        return snapshot;
    }

    public void launch(Intent intent) {
        // setVideoView must have been called first. prepareTransition runs before the extras are
        // built and before the activity starts, so the temporary player and snapshot already exist
        // when the target reads them.
        prepareTransition(activity, video);
        Bundle data = buildExtras(activity, video, thumbUrl);
        intent.putExtras(data);
        activity.startActivity(intent);
        // Passing 0, 0 turns off the system window animation, so only the snapshot is seen while
        // the activities switch.
        activity.overridePendingTransition(0, 0);
    }

    public static ActivityTransitionLauncher from(Activity activity) {
        return new ActivityTransitionLauncher(activity);
    }

    public ActivityTransitionLauncher setVideoView(PPVideoView video) {
        this.video = video;
        return this;
    }

    public ActivityTransitionLauncher setThumb(String thumb) {
        this.thumbUrl = thumb;
        return this;
    }

    /**
     * Set through setVideoView and setThumb, and read by launch.
     */
    private PPVideoView video;
    private String thumbUrl;
}
