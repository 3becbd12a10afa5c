// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which the registry doesn't serve.
package master.flame.danmaku.danmaku.model;

/** How long a comment takes to cross the view, in milliseconds. */
public class Duration {
    public long value;

    public Duration(long value) {
        this.value = value;
    }
}
