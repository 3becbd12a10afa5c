/*
 * Loads channel nodes from the node table by their shown flag and rebuilds each node's child list
 * from its stored JSON text. saveNodes does the reverse: it renumbers shown nodes from zero and
 * hidden nodes after them, and writes each non-empty child list back into json. It then deletes
 * every stored node and inserts both lists. Both suspend functions reach the database through
 * AppDatabaseManager.getInstance(context) on each call.
 */
package com.galnonia.newsapp.ui.main.dialog

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import cn.bratetia.android.logger.Logger
import cn.bratetia.gson.GsonUtils
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databse.AppDatabaseManager
import com.google.common.collect.Lists

/**
 *
 * 频道管理逻辑层
 *
 */
class ChannelPresenter(
    val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope
) {

    /**
     * 加载节点
     * @param isShow 是否显示
     * @return 对应显示状态的节点列表
     */
    suspend fun loadNodes(isShow: Boolean): MutableList<NodeBody> {
        val nodeList = AppDatabaseManager.getInstance(context).database.nodeDao()
            .getByShow(isShow)

        // 给列表填充子节点列表信息
        nodeList.forEach {
            // A node whose json is null or blank keeps its childList as it came from the DAO.
            if (it.json.isNullOrBlank()) {
                return@forEach
            }

            // Parsed children are appended to whatever childList already holds. A null parse
            // result skips the node.
            it.childList.addAll(
                Lists.newArrayList(
                    GsonUtils.fromJsonList(
                        it.json,
                        NodeBody::class.java
                    ) ?: return@forEach
                )
            )
        }

        Logger.i("loadNodeBody, list:${nodeList.size}, isShow:${isShow}")
        return nodeList
    }

    /**
     * 重新加载首页导航：显示的节点，按保存的顺序
     */
    suspend fun loadChannelNodes(): ArrayList<NodeBody> = ArrayList(loadNodes(true))

    /**
     * 更新排序
     * @param showList 展示的列表
     * @param hideList 隐藏的的列表
     */
    suspend fun saveNodes(showList: ArrayList<NodeBody>, hideList: ArrayList<NodeBody>) {

        if (showList.isNotEmpty()) {
            // The list position becomes sequence, so shown nodes [A, B, C] get 0, 1 and 2.
            showList.forEachIndexed { index, node ->
                node.sequence = index
                node.isShow = true

                // A node with no children keeps the json it already had.
                if (node.childList.isEmpty()) {
                    return@forEachIndexed
                }

                node.json = GsonUtils.toJson(node.childList)
            }
        }

        // 隐藏的从最后一个编号起步
        val sizeIndex = showList.size

        if (hideList.isNotEmpty()) {
            // With three shown nodes, the hidden ones get sequence 3, 4, 5 and so on, so the two
            // groups never share a number.
            hideList.forEachIndexed { index, node ->
                node.sequence = (index + sizeIndex)
                node.isShow = false

                if (node.childList.isEmpty()) {
                    return@forEachIndexed
                }

                node.json = GsonUtils.toJson(node.childList)
            }

        }

        // Shown nodes come first, then hidden ones, which matches the sequence values just
        // assigned before the table is cleared and refilled.
        val list = Lists.newArrayList<NodeBody>(showList)
        list.addAll(hideList)
        Logger.i("DialogHomeChannelPresenter, showList:${showList.size}, hideList:${hideList.size}, list:${list.size}")

        // save
        with(AppDatabaseManager) {
            // 清空所有信息
            getInstance(context).database.nodeDao().deleteAll()

            // 重新保存
            getInstance(context).database.nodeDao().insertAll(list)
        }
    }

}
