/*
 * Holds one shared Gson built from GsonFactory's builder and wraps serialisation and
 * deserialisation with null and empty handling. fromJsonList builds a ParameterizedType standing
 * for a List of the given class, so Gson can produce typed elements without a TypeToken.
 */
package cn.bratetia.gson

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import gsonfactory.GsonFactory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
object GsonUtils {

    private val gson: Gson = GsonFactory.newBuilder().configure().create()

    /**
     * Describes List<clazz> at runtime; the owner type is null because List is not nested in
     * another type.
     */
    private class ListParameterizedType<T>(var clazz: Class<T>) : ParameterizedType {

        override fun getActualTypeArguments(): Array<out Type> {
            return arrayOf(clazz)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            return List::class.java
        }
    }

    @JvmStatic
    fun toJson(o: Any?): String? {
        // A null object gives an empty string rather than the "null" text Gson writes for null.
        if (o == null) {
            return ""
        }
        return gson.toJson(o)
    }

    @JvmStatic
    fun <T> fromJsonList(s: String?, clazz: Class<T>): List<T>? {
        // TextUtils.isEmpty treats null and zero-length text alike, so both return null before
        // Gson is called.
        if (TextUtils.isEmpty(s)) {
            return null
        }
        // Unchecked cast: elements are whatever Gson produced for clazz. Text that is no list, such
        // as the "{}" default of the caches, returns null too.
        return try {
            gson.fromJson<Any>(s, ListParameterizedType<T>(clazz)) as List<T>?
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(s: String?, clazz: Class<T>?): T? {
        if (TextUtils.isEmpty(s)) {
            return null
        }
        // Unlike fromJsonList, syntax errors are not caught here, so Gson's exception reaches the
        // caller.
        return gson.fromJson(s, clazz)
    }

    fun getGson() = gson
}
