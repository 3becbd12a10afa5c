// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which the registry doesn't serve.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawCallback;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Draws comments crossing from right to left on their own lines, on a play clock that starts with start() and
 * stops while paused. prepare() loads the parser's comments and reports prepared() to the callback.
 */
public class DanmakuView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DanmakuContext config = new DanmakuContext();
    private DrawCallback callback;
    private boolean prepared, started, paused, shownOnScreen = true, drawing;
    private long startedAt, pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawCallback callback) {
        this.callback = callback;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    /**
     * The parser is read at once on the calling thread and only prepared() is posted, where the
     * library prepares on its own drawing thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        synchronized (items) {
            items.clear();
            IDanmakus initial = parser == null ? null : parser.getDanmakus();
            if (initial != null) items.addAll(initial.getCollection());
        }
        prepared = true;
        post(() -> {
            if (callback != null && prepared) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        startedAt = SystemClock.uptimeMillis();
        started = true;
        paused = false;
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (!started) {
            start();
        } else if (paused) {
            startedAt += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    public void show() {
        shownOnScreen = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        shownOnScreen = false;
        setVisibility(INVISIBLE);
    }

    public void clear() {
        synchronized (items) {
            items.clear();
        }
        invalidate();
    }

    public void release() {
        clear();
        started = false;
        prepared = false;
        callback = null;
    }

    /** Play clock in milliseconds: 0 before start(), frozen while paused. */
    public long getCurrentTime() {
        if (!started) return 0;
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        synchronized (items) {
            items.add(item);
        }
        invalidate();
    }

    /** Redraws an item after its looks changed; its line is chosen again when remeasure is set. */
    public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) {
        if (remeasure) item.line = -1;
        invalidate();
    }

    public IDanmakus getCurrentVisibleDanmakus() {
        Danmakus visible = new Danmakus();
        long now = getCurrentTime();
        synchronized (items) {
            for (BaseDanmaku item : items) if (isOnScreen(item, now)) visible.addItem(item);
        }
        return visible;
    }

    private static boolean isOnScreen(BaseDanmaku item, long now) {
        return item.time <= now && now < item.time + item.duration.value;
    }

    private float lineHeight(BaseDanmaku item) {
        return item.textSize + 2 * item.padding + config.margin;
    }

    private int lineCount(BaseDanmaku item) {
        int fit = Math.max(1, (int) (getHeight() / Math.max(1f, lineHeight(item))));
        // Only the line limit for key 1, the library's right-to-left scrolling type, is read;
        // limits set for other types have no effect here.
        Integer max = config.maximumLines.get(1);
        return max == null ? fit : Math.max(1, Math.min(fit, max));
    }

    /** The line whose latest comment started longest ago, so new text runs behind the oldest. */
    private int chooseLine(BaseDanmaku item, long now) {
        int lines = lineCount(item);
        long[] latest = new long[lines];
        java.util.Arrays.fill(latest, Long.MIN_VALUE);
        for (BaseDanmaku other : items) {
            if (other != item && other.line >= 0 && other.line < lines && isOnScreen(other, now)) {
                latest[other.line] = Math.max(latest[other.line], other.time);
            }
        }
        int best = 0;
        for (int i = 1; i < lines; i++) if (latest[i] < latest[best]) best = i;
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || !shownOnScreen) return;
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) callback.updateTimer(timer);
        List<BaseDanmaku> shownNow = new ArrayList<>();
        boolean pending = false;
        synchronized (items) {
            for (BaseDanmaku item : items) {
                if (item.time > now) pending = true;
                if (!isOnScreen(item, now)) continue;
                if (item.line < 0) item.line = chooseLine(item, now);
                draw(canvas, item, now);
                if (!item.shown) {
                    item.shown = true;
                    shownNow.add(item);
                }
                pending = true;
            }
        }
        if (callback != null) for (BaseDanmaku item : shownNow) callback.danmakuShown(item);
        if (pending) {
            drawing = true;
            if (!paused) postInvalidateOnAnimation();
        } else if (drawing) {
            drawing = false;
            if (callback != null) callback.drawingFinished();
        }
    }

    private void draw(Canvas canvas, BaseDanmaku item, long now) {
        String text = String.valueOf(item.text);
        paint.setTextSize(item.textSize);
        float width = paint.measureText(text) + 2 * item.padding;
        float progress = (now - item.time) / (float) Math.max(1, item.duration.value);
        // Every comment is drawn scrolling right to left, whatever type it was created with; the
        // library also shows comments fixed at the top or bottom.
        float left = getWidth() - progress * (getWidth() + width);
        float top = item.line * lineHeight(item);
        float baseline = top + item.padding - paint.ascent();
        if (item.borderColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(item.borderColor);
            canvas.drawRect(left, top, left + width, top + lineHeight(item) - config.margin, paint);
        }
        // Only style 2, the library's stroked outline, is drawn; the shadow and projection styles
        // draw plain text here.
        if (config.style == 2 && config.styleValue > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(config.styleValue);
            paint.setColor(item.textShadowColor);
            canvas.drawText(text, left + item.padding, baseline, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(item.textColor);
        canvas.drawText(text, left + item.padding, baseline, paint);
    }
}
