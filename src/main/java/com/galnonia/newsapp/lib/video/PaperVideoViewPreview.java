/*
 * Plays a picked local VideoItem as a preview inside a PPVideoView. setUp(VideoItem) hands the
 * item's uri and path to the player, keeps the item and shows its thumbnail. start() later reads
 * that kept item, fills in a missing duration off the main thread, and starts playback from
 * position zero on the main thread. Because start() returns early while no item is kept,
 * setUp(VideoItem) must run before start(). The remaining overrides turn off toasts, the
 * mobile-data tip, progress restoring and the network-loss reaction, and make the player report
 * that it uses the uri.
 */
package com.galnonia.newsapp.lib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.cache.RxCacheHelper;
import app.image.ImageLoader;

import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.lib.mediapicker.data.MediaDataSource;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.video.PPVideoView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 视频预览播放
 */
public class PaperVideoViewPreview extends PPVideoView {

    /**
     * Set only by setUp(VideoItem); while it is null, start() does nothing and isProgressAtEnd
     * cannot read a size.
     */
    private VideoItem videoItem;

    public PaperVideoViewPreview(@NonNull Context context) {
        // Passes null attributes so every constructor ends in the three-argument one, with style
        // attribute 0.
        this(context, null);
    }

    @Override
    public boolean isProgressAtEnd() {
        // Expects setUp(VideoItem) to have run first. When the item knows its size, the end check
        // compares the item's width and height instead of the player's progress.
        if (videoItem.width > 0 && videoItem.height > 0) {
            return videoItem.width > videoItem.height;
        } else {
            return super.isProgressAtEnd();
        }
    }

    @Override
    protected void initView() {
        // The parent's setup runs first. The lines below then stretch the video container and the
        // thumbnail to fill this view, and FIT_CENTER shows the whole thumbnail without cropping.
        super.initView();

        ViewGroup.LayoutParams scaleLayoutParams = videoContainer.getLayoutParams();
        scaleLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        scaleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        ViewGroup.LayoutParams thumbLayoutParams = thumb.getLayoutParams();
        thumbLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        thumbLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public PaperVideoViewPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaperVideoViewPreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUp(VideoItem videoItem) {
        // The player source is set before the item is kept, and the thumbnail is then loaded from
        // the same uri with force-show turned on in the display options.
        super.setUpWithUri(videoItem.getUri(), videoItem.getPath());

        this.videoItem = videoItem;

        ImageLoader.getInstance().displayUriWithOptions(
                videoItem.getUri(),
                getThumb(),
                new DisplayOptions().setForceShow(true)
        );
    }

    @Override
    @Deprecated
    public void setUp(PPVideoObject videoObject) {
        super.setUp(videoObject);
    }

    @Deprecated
    @Override
    public void setUp(String url) {
        super.setUp(url);
    }

    @Override
    public void start() {
        // A null item means setUp(VideoItem) has not run, so no playback is started.
        if (videoItem == null) {
            return;
        }

        // The item is pushed through the duration step, then through the helper's io-to-main and
        // error-to-empty transformers. The subscriber below therefore only sees an item whose
        // duration step finished.
        Observable.just(videoItem)
                .doOnNext(new Consumer<VideoItem>() {
                    @Override
                    public void accept(VideoItem videoItem) throws Exception {
                        // An unknown duration (-1) is read from the file inside the chain before
                        // playback starts.
                        if (videoItem.getDuration() == -1) {
                            videoItem.setDuration(MediaDataSource.getVideoDuration(getContext(), videoItem));
                        }
                    }
                })
                .compose(RxCacheHelper.ioToMainTransformer())
                .compose(RxCacheHelper.<VideoItem>onErrorEmptyTransformer())
                .subscribe(new Consumer<VideoItem>() {
                    @Override
                    public void accept(VideoItem videoItem) throws Exception {
                        // 仅在已附着到窗口时开始播放
                        if (ViewCompat.isAttachedToWindow(PaperVideoViewPreview.this)) {
                            // Playback always begins at position 0, which matches
                            // shouldRestoreProgress returning false.
                            startPlaybackAt(0);
                        }
                    }
                });

    }

    @Override
    protected void onNetDisconnect() {

    }

    @Override
    protected boolean shouldShowToast() {
        return false;
    }

    @Override
    public boolean enableShow4GTip() {
        return false;
    }

    @Override
    protected boolean shouldRestoreProgress() {
        return false;
    }

    @Override
    public boolean useUri() {
        return true;
    }

    /**
     * A null argument gives false; otherwise the result is VideoItem.equals against the item kept
     * by setUp(VideoItem).
     */
    public boolean isCurrentItem(VideoItem videoItem) {

        return videoItem != null && videoItem.equals(this.videoItem);
    }
}
