/*
 * Bottom-sheet dialog that collects a six-character password and a start and end date-time, then
 * builds a password record and passes the choices to the caller. The dialog handles touches on
 * both time fields itself: a tap opens a date picker whose listener receives the field, this
 * dialog and a Calendar. Each field's tag is expected to hold a Calendar, which TimeSetListener
 * fills in with hour and minute. The OK button reads those tags back, so it refuses to continue
 * until both fields hold one.
 */
package app.galririx

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.devicecontrol.RadioCheckedListener
import app.ui.listeners.ThemedBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DialogDeviceLockJdControlCreatePwdBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.extensions.visible
import com.taltatro.device.ble.galririx.BleGalriRixApi
import com.taltatro.device.ble.galririx.GalriRixBleRecv
import app.galririx.DismissDispatcher as CreatePwdDismissListener
import java.util.Calendar
import java.util.Date

class GalriRixCreatePwdDialog(
    context: Context,
    private val type: Int,
    private val onConfirm: (String, Date, Date, String) -> Unit
) : ThemedBottomSheetDialog(
    context
    ), View.OnTouchListener {

    companion object {
        /**
         * Type 0 hides the type2 row and type 1 shows it. Any other value leaves the row's
         * visibility as inflated.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP, so a picker opens only for an up that follows a
     * down on a time field.
     */
    var isSelectTime = false

    val mViewBinding: DialogDeviceLockJdControlCreatePwdBinding by unsafeLazy {
        DialogDeviceLockJdControlCreatePwdBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * System display height in pixels. onCreate gives the root view this height so that the sheet
     * fills the screen.
     */
    private val screenHeight: Int by unsafeLazy {
        Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Null until OK passes every check, then holds the record built on the latest confirm.
     */
    var password: GalriRixBleRecv.Password? = null

    @JvmField
    var pwdType = "normal"

    /**
     * Left-pads with one zero: 7 gives "07" and 12 stays "12". A negative such as -5 already has
     * two characters and is returned unchanged.
     */
    fun padTwoDigits(value: Int): String {
        var sValue = "$value"
        if (sValue.length < 2) {
            sValue = "0$value"
        }
        return sValue
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        window?.setDimAmount(0f)
        mViewBinding.root.apply {
            layoutParams.height = screenHeight
            layoutParams = layoutParams
        }

        // Expands the sheet fully instead of stopping at the peek height. This is skipped if the
        // container view is missing.
        findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).setState(
                BottomSheetBehavior.STATE_EXPANDED
            )
        }
        mViewBinding.apply {

            if (type == DEFAULT_TYPE) {
                type2.gone()
            } else if (type == 0x1) {
                type2.visible()
            }

            // Inside apply, this is the binding, so the listener receives the binding, the dialog
            // and 1.
            typeGroup.setOnCheckedChangeListener(RadioCheckedListener(this, this@GalriRixCreatePwdDialog, 1))

            timeStartEt.setOnTouchListener(this@GalriRixCreatePwdDialog)
            timeEndEt.setOnTouchListener(this@GalriRixCreatePwdDialog)
            backIv.clickWithTrigger {
                dismiss()
            }
            cancelBtn.clickWithTrigger {
                dismiss()
            }
            okBtn.clickWithTrigger {
                // The tags stay null until a date is picked, and the casts below need a Calendar,
                // so missing times are refused first.
                if (timeStartEt.tag == null || timeEndEt.tag == null) {
                    Toast.makeText(
                        context,
                        R.string.device_control_jd_lock_control_add_pwd_timeout_null,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@clickWithTrigger
                }

                val pwd = pwdEt.text.toString()

                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(
                        context,
                        R.string.device_control_jd_lock_control_add_pwd_hint,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@clickWithTrigger
                }

                // Only the length is checked, so any six characters pass. Input such as "12345"
                // gets the six-digit hint.
                if (pwd.length != 6) {
                    Toast.makeText(
                        context,
                        R.string.device_control_jd_lock_control_add_pwd_6_hint,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@clickWithTrigger
                }

                val startDate = (timeStartEt.tag as Calendar).time
                val endDate = (timeEndEt.tag as Calendar).time

                // mode is "01" only when pwdType is exactly "addAdmin", and "02" otherwise. type
                // is always "02", and both times are formatted with DATE_FORMAT_2.
                password = GalriRixBleRecv.Password(0, 0).apply {
                    mode = if (TextUtils.equals(pwdType, "addAdmin")) {
                        "01"
                    } else {
                        "02"
                    }

                    type = "02"
                    isFreeze = false
                    startTime = BleGalriRixApi.DATE_FORMAT_2.format(startDate)
                    endTime = BleGalriRixApi.DATE_FORMAT_2.format(endDate)
                    this.pwd = pwd
                }

                // The caller receives the raw dates rather than the formatted strings, and this
                // handler does not dismiss the dialog.
                onConfirm.invoke(pwdType, startDate, endDate, pwd)
            }

        }
        setOnDismissListener(CreatePwdDismissListener(this, 0))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                isSelectTime = true
                // Consuming the down stops the field's own touch handling from running and makes
                // the matching up arrive here.
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!isSelectTime) {
                    return false
                }
                isSelectTime = false
                val editText = v as EditText
                // The picker opens on today's date, and the same Calendar instance is handed to
                // its listener.
                val calendar = Calendar.getInstance()
                val year: Int = calendar[Calendar.YEAR]
                val month: Int = calendar[Calendar.MONTH]
                val day: Int = calendar[Calendar.DAY_OF_MONTH]
                DatePickerDialog(
                    context,
                    DatePickerListener(editText, this, calendar),
                    year,
                    month,
                    day
                ).show()
                return true
            }
            else -> {
                return false
            }
        }
    }

}
