/*
 * Detaches a fullscreen portrait video view while another activity starts, then puts it back
 * afterwards. launch replaces the portrait view with a same-sized image of it and remembers that
 * image in the portrait's R.id.fh tag. reattachPortrait later re-adds the portrait to the content
 * of the video target's context, and on a posted pass it calls exitFullscreen(false) and removes
 * the image. The portrait is held in a static weak reference, so every instance shares it and
 * garbage collection can clear it.
 */
package com.galnonia.newsapp.ui.holder.transition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.galnonia.newsapp.util.ui.BitmapUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewFullscreenPortrait;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoViewNext;

import java.lang.ref.WeakReference;

/**
 * Transition 视频全屏帮助类：启动新Activity时用快照替换全屏播放器，返回时再重新Attach。
 */
public class FullscreenTransitionHelper {
    private final Activity activity;

    private FullscreenTransitionHelper(Activity activity) {
        this.activity = activity;
    }

    private PPVideoViewNext videoTarget;

    /**
     * 设置全屏播放控制View。
     *
     * @param portrait PaperVideoViewFullscreenPortrait
     * @return this
     */
    public FullscreenTransitionHelper setPortrait(PaperVideoViewFullscreenPortrait portrait) {
        // Writes the static reference, so the last call on any instance wins, and the weak
        // reference does not keep the view alive.
        FullscreenTransitionHelper.portraitRef = new WeakReference<>(portrait);
        return this;
    }

    /**
     * 设置重新Attach时关联的播放器。
     *
     * @param videoTarget PPVideoViewNext
     * @return this
     */
    public FullscreenTransitionHelper setVideoTarget(PPVideoViewNext videoTarget) {
        this.videoTarget = videoTarget;
        return this;
    }

    private static WeakReference<PaperVideoViewFullscreenPortrait> portraitRef;

    /**
     * True only when a portrait is set, has not been collected and is attached to a window.
     */
    public static boolean isPortraitAttached() {
        return portraitRef != null && portraitRef.get() != null
                && ViewCompat.isAttachedToWindow(portraitRef.get());
    }

    /**
     * The fh tag is cleared last, so a later reattachPortrait finds no snapshot and returns false.
     */
    private static void restorePortrait(PaperVideoViewFullscreenPortrait portrait, View view) {
        portrait.exitFullscreen(false);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        portrait.setTag(R.id.fh, null);
    }

    /**
     * 把之前移除的全屏播放器重新Attach到当前画面，并移除快照。
     *
     * @return 是否重新Attach
     */
    public boolean reattachPortrait() {
        // Returns false when launch detached nothing: no portrait was set, the portrait was
        // collected, or no snapshot is stored in its fh tag.
        if (portraitRef == null) {
            return false;
        }
        PaperVideoViewFullscreenPortrait portrait = portraitRef.get();
        if (portrait == null) {
           return false;
        }
            View view = (View) portrait.getTag(R.id.fh);
            if(view==null) {
            return false;
            }
            // videoTarget must be set before this call, since its context selects the content view
            // the portrait goes back into.
            ViewGroup content = PlayerUtils.getContentView(videoTarget.getContext());
            content.addView(portrait, -1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                            , ViewGroup.LayoutParams.MATCH_PARENT));
            // Links the portrait to videoTarget through the player library's b0 tag.
            portrait.setTag(com.bratetia.player.R.id.b0, videoTarget);
            // Posting defers exitFullscreen and snapshot removal to a later message, after the
            // re-add has been handled, so the snapshot stays on screen until then.
            portrait.post(() ->restorePortrait(portrait,view));
        return true;
    }


    /**
     * 全屏Transition对于PPVideoViewNext的帮助。
     *
     * @param intent 需要启动的Activity
     */
    public void launch(Intent intent) {
        Context context = null;
        PaperVideoViewFullscreenPortrait portrait = null;
        if (portraitRef != null) {
            portrait = portraitRef.get();
        }
        if (portrait != null) {
            context = portrait.getContext();
            ImageView imageView = new ImageView(context);
            // The image is taken after showScreenshot and is placed at the portrait's current
            // width and height.
            portrait.showScreenshot();
            Bitmap snapshot =BitmapUtils.fromView(portrait);
            imageView.setImageBitmap(snapshot);
            ViewGroup content = PlayerUtils.getContentView(context);
            content.addView(imageView, -1,
                    new ViewGroup.LayoutParams(portrait.getWidth(), portrait.getHeight()));
            content.removeView(portrait);
            portrait.setTag(R.id.fh,imageView);
        }
        // The activity starts even when no portrait is set; in that case nothing is detached.
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static FullscreenTransitionHelper from(Activity activity) {
        return new FullscreenTransitionHelper(activity);
    }

}
