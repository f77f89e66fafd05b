/*
 * Builds the light settings rows for a device, adding each row only if the device type supports
 * it, and keeps their labels in step with reported state. Reported times are divided by 10 for
 * display and typed times are multiplied by 10 by TimeInputValidator before sending, so the String
 * fields hold the displayed unit. Dialog callbacks are separate classes that hold this object and
 * read its viewModel, device and row fields, so those members stay internal. The row views are
 * nullable because unsupported rows are never created, and status updates skip them.
 */
package app.device.alarm

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import app.bell.GsonAdapters
import app.bell.StringAdapterFactory

internal class LightColorSetting(device: Device) : DeviceRecordItem(device) {
    companion object {
        private const val DEFAULT_ZERO = "0"
    }

    /**
     * Last displayed change duration, written by onStatusReceived and by TimeInputValidator;
     * lightOnTime and lightOffTime below follow the same rule.
     */
    internal var changeDuration = ""

    private var atomSwitchState = ""

    internal var lightOnTime = ""

    internal var lightOffTime = ""

    private val changeDurationLazy = unsafeLazy { createItemView() }

    private var atomSwitchView: TextView? = null

    internal var lightOnTimeView: TextView? = null

    internal var lightOffTimeView: TextView? = null

    private var lumenView: TextView? = null

    /**
     * Lumen target, filled from cfg_lumen reports and set by LumenInputAction; 0 when the report
     * is missing or not a number.
     */
    internal var lumen: Int = 0

    /**
     * Combined device types for which buildItems leaves out the change duration row.
     */
    private val unsupportedTypes = hashSetOf<String>().apply {
        add("0101VZ00E321V010101")
    }

