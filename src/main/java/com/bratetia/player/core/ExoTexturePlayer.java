/*
 * A process-wide singleton plays media with ExoPlayer and draws video into a ResizeTextureView
 * that it creates inside a caller's container. playUrl and playUri record the URI and flags, set
 * PREPARE and add a new texture view. Playback itself begins in onSurfaceTextureAvailable, or at
 * once with no surface when no container is given. startPlayback builds a fresh ExoPlayer, picks a
 * DASH, SmoothStreaming, HLS or progressive source from the URL text, and registers this object as
 * its listener. ExoPlayer callbacks then drive the shared state field, which setState passes on to
 * weakly held PlayerEventListeners; the kept SurfaceTexture lets attachContainer move the view
 * between containers without restarting.
 */
package com.bratetia.player.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.bratetia.android.logger.Logger;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.bratetia.player.IPPMediaPlayer;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.view.ResizeTextureView;

import cache.VideoCache;
import r4.PlayerEventListener;
import playback.SpeedProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves as ExoPlayer's Player.Listener and as the texture view's surface listener, so both the
 * playback and the surface lifecycle land in this one object.
 */
public class ExoTexturePlayer extends IPPMediaPlayer implements Player.Listener,
        TextureView.SurfaceTextureListener {

    // Singleton instance
    private static volatile ExoTexturePlayer instance = null;

    // ExoPlayer instance
    private ExoPlayer exoPlayer;

    // TextureView reference
    private WeakReference<ResizeTextureView> textureViewRef = new WeakReference<>(null);

    // Event listeners
    private final ArrayList<WeakReference<PlayerEventListener>> listeners = new ArrayList<>();

    // SurfaceTexture for playback surface
    private SurfaceTexture surfaceTexture;

    // Current video URI
    private Uri uri;

    // Video dimensions
    private int videoWidth = 0, videoHeight = 0;

    // Current playback state
    private State state = State.NORMAL;

    // Whether the player is currently buffering
    private boolean buffering = false;

    // Whether playback starts muted
    private boolean autoPlay = false;

    // Cache mode for the player (1 reads through the cache)
    private int cacheMode = 0;

    // Whether to loop playback
    private boolean looping = false;

    // Constants for volume levels
    private static final float VOLUME_FULL = 1f;
    private static final float VOLUME_MUTED = 0f;

    // Private constructor for singleton pattern
    private ExoTexturePlayer() {
    }

    // Creates a media source based on the URI and the context
    private MediaSource createMediaSource(Context context, Uri uri) {
        DataSource.Factory cacheDataSourceFactory;
        // The type comes from the URL text alone, so no network request is needed to pick the
        // source factory.
        int type = inferContentType(uri.toString());

        // Any value other than 1 reads straight from the upstream source with no cache.
        if (cacheMode == 1) {
            cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(VideoCache.getCache(context))
                    .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context))
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        } else {
            cacheDataSourceFactory = new DefaultDataSource.Factory(context);
        }

        MediaItem mediaItem = MediaItem.fromUri(uri);

        // Every branch wraps the same data source factory, so the cache choice applies to all four
        // stream formats.
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    // Check if the player is muted
    private boolean isMuted() {
        // Follows the mute setting of the manager's current view; with no current view it reports
        // not muted.
        if (MediaPlayerManager.getInstance().getCurrentView() != null) {
            return MediaPlayerManager.getInstance().getCurrentView().isMute();
        }
        return false;
    }

    // Infers content type based on the URL
    @C.ContentType
    private int inferContentType(String url) {
        if (url == null) {
            return C.TYPE_OTHER;
        } else if (url.contains(".mpd")) {
            return C.TYPE_DASH;
        } else if (url.contains(".ism") || url.contains(".isml")) {
            return C.TYPE_SS;
        } else if (url.contains(".m3u8")) {
            return C.TYPE_HLS;
        }
        return C.TYPE_OTHER;
    }

    // Gets the singleton instance
    public static ExoTexturePlayer getInstance() {
        if (instance == null) {
            synchronized (ExoTexturePlayer.class) {
                if (instance == null) {
                    instance = new ExoTexturePlayer();
                }
            }
        }
        return instance;
    }

    // Sets the player state and notifies listeners
    private void setState(State state) {
        // The field is set before any callback runs, so a listener that asks isPlaying and the
        // like already sees the new state.
        this.state = state;
        for (WeakReference<PlayerEventListener> def : listeners) {
            PlayerEventListener listener = def.get();
            if (listener == null) continue;

            // Each State value maps to one listener callback; buffering and first-frame events go
            // out from their own callbacks instead.
            switch (state) {
                case NORMAL:
                    listener.onNormal();
                    break;
                case PREPARE:
                    listener.onPrepare();
                    break;
                case START:
                    listener.onStart();
                    break;
                case PAUSE:
                    listener.onPause();
                    break;
                case ERROR:
                    listener.onError();
                    break;
                case COMPLETE:
                    listener.onComplete();
                    break;
            }
        }
    }

    // Initializes the player with a URI
    private void startPlayback(Context context, SurfaceTexture surface) {
        // With no URI no player is built, and listeners get onError.
        if (uri == null) {
            setState(State.ERROR);
            return;
        }

        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        // A new ExoPlayer each call; this method does not release the one built by an earlier
        // call.
        exoPlayer = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector).build();

        MediaSource mediaSource = createMediaSource(context, uri);
        SpeedProvider player = PlayerUtils.getPlayerView() instanceof SpeedProvider ? (SpeedProvider) PlayerUtils.getPlayerView() : null;
        // Without a surface (audio), the playing view sets the speed
        if (player != null && surface == null) {
            float speed = player.getSpeed();
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }

        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        // Registering this object routes state, error, size and first-frame events back into this
        // class.
        exoPlayer.addListener(this);
        exoPlayer.setPlayWhenReady(true);

        if (looping)
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);

        // The start volume comes from autoPlay here; once playback starts, onIsPlayingChanged
        // applies the current view's mute setting again.
        if (autoPlay) {
            mute();
        } else {
            unmute();
        }

        // This prepare overload resets both position and state, so the new source starts from its
        // beginning.
        exoPlayer.prepare(mediaSource, true, true);
        // The Surface wraps the stored SurfaceTexture, which is why that texture must outlive view
        // moves for video to keep showing.
        if (surface != null)
            exoPlayer.setVideoSurface(new Surface(surface));
    }

    // Releases the SurfaceTexture
    private void releaseSurface() {
        if (surfaceTexture != null) {
            // Takes the view out of its parent before the texture is released, so the view does
            // not go on drawing a released texture.
            PlayerUtils.removeFromParent(textureViewRef.get());
            surfaceTexture.release();
            // Clearing the field lets the next onSurfaceTextureAvailable start playback instead of
            // only re-attaching.
            surfaceTexture = null;
        }
    }

    @Override
    public void removeListener(PlayerEventListener listener) {
        if (!listeners.isEmpty() && listener != null) {
            for (WeakReference<PlayerEventListener> def : listeners) {
                if (def.get() == null) continue;
                if (def.get() == listener) {
                    // The break right after remove stops the for-each before its iterator moves on
                    // over the changed list.
                    listeners.remove(def);
                    break;
                }
            }
        }
    }

    @Override
    public void addListener(PlayerEventListener listener) {
        if (listener == null) return;
        boolean exist = false;
        // Compares by identity and skips collected entries, so the same listener is stored once at
        // most.
        for (WeakReference<PlayerEventListener> def : listeners) {
            if (def.get() == null) continue;
            if (def.get() == listener) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    @Override
    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    /** The manager's name for setCacheMode: it hands on the view's cache mode. */
    public void setScaleMode(int scaleMode) {
        // Passes the value on unchanged, so it picks the cache mode for the next source.
        setCacheMode(scaleMode);
    }

    @Override
    public void seekTo(long milliSeconds) {
        // In PAUSE, resume() runs first, which sets the state to START before seeking.
        if (state == State.PAUSE) {
            resume();
        }

        if (exoPlayer != null) {
            exoPlayer.seekTo(milliSeconds);
        }
    }

    @Override
    public void attachContainer(ViewGroup container) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.CENTER;

        ResizeTextureView textureView = textureViewRef.get();

        // Does nothing without a live texture view or a container that has a context.
        if (textureView != null && container != null && container.getContext() != null) {
            if (textureView.getParent() != null) {
                // Leave a snapshot of the last frame in the old parent
                ViewGroup parent = (ViewGroup) textureView.getParent();
                // A bitmap of the current frame goes into an ImageView in the old parent, so that
                // container keeps showing a picture after the live view leaves it.
                Bitmap bitmap = textureView.getBitmap();
                ImageView imageView = new ImageView(container.getContext());
                imageView.setImageBitmap(bitmap);
                parent.addView(imageView, -1, layoutParams);
                parent.removeView(textureView);
            }
            // Clears the target container first, so the texture view ends up as its only child.
            container.removeAllViews();
            container.addView(textureView, -1, layoutParams);
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Without a player the speed is dropped, not stored for a later start.
        if (exoPlayer != null) {
            PlaybackParameters playbackParameters = new PlaybackParameters(speed);
            exoPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public void resume() {
        if (exoPlayer != null) {
            // After a playback error the player must be prepared again before it can play;
            // playWhenReady alone would not retry.
            if (exoPlayer.getPlayerError() != null) {
                exoPlayer.prepare();
            }
            exoPlayer.setPlayWhenReady(true);
            // Listeners hear START at once, before ExoPlayer reports that it is playing.
            setState(State.START);
        }
    }

    @Override
    public void unmute() {
        if (exoPlayer != null) {
            exoPlayer.setVolume(VOLUME_FULL);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // READY and BUFFERING switch the buffering flag and send the matching listener event
        // without changing state; ENDED is the only case here that moves state, to COMPLETE.
        if (playbackState == Player.STATE_READY) {
            buffering = false;
            for (WeakReference<PlayerEventListener> ref : listeners) {
                PlayerEventListener listener = ref.get();
                if (listener != null)
                    listener.onBufferEnd();
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            buffering = true;
            for (WeakReference<PlayerEventListener> ref : listeners) {
                PlayerEventListener listener = ref.get();
                if (listener != null)
                    listener.onBuffering();
            }
        } else if (playbackState == Player.STATE_ENDED) {
            setState(State.COMPLETE);
        } else if (playbackState == Player.STATE_IDLE) {
            // IDLE changes nothing and is only logged.
            Log.d("state", "idle");
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        // onPrepareEnd goes out here, when the first frame is drawn, not when the player reaches
        // READY.
        for (WeakReference<PlayerEventListener> ref : listeners) {
            PlayerEventListener listener = ref.get();
            if (listener != null)
                listener.onPrepareEnd();
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Logger.e("onPlayerError ，error:" + error);
        Logger.e("onPlayerError ，error:" + error.errorCode);
        Logger.e("onPlayerError ，error:" + error.getErrorCodeName());

        // While paused the state turns to ERROR without telling listeners, so a paused UI is left
        // as it is, while isError still reports true.
        if (state != State.PAUSE) {
            setState(State.ERROR);
        } else {
            state = State.ERROR;
        }
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        // The size is stored for getVideoWidth and getVideoHeight and handed to the view so it can
        // fit its aspect ratio.
        videoWidth = videoSize.width;
        videoHeight = videoSize.height;
        ResizeTextureView textureView = textureViewRef.get();
        if (textureView != null) {
            textureView.setVideoSize(new Point(videoWidth, videoHeight));
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        ResizeTextureView tv = textureViewRef.get();
        if (tv != null) {
            // On the first surface, playback starts on it. When a moved view is given a new
            // surface, the stored one is set back on the view so the Surface given to ExoPlayer
            // keeps being shown.
            if (surfaceTexture == null) {
                surfaceTexture = surface;
                startPlayback(tv.getContext(), surfaceTexture);
            } else if (surfaceTexture != tv.getSurfaceTexture()) {
                tv.setSurfaceTexture(surfaceTexture);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false while a view is still held keeps the SurfaceTexture alive through a
        // detach, such as a move in attachContainer. After release() has cleared the view, true
        // lets the TextureView release it itself.
        return textureViewRef.get() == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void release() {
        // The surface goes first, while the view reference it uses to take the view off screen is
        // still set.
        releaseSurface();

        if (exoPlayer != null) {
            exoPlayer.release();
        }

        if (textureViewRef.get() != null) {
            // Clearing the view makes a later onSurfaceTextureDestroyed return true.
            textureViewRef = new WeakReference<>(null);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Logger.e("onIsPlayingChanged，isPlaying:" + isPlaying);
        // setState tells each live listener once, and the state changes even with none.
        if (isPlaying) {
            setState(State.START);
            // On each start the volume is set again from the current view's mute flag.
            if (isMuted()) {
                mute();
            } else {
                unmute();
            }
        } else {
            // Keeps COMPLETE and ERROR from being replaced by PAUSE when playback stops because of
            // the end or an error.
            if (state != State.COMPLETE && state != State.ERROR)
                setState(State.PAUSE);
        }
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
    }

    @Override
    public void mute() {
        if (exoPlayer != null) {
            exoPlayer.setVolume(VOLUME_MUTED);
        }
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            // Stops ExoPlayer at once and then tells listeners PAUSE; the player is kept for
            // resume().
            exoPlayer.setPlayWhenReady(false);
            setState(State.PAUSE);
        }
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        // When the duration is not known yet, ExoPlayer's C.TIME_UNSET is returned unchanged.
        return exoPlayer != null ? exoPlayer.getDuration() : 0;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    @Override
    public void playUri(Context context, ViewGroup container, Uri uri, boolean unmute, boolean loop, int contentScale, int rotation) {
        // Unlike playUrl, this takes a Uri directly; the steps that follow match it.
        this.uri = uri;
        this.buffering = false;
        // Kept as autoPlay and read once, in startPlayback, to choose between mute() and unmute().
        this.autoPlay = unmute;
        this.looping = loop;
        setState(State.PREPARE);
        // Releasing the old texture clears surfaceTexture, so the new view's first surface
        // callback starts playback.
        releaseSurface();

        if (container != null) {
            // Playback does not start here; it waits until this view's surface is available.
            ResizeTextureView textureView = new ResizeTextureView(context);
            textureView.setRotation(rotation);
            textureView.setSurfaceTextureListener(this);
            textureView.setScaleType(contentScale);
            container.removeAllViews();
            container.addView(textureView, -1, textureView.createLayoutParams());
            textureViewRef = new WeakReference<>(textureView);
        } else {
            // With no container there is no surface, so this path plays sound only and takes its
            // speed from the player view.
            startPlayback(context, null);
        }
    }

    @Override
    public void playUrl(Context context, ViewGroup container, String url, boolean unmute, boolean loop, int contentScale, int rotation, boolean assets) {
        // The URL is parsed into the same uri field that playUri sets.
        uri = Uri.parse(url);
        this.buffering = false;
        this.autoPlay = unmute;
        this.looping = loop;
        setState(State.PREPARE);
        releaseSurface();

        if (container != null) {
            ResizeTextureView textureView = new ResizeTextureView(context);
            textureView.setRotation(rotation);
            textureView.setSurfaceTextureListener(this);
            textureView.setScaleType(contentScale);
            container.removeAllViews();
            container.addView(textureView, -1, textureView.createLayoutParams());
            textureViewRef = new WeakReference<>(textureView);
        } else {
            startPlayback(context, null);
        }
    }

    @Override
    public void setLooping(boolean loop) {
        // Stored only; it is applied when startPlayback builds the next player.
        this.looping = loop;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public TextureView getTextureView() {
        return textureViewRef.get();
    }

    /** The scale type (screen mode) the texture view was given by playUrl/playUri; 0 without one. */
    public int getScreenMode() {
        ResizeTextureView textureView = textureViewRef.get();
        // Gives 0 when no view is held, for example after release().
        return textureView != null ? textureView.getScaleType() : 0;
    }

    public int getBufferedPercentage() {
        // Returns 0 until a player exists.
        return exoPlayer != null ? exoPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public boolean isPreparing(IPlayerView view) {
        // Every state query reads the shared fields and ignores the view argument.
        return state == State.PREPARE;
    }

    @Override
    public boolean isPlaying(IPlayerView view) {
        return state == State.START;
    }

    @Override
    public boolean isBuffering(IPlayerView view) {
        // Follows ExoPlayer's BUFFERING and READY events, not the state field.
        return buffering;
    }

    @Override
    public boolean isError(IPlayerView view) {
        return state == State.ERROR;
    }

    @Override
    public boolean isCompleted(IPlayerView view) {
        return state == State.COMPLETE;
    }

    @Override
    public boolean isPaused(IPlayerView view) {
        return state == State.PAUSE;
    }

    @Override
    public boolean isNormal(IPlayerView view) {
        return state == State.NORMAL;
    }

    // The manager's names for the same states.

    public boolean isStopped(IPlayerView view) {
        return isNormal(view);
    }

    public boolean isRunning(IPlayerView view) {
        return isPlaying(view);
    }

    public boolean isPrepared(IPlayerView view) {
        return isPreparing(view);
    }

    public boolean isFullScreen(IPlayerView view) {
        // True only for a PPVideoView that reports itself full screen; any other view type gives
        // false.
        return view instanceof PPVideoView && ((PPVideoView) view).isFullScreen();
    }

    /** Stops playback: the media played goes and the state is NORMAL again (listeners are not told). */
    public void stop() {
        release();
        // Set directly, so no listener gets onNormal.
        state = State.NORMAL;
    }

    /** Readies the player for new media: as stop(). */
    public void reset() {
        stop();
    }

    /** Starts playback of the prepared media: as resume(). */
    public void start() {
        resume();
    }

    public void setMute(boolean mute) {
        // Chooses between the same two calls that start and onIsPlayingChanged use.
        if (mute) {
            mute();
        } else {
            unmute();
        }
    }

    public void setEnabled(boolean enabled) {

    }

    @Override
    public void onIsLoadingChanged(boolean isModeLoading) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }
}
