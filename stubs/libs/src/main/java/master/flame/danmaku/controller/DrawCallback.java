// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which the registry doesn't serve.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** What a DanmakuView reports: ready to start, each frame's clock, each comment first shown, nothing left to draw. */
public interface DrawCallback {
    void prepared();

    void updateTimer(DanmakuTimer timer);

    void danmakuShown(BaseDanmaku danmaku);

    void drawingFinished();
}
