/*
 * Handles the date chosen in a date picker by storing it as a Calendar tag on the text field, then
 * opens a 24-hour time picker whose listener gets the same field and dialog.
 */
package app.galririx;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
  public final EditText editText;
  public final GalriRixCreatePwdDialog dialog;
  public final Calendar calendar;

  public DatePickerListener(EditText editText, GalriRixCreatePwdDialog dialog, Calendar calendar) {
    this.editText = editText;
    this.dialog = dialog;
    this.calendar = calendar;
  }

  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    EditText editText = this.editText;
    GalriRixCreatePwdDialog dialog = this.dialog;
    Calendar calendar = this.calendar;
    // Remember the picked date on the field, then ask for the time of day.
    Calendar instance = Calendar.getInstance();
    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the hour and minute of the new
    // instance are still those of the moment it was created.
    instance.set(1, year);
    instance.set(2, month);
    instance.set(5, dayOfMonth);
    editText.setTag(instance);
    // The time picker starts from the hour of day (11) and minute (12) of the supplied calendar,
    // not of the picked date; true selects the 24-hour view.
    new TimePickerDialog(dialog.getContext(), new TimeSetListener(editText, dialog), calendar.get(11), calendar.get(12), true).show();
  }
}
