/*
 * Collects key/value pairs in a Builder, serializes the map with GsonUtils and wraps the JSON text
 * in an OkHttp RequestBody typed as UTF-8 application/json.
 */
package cn.bratetia.http.request

import androidx.collection.ArrayMap
import cn.bratetia.gson.GsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * description 参数转化为JSON RequestBody
 */
class RequestBodyFactory {
  
  companion object {
    val JSON_MEDIA_TYPE: MediaType? =
      MediaType.parse("application/json; charset=utf-8")
  }

  class Builder {
    private val parameters = ArrayMap<String, Any>()

    fun put(
      key: String,
      value: Any
    ): Builder =
      apply {
        // Putting an existing key replaces its earlier value, because the map holds one entry per
        // key.
        this.parameters.put(key, value)
      }

    /**
     * 参数转化为JSON RequestBody，转化失败时使用"{}"
     */
    fun build(): RequestBody =
      RequestBody.create(JSON_MEDIA_TYPE, GsonUtils.toJson(parameters) ?: "{}")
  }
}
