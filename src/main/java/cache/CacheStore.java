/*
 * Holds the node-id list stored in the section file, the counterpart of CacheOrder's section-more
 * list. removeNode here hands the node to CacheOrder.addNode, and CacheOrder.removeNode hands
 * nodes to addNode here, so together they move ids between the two lists. filterNodes keeps only
 * the nodes whose ids are listed, in list order. Saves update memory at once and write JSON later
 * on the io scheduler.
 */
package cache;

import android.text.TextUtils;

import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.parse.CacheInfo;

import app.cache.CacheManager;
import app.cache.RxCacheHelper;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CacheStore {

    private static CacheInfo currentCache;

    public static ArrayList<NodeObject> filterNodes(ArrayList<NodeObject> dataNodes, CacheInfo caches) {
        if (caches == null) {
            // A null id list gives null. CacheOrder.sortNodes returns the input list in that case
            // instead.
            return null;
        }
        ArrayList<NodeObject> newList = new ArrayList<NodeObject>();
        NodeObject[] nodes = new NodeObject[dataNodes.size()];
        int dataNodeLength = nodes.length;
        for (int i = 0; i < dataNodes.size(); i++) {
            nodes[i] = dataNodes.get(i);
        }
        // Example: data is [A,B,C] and caches is [C,X,A], which gives [C,A]. B is dropped because
        // it is not listed, and X is skipped because no node has that id.
        for (String id : caches.getCaches()) {
            for (int i = 0; i < dataNodeLength; i++) {
                if (nodes[i] != null && TextUtils.equals(id, nodes[i].getNodeId())) {
                    newList.add(nodes[i]);
                    nodes[i] = null;
                    break;
                }
            }
        }

        return newList;
    }

    public static CacheInfo loadCurrentCache() {
        if (currentCache == null) {
            currentCache = CacheManager.getSectionNodes();
        }
        return currentCache;
    }

    /**
     * Needs loadCurrentCache to return non-null. Only one occurrence of the id is removed, and
     * then the node is added to CacheOrder's list. Neither class calls the other's removeNode, so
     * the hand-off does not loop.
     */
    public static void removeNode(NodeObject node) {
        loadCurrentCache();
        CacheInfo cacheInfo = new CacheInfo();
        ArrayList<String> nodes = currentCache.getCaches();
        nodes.remove(node.getNodeId());
        cacheInfo.setCaches(nodes);
        saveCache(cacheInfo);
        CacheOrder.addNode(node);
    }

    public static void addNode(NodeObject node) {
        if (loadCurrentCache() == null) {
            CacheInfo cacheInfo = new CacheInfo();
            cacheInfo.getCaches().add(node.getNodeId());
            saveCache(cacheInfo);
        } else {
            currentCache.getCaches().add(node.getNodeId());
            saveCache(currentCache);
        }
    }

    /**
     * Appends every id without checking for duplicates, and needs an already loaded, non-null
     * list.
     */
    public static void saveNodes(ArrayList<NodeObject> dataNodes) {
        loadCurrentCache();
        for (NodeObject node : dataNodes) {
            currentCache.getCaches().add(node.getNodeId());
        }
        saveCache(currentCache);
    }

    /**
     * The in-memory list changes at once. The file write runs later, and its errors are lost.
     */
    public static void saveCache(CacheInfo nodes) {
        currentCache = nodes;
        RxCacheHelper.createObservable(() -> saveCurrentCache(nodes))
                .subscribeOn(Schedulers.io())
                .compose(RxCacheHelper.ioToMainTransformer())
                .compose(RxCacheHelper.onErrorEmptyTransformer())
                .subscribe();
    }

    private static CacheInfo saveCurrentCache(CacheInfo nodes) {
        // The file getSectionNodes reads; CacheOrder keeps the more file.
        CacheManager.writeJson(CacheManager.getSectionNodesFile(), nodes);
        return nodes;
    }
}
