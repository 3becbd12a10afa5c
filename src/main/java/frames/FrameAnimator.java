/*
 * Plays a frame animation on an image view by posting one runnable at a time to the view; each run
 * shows a frame and posts the run for the next index. Frames come from resource ids or drawables,
 * with one duration for all frames or one per frame. Each run has either a repeat flag or a start
 * delay waited before every later cycle, and a start-delay run loops without end. pause() and
 * resume() hand over through pendingState and pendingIndex, and a listener hears cycle starts,
 * cycle ends and the end of a non-repeating run.
 */
package frames;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.List;

/**
 * 帧动画控制器
 */
public class FrameAnimator {

    /**
     * Modes stored in pendingState. Its initial 0 matches none of them, so resume() reschedules
     * nothing until a frame has been recorded.
     */
    private static final int STATE_DELAYED_TIMED = 1;
    private static final int STATE_DELAYED_FIXED = 2;
    private static final int STATE_TIMED = 3;
    private static final int STATE_FIXED = 4;

    private final ImageView imageView;
    /**
     * Index of the final frame, which ends a cycle.
     */
    private final int lastIndex;
    private int startDelay;
    private int frameDuration;
    private int[] frameDurations;
    private int[] frameResIds;
    private List<Drawable> drawables;

    /**
     * True between the last frame of a delayed-mode cycle and the next frame 0, making that wait
     * startDelay instead of a frame duration.
     */
    private boolean repeat;
    private boolean delayArmed;
    private boolean paused;
    /**
     * When a fixed or timed frame was last handled, paused calls included. A value of 0 means none
     * yet, which makes the first wait a full duration.
     */
    private long lastFrameTime;

    /**
     * Mode and index recorded by the paused runnable, replayed by resume().
     */
    private int pendingState;
    private int pendingIndex;
    /**
     * The runnable last posted. It is set to null when a non-repeating run ends, so pause() then
     * has nothing to record.
     */
    private Runnable frameRunnable;
    private AnimationListener listener;

    private void showFixedFrame(int currentIndex) {
        // Stamped before the paused check, so a paused call stores the pause time and resume() can
        // subtract the time already waited.
        lastFrameTime = System.currentTimeMillis();

        if (paused) {
            pendingState = STATE_FIXED;
            pendingIndex = currentIndex;
            return;
        }

        if (currentIndex == 0 && listener != null)
            listener.onCycleStart();

        if (drawables != null) {
            imageView.setImageDrawable(drawables.get(currentIndex));
        } else {
            imageView.setImageResource(frameResIds[currentIndex]);
        }

        // Repeating runs loop to frame 0 after onCycleEnd. Other runs clear the runnable and
        // report onAnimationEnd, leaving the last frame on screen.
        if (currentIndex == lastIndex) {
            if (repeat) {
                if (listener != null)
                    listener.onCycleEnd();

                scheduleFixedFrame(0);
            } else {
                frameRunnable = null;
                if (listener != null)
                    listener.onAnimationEnd();
            }
        } else {
            scheduleFixedFrame(currentIndex + 1);
        }
    }

    private void showDelayedFixedFrame(int currentIndex) {
        if (paused) {
            pendingState = STATE_DELAYED_FIXED;
            pendingIndex = currentIndex;
            return;
        }

        // Cleared before showing, so every wait inside a cycle uses the frame duration.
        delayArmed = false;

        if (currentIndex == 0 && listener != null)
            listener.onCycleStart();

        if (drawables != null) {
            imageView.setImageDrawable(drawables.get(currentIndex));
        } else {
            imageView.setImageResource(frameResIds[currentIndex]);
        }

        if (currentIndex == lastIndex) {
            if (listener != null)
                listener.onCycleEnd();

            // Armed after the last frame, so frame 0 of the next cycle follows startDelay. If a
            // pause falls before that frame 0, the flag stays armed and resume() waits the full
            // startDelay again.
            delayArmed = true;

            scheduleDelayedFixedFrame(0);
        } else {
            scheduleDelayedFixedFrame(currentIndex + 1);
        }
    }

    private void showTimedFrame(int currentIndex) {
        lastFrameTime = System.currentTimeMillis();

        if (paused) {
            pendingState = STATE_TIMED;
            pendingIndex = currentIndex;
            return;
        }

        if (currentIndex == 0 && listener != null)
            listener.onCycleStart();

        if (drawables != null) {
            imageView.setImageDrawable(drawables.get(currentIndex));
        } else {
            imageView.setImageResource(frameResIds[currentIndex]);
        }

        if (currentIndex == lastIndex) {
            if (repeat) {
                if (listener != null)
                    listener.onCycleEnd();

                scheduleTimedFrame(0);
            } else {
                frameRunnable = null;
                if (listener != null)
                    listener.onAnimationEnd();
            }
        } else {
            scheduleTimedFrame(currentIndex + 1);
        }
    }

    private void showDelayedTimedFrame(int currentIndex) {
        if (paused) {
            pendingState = STATE_DELAYED_TIMED;
            pendingIndex = currentIndex;
            return;
        }

        delayArmed = false;

        if (currentIndex == 0 && listener != null)
            listener.onCycleStart();

        if (drawables != null) {
            imageView.setImageDrawable(drawables.get(currentIndex));
        } else {
            imageView.setImageResource(frameResIds[currentIndex]);
        }

        if (currentIndex == lastIndex) {
            if (listener != null)
                listener.onCycleEnd();

            delayArmed = true;

            scheduleDelayedTimedFrame(0);
        } else {
            scheduleDelayedTimedFrame(currentIndex + 1);
        }
    }

