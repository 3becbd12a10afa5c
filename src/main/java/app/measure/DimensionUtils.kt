package app.measure

import com.galnonia.newsapp.util.StringUtils

/** Numbers in the texts the server sends, 0 when a text holds none. */
object DimensionUtils {
    @JvmStatic
    fun parseInt(value: String?): Int = StringUtils.parseIntOrZero(value)

    @JvmStatic
    fun parseLong(value: String?): Long = StringUtils.parseLongOrZero(value)

    @JvmStatic
    fun parseFloat(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f

    /** A length a web page reports in its own px, which the caller scales by the page's scale. */
    @JvmStatic
    fun d2px(value: String?): Float = parseFloat(value)

    /** The count as shown beside its icon, "" when there is none. */
    @JvmStatic
    fun formatCount(value: String?): String = value?.trim()?.takeIf { it.isNotEmpty() && it != "0" } ?: ""
}
