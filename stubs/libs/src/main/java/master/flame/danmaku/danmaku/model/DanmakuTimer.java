// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which the registry doesn't serve.
package master.flame.danmaku.danmaku.model;

/** The view's play clock, in milliseconds since it started. */
public class DanmakuTimer {
    public long currMillisecond;

    public void update(long millis) {
        currMillisecond = millis;
    }
}
