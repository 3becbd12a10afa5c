package com.bratetia.player.source;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * One live comment. A top comment is the viewer's own and is drawn in its own colour.
 */
public class DanmakuItem extends BaseDanmaku {
    public boolean top;

    public DanmakuItem(DanmakuQueue queue) {
    }

    public boolean isTop() {
        return top;
    }
}
