/*
 * Classic pull-to-refresh header with smaller grey title text. Its last-update label uses a
 * today-specific time format when the update fell on the current local day and the inherited
 * mLastUpdateFormat otherwise. setLastUpdateTime stores the time in mLastTime, picks the format
 * through isSameDay and, outside the layout editor, saves the timestamp to mShared when that is
 * present.
 */
package com.galnonia.newsapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import com.galnonia.newsapp.R
import com.scwang.smart.refresh.header.ClassicsHeader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PaperClassicsHeader(context: Context?) : ClassicsHeader(context) {
    // 时间显示样式
    private var dateFormat: DateFormat? = null

    init {
        // 设置头部文字颜色
        mTitleText.setTextColor(Color.parseColor("#7c7c7c"))
        // 设置头部文字大小
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    // 判断传进来的时间和本地时间的年月日是否相等
    private fun isSameDay(time: Date?): Boolean {
        // Both calendars use the default time zone, so the comparison is by the local calendar
        // date.
        val calendar = Calendar.getInstance(Locale.getDefault())
        val timeCalendar = Calendar.getInstance()
        timeCalendar.time = time
        if (timeCalendar[Calendar.YEAR] != calendar[Calendar.YEAR]) {
            return false
        }
        if (timeCalendar[Calendar.MONTH] != calendar[Calendar.MONTH]) {
            return false
        }
        return timeCalendar[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH]
    }

    @SuppressLint("SetTextI18n")
    override fun setLastUpdateTime(lastUpdateTime: Date): ClassicsHeader {
        mLastTime = lastUpdateTime
        val flag = isSameDay(lastUpdateTime)
        // Built on the first call from a string resource, then reused for later updates.
        if (dateFormat == null) {
            dateFormat =
                SimpleDateFormat(context.getString(R.string.refresh_header_today_time_format), Locale.getDefault())
        }
        if (flag) {
            mLastUpdateText.setText(dateFormat!!.format(lastUpdateTime))
        } else {
            mLastUpdateText.setText(mLastUpdateFormat.format(lastUpdateTime))
        }
        // Not saved in the layout editor. The apply call writes KEY_LAST_UPDATE_TIME
        // asynchronously.
        if (mShared != null && !isInEditMode) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, lastUpdateTime.time).apply()
        }
        return this
    }

    override fun setLastUpdateText(text: CharSequence?): ClassicsHeader {
        return super.setLastUpdateText(text)
    }
}
