/*
 * Keeps the user's ordering of columns (nodes) as lists of node ids. sortNodes rearranges incoming
 * nodes to match a saved list: unlisted nodes go back near their original index unless
 * CacheStore's list holds them, and the node FlagChecks.isNode2159 matches is moved to the front.
 * Per-key orders are kept in cacheMap and in channel files through CacheManager. A second list,
 * currentCache, is stored in the section-more file and mirrors CacheStore: removing a node from
 * one list adds it to the other. Every save updates memory at once and writes JSON later on the io
 * scheduler, dropping errors.
 */
package cache;

import android.text.TextUtils;

import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.parse.CacheInfo;
import com.galnonia.newsapp.util.FlagChecks;

import app.cache.CacheManager;
import app.cache.RxCacheHelper;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 缓存数据排序
 */
public class CacheOrder {

    /**
     * Index where sortNodes inserts pend once the result holds more than eight nodes.
     */
    public static final int TOP_LIMIT = 8;
    private static CacheInfo currentCache;
    /**
     * In-memory copy of per-key orders, keyed by the id of each list's first node. Created lazily
     * by saveNodes or loadCache.
     */
    private static HashMap<String, CacheInfo> cacheMap;

    /*
     *顺序重排
     */
    public static ArrayList<NodeObject> sortNodes(ArrayList<NodeObject> dataNodes, CacheInfo caches) {
        // With no saved order, the input list itself is returned, and the 2159 node is not moved
        // to the front.
        if (caches == null) {
            return dataNodes;
        }
        ArrayList<NodeObject> newList = new ArrayList<NodeObject>();
        // Copying into an array lets matched entries be set to null, so each node is placed only
        // once. A repeated cached id finds nothing the second time, and cached ids missing from
        // the data are skipped.
        NodeObject[] nodes = new NodeObject[dataNodes.size()];
        int dataNodeLength = nodes.length;
        for (int i = 0; i < dataNodes.size(); i++) {
            nodes[i] = dataNodes.get(i);
        }
        for (String id : caches.getCaches()) {
            for (int i = 0; i < dataNodeLength; i++) {
                if (nodes[i] != null && TextUtils.equals(id, nodes[i].getNodeId())) {
                    newList.add(nodes[i]);
                    nodes[i] = null;
                    break;
                }
            }
        }
        ArrayList<NodeObject> pend = new ArrayList<NodeObject>();
        // 未在缓存中排好序的栏目按原位置插入
        for (int i = 0; i < dataNodeLength; i++) {
            if (nodes[i] != null) {
                if (CacheStore.loadCurrentCache() == null) {
                    if (newList.size() > i) {
                        newList.add(i, nodes[i]);
                    } else {
                        newList.add(nodes[i]);
                    }
                } else {
                    // When CacheStore has a list, any unplaced node whose id appears in it is left
                    // out of the result entirely.
                    if (!CacheStore.loadCurrentCache().getCaches().contains(nodes[i].getNodeId())) {
                        if (newList.size() > i) {
                            newList.add(i, nodes[i]);
                        } else {
                            newList.add(nodes[i]);
                        }
                    }
                }
            }
        }
        if (newList.size() > TOP_LIMIT) {
            newList.addAll(TOP_LIMIT, pend);
        } else {
            newList.addAll(pend);
        }

        // The last matching node wins. It is moved only if it is not already first; remove takes
        // out its first occurrence.
        NodeObject node2159 = null;
        for (NodeObject node : newList) {
            if (FlagChecks.isNode2159(node.getNodeId())) {
                node2159 = node;
            }
        }
        if (node2159 != null && newList.indexOf(node2159) != 0) {
            newList.remove(node2159);
            newList.add(0, node2159);
        }

        return newList;
    }

    /**
     *存用户栏目顺序
     */
    public static void saveNodes(ArrayList<NodeObject> nodes) {
        if (cacheMap == null) {
            cacheMap = new HashMap<String, CacheInfo>();
        }
        // The first node's id is the key, so the list must not be empty (get(0) throws otherwise),
        // and loadCache must be called with that same id.
        String order = nodes.get(0).getNodeId();
        CacheInfo cacheInfo = new CacheInfo();
        for (NodeObject node : nodes) {
            cacheInfo.getCaches().add(node.getNodeId());
        }
        // The map is updated before the asynchronous write, so loadCache returns the new order at
        // once, even if the file write later fails.
        cacheMap.put(order, cacheInfo);
        RxCacheHelper.createObservable(() -> saveCacheById(order, cacheInfo))
                .subscribeOn(Schedulers.io())
                .compose(RxCacheHelper.ioToMainTransformer())
                .compose(RxCacheHelper.onErrorEmptyTransformer())
                .subscribe();
    }

    public static CacheInfo loadCache(String order) {
        if (cacheMap == null) {
            cacheMap = new HashMap<String, CacheInfo>();
        }
        // Memory is checked first, then the channel file. A null result from the file is not
        // stored, so the next call reads the file again.
        CacheInfo cacheInfo = cacheMap.get(order);
        if (cacheInfo == null) {
            cacheInfo = CacheManager.getChannelNodes(order);
            if (cacheInfo != null) {
                cacheMap.put(order, cacheInfo);
            }
        }
        return cacheInfo;
    }

    public static CacheInfo getCurrentCache() {
        if (currentCache == null) {
            currentCache = CacheManager.getSectionNodesMore();
        }
        return currentCache;
    }

    /**
     * Needs getCurrentCache to return a non-null list. The id is removed from the existing list in
     * place (first occurrence only), and then the node is handed to CacheStore.addNode, which
     * moves it to that list.
     */
    public static void removeNode(NodeObject node) {
        getCurrentCache();
        CacheInfo cacheInfo = new CacheInfo();
        ArrayList<String> nodes = currentCache.getCaches();
        nodes.remove(node.getNodeId());
        cacheInfo.setCaches(nodes);
        saveCache(cacheInfo);
        CacheStore.addNode(node);
    }

    /**
     * Appends without checking for duplicates, so adding the same node twice stores its id twice.
     */
    public static void addNode(NodeObject node) {
        if (getCurrentCache() == null) {
            CacheInfo cacheInfo = new CacheInfo();
            cacheInfo.getCaches().add(node.getNodeId());
            saveCache(cacheInfo);
        } else {
            currentCache.getCaches().add(node.getNodeId());
            saveCache(currentCache);
        }
    }

    /**
     * currentCache is replaced before the write is scheduled, so later reads see the new list
     * right away. Write errors are turned into an empty result and lost.
     */
    public static void saveCache(CacheInfo nodes) {
        currentCache = nodes;
        RxCacheHelper.createObservable(() -> saveCurrentCache(nodes))
                .subscribeOn(Schedulers.io())
                .compose(RxCacheHelper.ioToMainTransformer())
                .compose(RxCacheHelper.onErrorEmptyTransformer())
                .subscribe();
    }

    /**
     * Writes to the channel file for the given key, which CacheManager.getChannelNodes reads back
     * in loadCache.
     */
    private static CacheInfo saveCacheById(String order, CacheInfo nodes) {
        CacheManager.writeJson(CacheManager.channelNodesFile(order), nodes);
        return nodes;
    }

    private static CacheInfo saveCurrentCache(CacheInfo nodes) {
        CacheManager.writeJson(CacheManager.getSectionNodesMoreFile(), nodes);
        return nodes;
    }
}
