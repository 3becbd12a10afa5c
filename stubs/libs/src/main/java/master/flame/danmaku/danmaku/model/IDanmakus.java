// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), which the registry doesn't serve.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

/** A set of comments. */
public interface IDanmakus {
    void addItem(BaseDanmaku item);

    void clear();

    Collection<BaseDanmaku> getCollection();
}
