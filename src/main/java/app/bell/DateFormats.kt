/*
 * Formats Date values as date-time, date-only or time-only strings using shared, lazily created
 * formatters. It also swaps a date string for a localized "today" or "yesterday" label by
 * comparing it with date strings for now and the previous day, which are recomputed on each use.
 */
package app.bell

import android.annotation.SuppressLint
import android.content.Context
import com.alnonix.lmiotappv4.R
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object DateFormats {
    private val dateTimeFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }

    val timeFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm:ss")
    }

    /**
     * 当天的日期字符串
     */
    private val todayString: String
        // Evaluated on every use, so it follows the clock past midnight.
        get() = Date().formatDate()

    /**
     * 前一天的日期字符串
     */
    private val yesterdayString: String
        get() = Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24).formatDate()

    /**
     * 格式化日期时间
     */
    fun Date.formatDateTime(): String {
        return dateTimeFormat.format(this)
    }

    /**
     * 格式化日期
     */
    fun Date.formatDate(): String {
        return dateFormat.format(this)
    }

    /**
     * 转化成本地化字符串，当日转化为“今天”，前一日转化为“昨天”。
     */
    fun String.localizeDate(context: Context): String {
        // Matching is by substring, so any part of today's yyyy-MM-dd string, such as its
        // year-month prefix, counts as today. Yesterday is the date exactly 86,400,000 ms before
        // now, and any other input is returned unchanged.
        return if (todayString.contains(this)) {
            // 是当天
            context.getString(R.string.record_today)
        } else if (yesterdayString.contains(this)) {
            // 是前一天
            context.getString(R.string.record_yesterday)
        } else this
    }
}
