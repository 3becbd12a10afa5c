/*
 * Formats timestamps and Dates with a few fixed patterns and tells whether a time falls on the
 * current day. The shared formatters are built lazily on first use, with the default locale at
 * that moment. Every method passes its value to one of them.
 */
package cn.bratetia.android.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    val dateTimeFormat: DateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }
    val dateFormat: DateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
    val slashDateFormat: DateFormat by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }
    val dateMinuteFormat: DateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) }
    val slashDateMinuteFormat: DateFormat by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()) }

    fun formatDate(date: Date?, format: DateFormat): String {
        // A null date gives an empty string rather than null.
        val nnDate = date ?: return ""
        return format.format(nnDate)
    }

    fun formatMillis(millis: Long?, format: DateFormat = dateMinuteFormat): String? {
        // A null value gives an empty string. Without a format argument, the yyyy-MM-dd HH:mm
        // pattern is used.
        if (millis == null) return ""
        return format.format(Date(millis))
    }

    fun isToday(millis: Long?): Boolean {
        if (millis == null) return false
        val date = dateFormat.format(Date(millis))
        val current = dateFormat.format(Date(systemMillis()))
        // Compares yyyy-MM-dd strings in the default time zone, so only the calendar day matters:
        // a time 2 minutes ago counts as not today if midnight has passed since.
        return current.isNotBlank() && current == date
    }

    fun formatTime(millis: Long, format: DateFormat): String? {
        return format.format(Date(millis))
    }

    fun formatAsDate(millis: Long): String? {
        return formatTime(millis, dateFormat)
    }

    fun formatAsDateMinute(millis: Long): String? {
        return formatTime(millis, dateMinuteFormat)
    }

    fun formatAsSlashDate(millis: Long): String? {
        return formatTime(millis, slashDateFormat)
    }

    fun formatAsSlashDateMinute(millis: Long): String? {
        return formatTime(millis, slashDateMinuteFormat)
    }

    fun formatDuration(duration: Long): String {
        // Zero and negative durations both give "00:00".
        if (duration <= 0) {
            return "00:00"
        }
        val second = duration % 60
        // Minutes are not wrapped into hours: 125 gives "02:05", and 3725 gives "62:05".
        val minute = duration / 60
        return StringBuilder().apply {
            if (minute < 10) append("0")
            append(minute)
            append(":")
            if (second < 10) append("0")
            append(second)
        }.toString()
    }

    @JvmStatic
    fun formatDateTime(date: Date?): String? {
        return formatDate(date, dateTimeFormat)
    }

    @JvmStatic
    fun nowMillis(): Long {
        return System.currentTimeMillis()
    }

    private fun systemMillis(): Long {
        return System.currentTimeMillis()
    }
}
