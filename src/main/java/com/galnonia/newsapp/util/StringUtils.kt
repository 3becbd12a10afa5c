/*
 * Small null-tolerant string helpers: HTML-style escaping of spaces, URL and substring checks,
 * per-character line splitting and number parsing that falls back to zero.
 */
package com.galnonia.newsapp.util

object StringUtils {

    @JvmStatic
    fun textToHtmlBuilder(content: String?): StringBuilder {
        val builder = StringBuilder()
        if (content == null)
            return builder
        val length = content.length
        for (index in content.indices) {
            val char = content[index]
            if (Character.isSpaceChar(char)) {
                builder.append("&nbsp;")
            } else {
                builder.append(char)
            }
            if (index < length - 1) {
                builder.append("\n")
            }
        }
        return builder
    }

    fun String?.isHttpUrl(): Boolean {
        if (this.isNullOrBlank()) {
            return false
        }
        // Any "http" prefix passes, so https links also count.
        return this.startsWith("http")
    }

    fun String?.containsAny(args: Array<String>, ignoreCase: Boolean = true): Boolean {
        if (isNullOrBlank())
            return false
        if (args.isEmpty())
            return false
        return args.any {
            contains(it, ignoreCase)
        }
    }

    fun String?.withLineSeparatorBetweenChars(): String {
        if (isNullOrBlank())
            return ""
        val builder = StringBuilder()
        for (index in indices) {
            val char = this[index]
            builder.append(char)
            builder.append(System.lineSeparator())
        }
        // Drops the final character of the builder; with a one-character separator such as \n,
        // "ab" becomes "a\nb".
        return builder.substring(0, builder.lastIndex)
    }

    @JvmStatic
    fun parseIntOrZero(value: String?): Int {
        return try {
            value?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun parseLongOrZero(value: String?): Long {
        return try {
            value?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }
}
