// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which the registry doesn't serve.
package master.flame.danmaku.danmaku.model;

/** One comment that crosses the view from right to left, starting at its time and taking its duration. */
public class BaseDanmaku {
    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public int padding;
    public int priority;
    public boolean isLive;
    public long time;
    public Duration duration = new Duration(3800);
    /** Set by the view: the line it runs on, and whether it was already reported shown. */
    public int line = -1;
    public boolean shown;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }
}