    @SuppressLint("SetTextI18n")
    override fun onStatusReceived(recv: DeviceStateRecv) {
        // Prints the received state as JSON, reusing the shared Gson instance
        var gson = GsonAdapters.gson
        if (gson == null) {
            gson = GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create()
            GsonAdapters.gson = gson
        }
        println(gson.toJson(recv))
        // Missing or empty values become "0" so the integer parsing below does not throw on them.
        val changeDuration = recv.changeDuration.let {
            if (it.isNullOrEmpty()) DEFAULT_ZERO else it
        }
        val lightOnTime = recv.lightOnTime.let {
            if (it.isNullOrEmpty()) DEFAULT_ZERO else it
        }
        val lightOffTime = recv.lightOffTime.let {
            if (it.isNullOrEmpty()) DEFAULT_ZERO else it
        }
        atomSwitchState = recv.atomSwitch.let {
            if (it.isNullOrEmpty()) "off" else it
        }
        lumen = recv.cfgLumen?.toIntOrNull() ?: 0
        // Integer division: a reported "35" is shown as "3". If one value is not a number, the
        // fields assigned before it keep their new values and the rest keep their old ones.
        try {
            this.changeDuration = (changeDuration.toInt() / 10).toString()
            this.lightOnTime = (lightOnTime.toInt() / 10).toString()
            this.lightOffTime = (lightOffTime.toInt() / 10).toString()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // changeDurationView is created on first access, so its text is set here even for types
        // where it was never added to the layout.
        changeDurationView.text =
                getString(R.string.device_switch_light_color_change_duration, this.changeDuration)
        lightOnTimeView?.text =
                getString(R.string.device_switch_light_color_light_on_time) + "：" + this.lightOnTime
        lightOffTimeView?.text =
                getString(R.string.device_switch_light_color_light_off_time) + "：" + this.lightOffTime
        // Any value other than "off", including an unexpected string, is shown as switched on.
        atomSwitchView?.text = when (atomSwitchState) {
            "off" -> getString(R.string.device_switch_light_color_atom_switch_off)
            else -> getString(R.string.device_switch_light_color_atom_switch_on)
        }
        // 65535 means the lumen target is switched off
        lumenView?.text = if (lumen == 65535) {
            getString(R.string.device_switch_light_color_lumen_target_value_close)
        } else {
            getString(R.string.device_switch_light_color_lumen_target_value, lumen.toString())
        }
    }

    /**
     * Each supported row is created, wired to its dialog and stored in its field; the order of the
     * checks sets the order of rows in the layout.
     */
    override fun buildItems(layout: LinearLayout) {
        if (device.combineType() !in unsupportedTypes) {
            changeDurationView.text =
                getString(R.string.device_switch_light_color_change_duration, "-")
            changeDurationView.clickWithTrigger {
                showTimeInputDialog(changeDurationView)
            }
            layout.addView(changeDurationView)
        }
        if (DeviceTypeUtils.getInstant().supportAtomSwitch(device.combineType())) {
            createItemView().apply {
                text = getString(R.string.device_switch_light_color_atom_switch)
                clickWithTrigger {
                    MaterialDialog(requireActivity(), ModalDialog).apply {
                        title(R.string.notice)
                        message(R.string.device_switch_light_color_atom_switch_whether)
                        // Both buttons send a command: positive switches on through
                        // AtomSwitchOnAction, negative switches off through AtomSwitchOffAction.
                        positiveButton(
                            text = "开启",
                            click = AtomSwitchOnAction(this@LightColorSetting)
                        )
                        negativeButton(
                            text = "关闭",
                            click = AtomSwitchOffAction(this@LightColorSetting)
                        )
                    }.show()
                }
                layout.addView(this)
                atomSwitchView = this
            }
        }
        if (DeviceTypeUtils.getInstant().supportLightOnTime(device.combineType())) {
            createItemView().apply {
                text = getString(R.string.device_switch_light_color_light_on_time)
                clickWithTrigger {
                    showTimeInputDialog(it)
                }
                layout.addView(this)
                lightOnTimeView = this
            }
        }
        if (DeviceTypeUtils.getInstant().supportLightOffTime(device.combineType())) {
            createItemView().apply {
                text = getString(R.string.device_switch_light_color_light_off_time)
                clickWithTrigger {
                    showTimeInputDialog(it)
                }
                layout.addView(this)
                lightOffTimeView = this
            }
        }
        // The lumen row is chosen by an exact, case-sensitive subtype match rather than through
        // DeviceTypeUtils.
        if ("light_sensor".equals(device.appDeviceSubtype(), false)) {
            createItemView().apply {
                text = getString(R.string.device_switch_light_color_lumen_target_value, "-")
                clickWithTrigger {
                    MaterialDialog(requireActivity(), ModalDialog).apply {
                        title(R.string.device_switch_light_color_lumen_target_value_title)
                        simpleInput(
                            hint = "0~65534",
                            inputType = EditorInfo.TYPE_CLASS_NUMBER,
                            callback = LumenInputAction(this@LightColorSetting)
                        )
                        positiveButton(R.string.ok)
                        negativeButton(R.string.cancel)
                        // The neutral button sends 65535 through LumenResetAction, the value that
                        // onStatusReceived shows as the target being off.
                        neutralButton(
                            R.string.device_switch_light_color_lumen_target_value_close_1,
                            click = LumenResetAction(this@LightColorSetting)
                        )
                    }.show()
                }
                layout.addView(this)
                lumenView = this
            }
        }
        // Called last, once every supported row field is assigned, so later status updates find
        // the rows.
        refreshDevice()
    }

    /**
     * Works out which row was tapped by comparing the view with the row fields, which sets the
     * upper limit and control key; e.g. the light-on row gives max 10 and key "light_on_time". An
     * unknown view falls back to max 5, key "trans_time" and an empty message.
     */
    private fun showTimeInputDialog(view: View) {
        var maxValue = 5 //修改灯颜色时间的输入最大值
        var controlKey = "trans_time"
        val titleId: Int = when (view) {
            changeDurationView -> {
                R.string.device_switch_light_color_change_duration_input
            }
            lightOnTimeView -> {
                maxValue = 10 //亮灯时间的输入最大值
                controlKey = "light_on_time"
                R.string.device_switch_light_color_light_on_time
            }
            lightOffTimeView -> {
                maxValue = 10 //灭灯时间的输入最大值
                controlKey = "light_off_time"
                R.string.device_switch_light_color_light_off_time
            }
            else -> {
                R.string.empty
            }
        }
        MaterialDialog(requireActivity(), ModalDialog).apply {
            this.title(R.string.notice)
            this.message(titleId)
            this.simpleInput(
                hint = "0~${maxValue}",
                inputType = EditorInfo.TYPE_CLASS_NUMBER,
                callback = TimeInputValidator(
                    maxValue,
                    this@LightColorSetting,
                    view,
                    controlKey
                )
            )
            positiveButton(R.string.ok)
            negativeButton(R.string.cancel)
        }.show()
    }

    internal val changeDurationView by changeDurationLazy
}
