/*
 * Checks that a date formatted now still localizes to the "today" string under two zones 26 h
 * apart, reaching the shared date format through reflection.
 */
package app.bell

import app.bell.DateFormats.formatDate
import app.bell.DateFormats.localizeDate
import com.alnonix.lmiotappv4.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateFormatsTest {
    /** The day moves on (here by moving the date format's zone 26 h): today's date still reads "today". */
    @Test
    fun todayLabelFollowsTheDayAfterFirstUse() {
        val context = RuntimeEnvironment.getApplication()
        // The lazy property's backing field is static on the object, so get(null) reads it and
        // value forces the format into being.
        val field = DateFormats::class.java.getDeclaredField("dateFormat\$delegate").apply { isAccessible = true }
        val format = (field.get(null) as Lazy<*>).value as SimpleDateFormat
        val zone = format.timeZone
        try {
            for (id in listOf("GMT+14:00", "GMT-12:00")) {
                format.timeZone = TimeZone.getTimeZone(id)
                assertEquals(context.getString(R.string.record_today), Date().formatDate().localizeDate(context))
            }
        } finally {
            // The zone is restored even when an assertion fails, because the same format is used
            // by every later test.
            format.timeZone = zone
        }
    }
}
