/*
 * Turns records of a timestamp and a status reading into per-day, per-month and per-year increases
 * plus four summary figures. computeStats clears and refills the three maps and the statistic
 * array on each call.
 */
package app.galririx.task

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import java.text.SimpleDateFormat
import java.util.Calendar

class UserStatsViewModel : ViewModel() {

    val year: LinkedHashMap<String, Float> = LinkedHashMap()
    val month: LinkedHashMap<String, Float> = LinkedHashMap()
    val day: LinkedHashMap<String, Float> = LinkedHashMap()

    // [0] latest reading, [1..3] latest reading divided by the number of days, months and years
    val statistic = floatArrayOf(0f, 0f, 0f, 0f)
    val calendar: Calendar = Calendar.getInstance()

    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun computeStats(list: List<ObjectRecord.Recv.Record>) {
        year.clear()
        month.clear()
        day.clear()

        statistic.forEachIndexed { index, _ -> statistic[index] = 0f }

        // Each bucket stores the difference to the previous reading
        var tmp = 0f
        val tmpYear = LinkedHashMap<String, Float>()
        val tmpMonth = LinkedHashMap<String, Float>()
        list.forEach { record ->
            val date = dateFormat.parse(record.execTime ?: return@forEach) ?: return@forEach
            calendar.time = date
            val y = calendar.get(Calendar.YEAR)
            val m = calendar.get(Calendar.MONTH) + 1
            val d = calendar.get(Calendar.DAY_OF_MONTH)
            // A status of 1234 becomes 12.34. A record with no time or a non-numeric status is
            // skipped and leaves tmp unchanged.
            val v = ((record.status ?: return@forEach).toFloatOrNull() ?: return@forEach) / 100f

            // Later records overwrite earlier ones, so each year and month keeps its last reading.
            tmpYear["$y"] = v
            tmpMonth["$y-$m"] = v
            // Readings of 10 and then 12.5 on one day give that day 10 + 2.5 = 12.5. A day's total
            // is its last reading minus the last reading before that day.
            day["$y-$m-$d"] = (day["$y-$m-$d"] ?: 0f) + (v - tmp)
            tmp = v
        }
        // With no usable records, 0f / 0 makes all three averages NaN.
        statistic[1] = tmp / day.size

        tmp = 0f
        tmpMonth.forEach { (t, s) ->
            month[t] = (s - tmp)
            tmp = s
        }
        statistic[2] = tmp / month.size

        tmp = 0f
        tmpYear.forEach { (t, s) ->
            year[t] = (s - tmp)
            tmp = s
        }
        statistic[3] = tmp / year.size
        statistic[0] = tmp
    }
}
