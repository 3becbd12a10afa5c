/*
 * Persists home-screen data as JSON strings in the "home" PreferenceStore: card lists per node and
 * page, hot search words, and node lists per type. Each load reads its key with "{}" as the
 * fallback and parses it through GsonUtils, and each save serializes with GsonUtils and writes
 * back to the same key. Saved node cards are appended to what the page already holds, while search
 * words and node lists replace the stored value.
 */
package app.home

import cn.bratetia.android.util.PreferenceStore
import cn.bratetia.gson.GsonUtils
import com.galnonia.newsapp.body.ArticleBody
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.HotWordsBody
import com.galnonia.newsapp.body.NodeBody
import com.google.common.collect.Lists

object HomeCache {

    private const val CACHE_NAME = "home"
    private const val KEY_SEARCH_WORDS = "home_cache_search_words"
    private const val KEY_ALL_NODES = "home_cache_all_node"
    private const val NODE_LIST_KEY_PREFIX = "home_list_node_"

    fun loadNodeCards(nodeId: Long, pageNo: Int): ArrayList<CardBody>? {
        // The prefix already ends in an underscore, so nodeId 5 and pageNo 1 give the key
        // home_list_node__5_1; saveNodeCards builds the identical key and the two must stay in
        // step.
        val key = NODE_LIST_KEY_PREFIX + "_" + nodeId + "_" + pageNo
        val json: String = PreferenceStore.getInstance(CACHE_NAME).getString(key, "{}")
        val list = GsonUtils.fromJsonList(json, CardBody::class.java)
        // Both branches return a new list, so callers get an empty list rather than null when
        // nothing usable is stored.
        return if (list != null && list.isNotEmpty()) {
            Lists.newArrayList<CardBody>(list)
        } else Lists.newArrayList()
    }

    fun saveNodeCards(nodeId: Long, pageNo: Int, articleBody: ArticleBody?) {
        val key = NODE_LIST_KEY_PREFIX + "_" + nodeId + "_" + pageNo
        // Returns without writing when the body, its pageInfo or its list is null.
        val cards = articleBody?.pageInfo?.list ?: return
        val list = Lists.newArrayList<CardBody>()
        val old: List<CardBody>? = GsonUtils.fromJsonList(PreferenceStore.getInstance(CACHE_NAME).getString(key, "{}"), CardBody::class.java)
        // Stored cards come first and the new ones follow, so saving the same page twice keeps
        // both copies.
        if (old != null && old.isNotEmpty()) list.addAll(old)
        if (cards.isNotEmpty()) list.addAll(cards)
        val json = GsonUtils.toJson(list)
        if (json != null) PreferenceStore.getInstance(CACHE_NAME).putString(key, json)
    }

    fun loadSearchWords(): List<HotWordsBody>? {
        val json = PreferenceStore.getInstance(CACHE_NAME).getString(KEY_SEARCH_WORDS, "{}")
        return GsonUtils.fromJsonList(json, HotWordsBody::class.java)
    }

    fun saveSearchWords(list: ArrayList<HotWordsBody>?) {
        // A null list overwrites the stored words with "{}" rather than leaving the previous ones
        // in place.
        if (list != null) {
            PreferenceStore.getInstance(CACHE_NAME).putString(KEY_SEARCH_WORDS, GsonUtils.toJson(list) ?: "{}")
        } else {
            PreferenceStore.getInstance(CACHE_NAME).putString(KEY_SEARCH_WORDS, "{}")
        }
    }

    fun loadAllNodes(type: String): ArrayList<NodeBody> {
        val key = KEY_ALL_NODES + "_" + type
        val json: String = PreferenceStore.getInstance(CACHE_NAME).getString(key, "{}")
        val list = GsonUtils.fromJsonList(json, NodeBody::class.java)
        var nodeList = if (list != null) Lists.newArrayList<NodeBody>(list) else null
        if (nodeList == null) nodeList = Lists.newArrayList()
        return nodeList
    }

    fun saveAllNodes(type: String, nodes: ArrayList<NodeBody>?) {
        val key = KEY_ALL_NODES + "_" + type
        // Replaces the whole list for this type; a null serialization result is stored as "{}".
        val json = GsonUtils.toJson(nodes)
        PreferenceStore.getInstance(CACHE_NAME).putString(key, if (json == null) "{}" else json)
    }
}