    private void scheduleFixedFrame(final int currentIndex) {
        frameRunnable = () -> showFixedFrame(currentIndex);

        // Time since the last frame is credited against the wait. With frameDuration 100 and a
        // resume 30 ms after the pause, the frame waits 70 ms; after more than 100 ms it runs at
        // once.
        long delayMillis = lastFrameTime == 0L ? 0L : System.currentTimeMillis() - lastFrameTime;

        imageView.postDelayed(frameRunnable, delayMillis <= frameDuration ? frameDuration - delayMillis : 0L);
    }

    private void scheduleDelayedFixedFrame(final int currentIndex) {
        frameRunnable = () -> showDelayedFixedFrame(currentIndex);

        // A startDelay of 0 or less falls back to frameDuration.
        imageView.postDelayed(frameRunnable, delayArmed && startDelay > 0 ? startDelay : frameDuration);
    }

    private void scheduleTimedFrame(final int currentIndex) {
        frameRunnable = () -> showTimedFrame(currentIndex);

        long delayMillis = lastFrameTime == 0L ? 0L : System.currentTimeMillis() - lastFrameTime;

        // Each frame waits its own entry before appearing. Durations 100, 200 and 300 show the
        // frames at 100, 300 and 600 ms, so frameDurations needs an entry for every frame.
        imageView.postDelayed(frameRunnable, delayMillis <= frameDurations[currentIndex] ? frameDurations[currentIndex] - delayMillis : 0L);
    }

    private void scheduleDelayedTimedFrame(final int currentIndex) {
        frameRunnable = () -> showDelayedTimedFrame(currentIndex);

        // Delay-mode waits are not shortened by time spent paused, so resuming restarts the full
        // wait.
        imageView.postDelayed(frameRunnable, delayArmed && startDelay > 0 ? startDelay : frameDurations[currentIndex]);
    }

    public FrameAnimator(ImageView imageView, int[] frameResIds, int frameDuration, boolean repeat) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDuration = frameDuration;
        this.lastIndex = frameResIds.length - 1;
        this.repeat = repeat;
        // Playback starts at construction. Frame 0 is posted rather than shown, so a listener set
        // right away still hears its onCycleStart.
        this.scheduleFixedFrame(0);
    }

    public FrameAnimator(ImageView imageView, List<Drawable> drawables, int frameDuration, boolean repeat) {
        this.imageView = imageView;
        this.drawables = drawables;
        this.frameDuration = frameDuration;
        this.lastIndex = drawables.size() - 1;
        this.repeat = repeat;
        this.scheduleFixedFrame(0);
    }

    public FrameAnimator(ImageView imageView, int[] frameResIds, int[] frameDurations, boolean repeat) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDurations = frameDurations;
        this.lastIndex = frameResIds.length - 1;
        this.repeat = repeat;
        this.scheduleTimedFrame(0);
    }

    /**
     * Start-delay forms have no repeat flag and never call onAnimationEnd; they loop until paused.
     */
    public FrameAnimator(ImageView imageView, int[] frameResIds, int frameDuration, int startDelay) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDuration = frameDuration;
        this.startDelay = startDelay;
        this.lastIndex = frameResIds.length - 1;
        this.scheduleDelayedFixedFrame(0);
    }

    public FrameAnimator(ImageView imageView, int[] frameResIds, int[] frameDurations, int startDelay) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDurations = frameDurations;
        this.startDelay = startDelay;
        this.lastIndex = frameResIds.length - 1;
        this.scheduleDelayedTimedFrame(0);
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
        // Removing the callback first keeps the queued copy from firing after the direct call.
        imageView.removeCallbacks(frameRunnable);
        // Running it while paused records its mode and index for resume().
        if (frameRunnable != null)
            frameRunnable.run();
    }

    public void resume() {
        if (paused) {
            paused = false;

            // The recorded mode picks the matching scheduler, so playback continues in the mode it
            // was started with.
            switch (pendingState) {
                case STATE_FIXED:
                    scheduleFixedFrame(pendingIndex);
                    break;
                case STATE_DELAYED_FIXED:
                    scheduleDelayedFixedFrame(pendingIndex);
                    break;
                case STATE_TIMED:
                    scheduleTimedFrame(pendingIndex);
                    break;
                case STATE_DELAYED_TIMED:
                    scheduleDelayedTimedFrame(pendingIndex);
                    break;
            }
        }
    }

    public void stop() {
        // Works the same as pause(), so resume() can restart playback afterwards.
        pause();
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    public interface AnimationListener {
        void onCycleStart();
        void onCycleEnd();
        void onAnimationEnd();
    }

    /**
     * Empty callbacks, so a caller overrides only the ones it needs.
     */
    public static class AnimationListenerAdapter implements AnimationListener {

        @Override
        public void onCycleStart() {
        }

        @Override
        public void onCycleEnd() {
        }

        @Override
        public void onAnimationEnd() {
        }

    }

}
