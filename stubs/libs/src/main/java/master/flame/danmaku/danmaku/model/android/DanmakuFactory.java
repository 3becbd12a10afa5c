// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which the registry doesn't serve.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;

/** Makes comments with the context's current crossing time, kept in scrollDuration. */
public class DanmakuFactory {
    public static final long BASE_SCROLL_MILLIS = 3800;
    public final Duration scrollDuration = new Duration(BASE_SCROLL_MILLIS);

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        scrollDuration.value = (long) (BASE_SCROLL_MILLIS * context.scrollSpeedFactor);
        BaseDanmaku danmaku = new BaseDanmaku();
        danmaku.setDuration(scrollDuration);
        return danmaku;
    }
}
