/*
 * Fetches the home tab nodes from the server, merges them with the order and visibility stored in
 * the local node table, rewrites that table, and hands the visible tabs to the caller's callback
 * on the main thread. loadNodes starts the request. syncNodesWithCache runs inside doOnNext,
 * before the switch to the main thread, and reshapes the received list in place so the subscriber
 * sees the merged result. When the request fails, TabsCallback falls back to the stored visible
 * tabs read by loadTabsBody.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import cn.bratetia.android.logger.Logger
import cn.bratetia.gson.GsonUtils
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import cn.bratetia.http.request.RequestBodyFactory
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databse.AppDatabaseManager
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class HomeRequest constructor(
    from: String,
    context: Context,
    lifecycle: Lifecycle,
    lifecycleCoroutineScope: LifecycleCoroutineScope
) : HotWordsPresenter(from, context, lifecycle, lifecycleCoroutineScope) {

    companion object {
        //首页标签
        private const val requestType = "2"
    }

    override fun loadNodes(
        method: (nodes: ArrayList<NodeBody>) -> Unit,
        failedMethod: (e: ApiException) -> Unit
    ) {
        //首页标签
        val builder = RequestBodyFactory.Builder().put("type", requestType)
        val observable = ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getAllNodes(builder.build())
            .map(SimpleMapping<ArrayList<NodeBody>>())
        // The list is mutated here rather than mapped, so syncNodesWithCache must leave its result
        // in the same list object. A null element skips the sync and reaches TabsCallback as an
        // empty list.
        observable.doOnNext { list ->
           syncNodesWithCache(list ?: return@doOnNext)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TabsCallback(
                    method,
                    this,
                )
            )
    }

    /**
     * Nodes are matched to the cache by nodeId. Known nodes keep their stored sequence and
     * visibility, and unknown ones are treated as new and shown. The whole table is then replaced,
     * so cached nodes the server no longer returns are dropped, and hidden nodes are stored but
     * left out of the returned tabs.
     */
    private fun syncNodesWithCache(list: ArrayList<NodeBody>) {
        val tabs = arrayListOf<NodeBody>()
        // 将 nodeType 为 3 的节点移到最前
        if (list.isNotEmpty() && list.first().nodeType != 3) {
            val specialNodes = list.filter { nodeBody ->
                nodeBody.nodeType == 3
            }
            // removeAll reports whether anything was removed, so a list with no type-3 node is
            // left unchanged.
            if (list.removeAll(SpecialNodePredicate)) {
                list.addAll(0, specialNodes)
            }
        }
        val nodeList =
            AppDatabaseManager.getInstance(context).database.nodeDao().getAll()
        if (nodeList.isNotEmpty()) {
            val map = hashMapOf<Long, NodeBody>()
            val hideMap = hashMapOf<Long, NodeBody>()
            for (nodeBody in nodeList) {
                if (nodeBody.isShow) {
                    map[nodeBody.nodeId] = nodeBody
                } else {
                    hideMap[nodeBody.nodeId] = nodeBody
                }
            }
            Logger.instance.log("showMap:${map.size},hideMap:${hideMap.size}")
            // Server order is captured after the type-3 move and is used below to place new nodes.
            val serverOrder = arrayListOf<NodeBody>().apply { addAll(list) }
            for (nodeBody in list) {
                nodeBody.json = GsonUtils.toJson(nodeBody.childList)
                if (map.containsKey(nodeBody.nodeId)) {
                    val localNodeBody = map[nodeBody.nodeId]!!
                    nodeBody.sequence = localNodeBody.sequence
                    nodeBody.isShow = true
                } else if (hideMap.containsKey(nodeBody.nodeId)) {
                    val localNodeBody = hideMap[nodeBody.nodeId]!!
                    nodeBody.sequence = localNodeBody.sequence
                    nodeBody.isShow = false
                } else {
                    nodeBody.sequence = Int.MAX_VALUE
                    nodeBody.isShow = true
                }
            }
            // New nodes are taken out so that the sort orders only cached nodes by their stored
            // sequence.
            list.removeAll(SequenceUnsetPredicate)
            val sortedBySequence = list.sortedBy { it.sequence }
            val ordered = arrayListOf<NodeBody>().apply { addAll(sortedBySequence) }
            // For example, with cached A (seq 0, shown) and B (seq 1, hidden) and server order [C,
            // B, A], the sorted known nodes are [A, B]. C sits at server index 0, so ordered
            // becomes [C, A, B]. Inserting in increasing index keeps each index within the list
            // size, since every earlier server node is already in ordered.
            serverOrder.forEachIndexed { index, nodeBody ->
                val isSave = map.containsKey(nodeBody.nodeId)
                if (!isSave && !hideMap.containsKey(nodeBody.nodeId)) {
                    ordered.add(index, nodeBody)
                }
            }
            // Sequences are renumbered 0..n-1 so the stored order is dense and new nodes lose the
            // Int.MAX_VALUE marker before saving.
            ordered.forEachIndexed { index, nodeBody ->
                nodeBody.sequence = index
            }
            // The list is saved before hidden nodes are removed, so hidden tabs keep their place
            // and flag in the table. In the example above, the returned tabs are [C, A].
            AppDatabaseManager.getInstance(context).database.nodeDao().deleteAll()
            AppDatabaseManager.getInstance(context)
                .database.nodeDao().insertAll(ordered)
            ordered.removeAll(HiddenNodePredicate)
            tabs.addAll(ordered)
        } else {
            list.forEachIndexed { index, nodeBody ->
                nodeBody.sequence = index
                nodeBody.isShow = true
                if (nodeBody.childList.isNotEmpty()) {
                    nodeBody.json = GsonUtils.toJson(nodeBody.childList)
                }
            }
            AppDatabaseManager.getInstance(context).database.nodeDao().deleteAll()
            AppDatabaseManager.getInstance(context)
                .database.nodeDao().insertAll(list)
            tabs.addAll(list)
        }
        // This replaces the contents of the emitted list object, which is what the subscriber
        // receives.
        list.clear()
        list.addAll(tabs)
    }

    /**
     * 获取缓存的标签
     */
    private fun loadTabsBody():ArrayList<NodeBody>{
        // This blocks the calling thread until the read ends, and doError calls it from the main
        // thread.
        return runBlocking(Dispatchers.IO){
            val shownNodes = AppDatabaseManager.getInstance(context).database.nodeDao()
                .getByShow(true)
            for (node in shownNodes) {
                // Child nodes are rebuilt from the json string written during sync. Blank json
                // leaves the child list as it is.
                if (node.json.isNullOrBlank().not()) {
                    val children = GsonUtils.fromJsonList(
                        node.json,
                        NodeBody::class.java
                    )
                    children?.let {
                        val childList = ArrayList(it)
                        node.childList.addAll(childList)
                    }
                }
            }
            arrayListOf<NodeBody>().apply { addAll(shownNodes) }
        }
    }

    /**
     * Bridges the request to the caller's callback. A success passes the merged tabs, a null
     * element passes an empty list, and an ApiException passes the cached visible tabs, so method
     * receives a list on both paths.
     */
    class TabsCallback(
        private val method: (
            nodes: ArrayList<NodeBody>
        ) -> Unit, private val homeRequest: HomeRequest
    ) : ApiErrorSubscriber<ArrayList<NodeBody>?>() {

        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            method.invoke(homeRequest.loadTabsBody())
        }

        override fun doNext(element: ArrayList<NodeBody>?) {
            method.invoke(
                element ?: ArrayList()
            )
        }
    }

    /**
     * Matches nodes carrying the Int.MAX_VALUE marker, which sync gives to nodes absent from the
     * cache.
     */
    private object SequenceUnsetPredicate : Function1<NodeBody, Boolean> {
        override fun invoke(nodeBody: NodeBody): Boolean {
            return nodeBody.sequence == Int.MAX_VALUE
        }
    }

    /**
     * Used with removeAll to pull type-3 nodes out before they are put back at the front.
     */
    private object SpecialNodePredicate : Function1<NodeBody, Boolean> {
        override fun invoke(nodeBody: NodeBody): Boolean =
            nodeBody.nodeType == 3
    }

    /**
     * Used with removeAll to drop hidden nodes after the full list has been saved.
     */
    private object HiddenNodePredicate : Function1<NodeBody, Boolean> {
        override fun invoke(nodeBody: NodeBody): Boolean {
            return !nodeBody.isShow
        }
    }
}
