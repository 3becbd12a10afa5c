/*
 * Defines an interface for controlling danmaku playback. An object is attached, and playback can
 * then be paused, started, reset, refreshed, cleared and released. Each render call receives an
 * item, a draw item, a start time and a DanmakuStats. DanmakuStats holds per-frame counters and a
 * pool: cacheDanmaku adds items, and takeCachedDanmakus swaps the pool out for a new one, both
 * under the stats object's lock. PaddingRect keeps four values that setRect writes directly or
 * that the anchor methods derive from a stored size.
 */
package danmaku.control;

import master.flame.danmaku.danmaku.model.android.e_2;
import master.flame.danmaku.danmaku.model.d_2;
import master.flame.danmaku.danmaku.model.f_2;
import master.flame.danmaku.danmaku.model.k_2;
import master.flame.danmaku.danmaku.model.m_2;
import master.flame.danmaku.danmaku.model.n_2;

public interface DanmakuController {

    int STATE_IDLE = 0;
    int STATE_RUNNING = 1;
    int STATE_PAUSED = 2;

    void attach(k_2 object);

    void setPause(boolean pause);

    void setStartOrPause(boolean startOrPause);

    void reset();

    void refresh();

    void clear();

    void release();

    void render(n_2 danmaku, m_2 drawItem, long startRenderTime,
                DanmakuStats danamkuStats);

    void setDanmakuListener(DanmakuListener listener);

    interface DanmakuListener {
        void onDanmaku(d_2 danmaku);
    }

    class PaddingRect {
        /**
         * Values are stored in the order left, top, right, bottom, as setRect writes them.
         */
        public final float[] rect = new float[4];
        private int width;
        private int height;

        public void setRect(float left, float top, float right, float bottom) {
            rect[0] = left;
            rect[1] = top;
            rect[2] = right;
            rect[3] = bottom;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Uses the size from setSize, so call that first; until then both fields are 0 and the
         * rect becomes all zeros. With size 100 x 40 this writes 100, 40, 0, 0, whereas
         * anchorRight writes 0, 0, 100, 40.
         */
        public void anchorLeft() {
            setRect(width, height, 0, 0);
        }

        public void anchorRight() {
            setRect(0, 0, width, height);
        }
    }

    class DanmakuStats {
        public static final int UNSET = -1;
        public boolean enabled;
        public d_2 danmakuFilter;
        /**
         * Set only while takeCachedDanmakus runs; during that time cacheDanmaku skips new items.
         */
        private boolean cacheLocked;
        public int totalCount;
        public int drawnCount;
        public int frameCount;
        public int lastFrameCount;
        public int typeSevenCount;
        public int typeFourCount;
        public int typeFiveCount;
        public int typeSixCount;
        public int typeOneCount;
        public long startTime;
        public long endTime;
        public long duration;
        public long drawTime;
        public long totalTime;
        public long lastTime;
        public boolean lagging;
        public f_2 timer;
        private m_2 cachePool;


        /**
         * Adds k to frameCount and returns the new total; totalCount is left unchanged.
         */
        public int addCount(int k) {
            return frameCount += k;
        }

        // counts per danmaku type; unknown types are not counted
        public int accumulateCount(int type, int k) {
            // Returns the updated count for the matching type. For example, type 4 with
            // typeFourCount 2 and k 3 returns 5. Types 2, 3 and any others return 0.
            switch (type) {
                case 5:
                    return typeFiveCount += k;
                case 4:
                    return typeFourCount += k;
                case 1:
                    return typeOneCount += k;
                case 6:
                    return typeSixCount += k;
                case 7:
                    return typeSevenCount += k;
                default:
                    return 0;
            }
        }

        public void cacheDanmaku(d_2 danmaku) {
            synchronized (this) {
                if (!cacheLocked)
                    cachePool.i(danmaku);
            }
        }

        /**
         * Swaps in a new pool under the lock and returns the old one, so the caller holds the
         * returned items and later cacheDanmaku calls fill the new pool.
         */
        public m_2 takeCachedDanmakus() {
            cacheLocked = true;
            m_2 pool;
            synchronized (this) {
                pool = cachePool;
                cachePool = new e_2(4);
            }
            cacheLocked = false;
            return pool;
        }

        /**
         * The pool is only ever assigned new non-null instances, here and in takeCachedDanmakus,
         * so cacheDanmaku always has a pool to call.
         */
        public DanmakuStats() {
            timer = new f_2();
            cachePool = new e_2(4);
        }

        public void reset() {
            // lastFrameCount must be copied before frameCount is zeroed, or the previous count is
            // lost. totalCount, drawnCount, endTime, duration, the filter and the timer keep their
            // values.
            lastFrameCount = frameCount;
            frameCount = 0;
            typeSevenCount = 0;
            typeFourCount = 0;
            typeFiveCount = 0;
            typeSixCount = 0;
            typeOneCount = 0;
            totalTime = 0;

            lastTime = 0;
            drawTime = 0;
            startTime = 0;
            lagging = false;
            synchronized (this) {
                cachePool.clear();
            }
        }

        public void copyFrom(DanmakuStats danmakuStats) {
            // A null source leaves this object unchanged. Counters and times are copied, but
            // totalCount, drawnCount, enabled, the filter, the timer and the pool are not.
            if (danmakuStats == null)
                return;
            lastFrameCount = danmakuStats.lastFrameCount;
            typeOneCount = danmakuStats.typeOneCount;
            typeSixCount = danmakuStats.typeSixCount;
            typeFiveCount = danmakuStats.typeFiveCount;
            typeFourCount = danmakuStats.typeFourCount;
            typeSevenCount = danmakuStats.typeSevenCount;
            frameCount = danmakuStats.frameCount;
            totalTime = danmakuStats.totalTime;
            drawTime = danmakuStats.drawTime;
            lastTime = danmakuStats.lastTime;
            lagging = danmakuStats.lagging;
            startTime = danmakuStats.startTime;
            endTime = danmakuStats.endTime;
            duration = danmakuStats.duration;
        }

    }

}
