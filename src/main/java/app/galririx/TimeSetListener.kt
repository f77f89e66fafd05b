/*
 * Time-picker callback that writes the chosen hour and minute into the Calendar held in a field's
 * tag, then shows the full date-time as the field's text.
 */
package app.galririx

import android.app.TimePickerDialog
import android.widget.EditText
import android.widget.TimePicker
import java.util.Calendar

class TimeSetListener(
    val editText: EditText,
    private val dialog: GalriRixCreatePwdDialog
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        val calendar = editText.tag
        // If no date has been picked yet, the tag is null and the chosen time is dropped, leaving
        // both the field and the tag unchanged.
        if (calendar != null) {
            val calendarTmp = editText.tag as Calendar
            calendarTmp.set(Calendar.HOUR_OF_DAY, hour)
            calendarTmp.set(Calendar.MINUTE, minute)
            editText.tag = calendarTmp
            val sHour = dialog.padTwoDigits(hour)
            val sMinute = dialog.padTwoDigits(minute)
            val year: Int = calendarTmp.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so index 0 is shown as "01".
            val month: String = dialog.padTwoDigits(calendarTmp.get(Calendar.MONTH) + 1)
            val day: String = dialog.padTwoDigits(calendarTmp.get(Calendar.DAY_OF_MONTH))
            // Gives year-month-day hour:minute:00, with the year unpadded. For example, hour 7 and
            // minute 5 end in "07:05:00". The seconds shown are always 00, and the Calendar's own
            // seconds are left as they were.
            val dateTime = "%s-%s-%s %s:%s:00".format(
                year, month, day, sHour, sMinute
            )
            editText.setText(dateTime)
        }
    }

}
