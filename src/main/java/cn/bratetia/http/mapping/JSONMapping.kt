/*
 * Replaces a null JSONObject body with the shared EMPTY_JSON; the single instance is created
 * lazily under a lock.
 */
package cn.bratetia.http.mapping

import org.json.JSONObject

class JSONMapping private constructor() : SimpleMapping<JSONObject>() {

    companion object {
        val EMPTY_JSON = JSONObject()

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JSONMapping() }
    }

    override fun mapping(data: JSONObject?): JSONObject {
        return data ?: EMPTY_JSON
    }
}
