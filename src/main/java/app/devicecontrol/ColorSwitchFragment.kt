/*
 * Drives a dialog for a color light. Depending on the device's color type it shows a color wheel,
 * a color-temperature slider or both, plus brightness, power and swing controls whose listeners
 * get this fragment in onViewCreated. showDevice fills the header and loads the host id in a
 * coroutine, and updateDeviceState repaints every control from a received state. The fragment
 * binds to AlarmService in onCreate and listens for status updates; hue or saturation updates for
 * this device set pending flags, which let the next updateDeviceState repaint the wheel. onDestroy
 * removes the listener and unbinds.
 */
package app.devicecontrol

import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlColorSwitchBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.service.AlarmService
import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import app.devicecontrol.jump.DeviceCallback
import app.ui.listeners.NoOpFloatIntCallback
import app.ui.listeners.SliderCallbackRelay

class ColorSwitchFragment : HiltDeviceDialogFragment(R.layout.fragment_device_control_color_switch),
    DeviceCallback, AlarmService.AlarmBinder.StatusListener {

    private val mViewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlColorSwitchBinding.bind(fragment.requireView())
    }

    private val hostViewModel by viewModels<HostDetailViewModel>()

    var hostId = ""

    /**
     * Stays 2 unless onViewCreated sees color type "1", which sets it to 1.
     */
    var mColorMode = 2

    var mPowerOn = false

    /**
     * The observer writes to the view binding, so this is only assigned from updateDeviceState,
     * once the view exists; the slider bound changes only when the value does.
     */
    private var mMaxColorTemp: Int by Delegates.observable(500) { _, o, n ->
        if (n != o) mViewBinding.tempSeekBar.max = n
    }

    private var mMinColorTemp: Int by Delegates.observable(0) { _, o, n ->
        if (n != o) mViewBinding.tempSeekBar.min = n
    }

    private var mColorType: String = ""

    init {
        // Hands this fragment to the inherited controller property during construction, before any
        // lifecycle callback runs.
        controller = this
    }

    // A new hue or saturation lets the next state update repaint the color wheel.
    private var mHue by Delegates.observable("") { _, _, _ -> huePending = true }
    private var mSaturate by Delegates.observable("") { _, _, _ -> saturatePending = true }

    /**
     * Both flags start true, so the first state update always paints the wheel; after that the
     * wheel waits until both hue and saturation have been assigned again.
     */
    private var huePending = true
    private var saturatePending = true

    private var alarmBinder: AlarmService.AlarmBinder? = null

    private var serviceConnection: ServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The connect callback casts the binder and adds this fragment to its statusListeners; the
        // disconnect callback removes it again.
        serviceConnection = AlarmService.bindAlarmService(requireActivity(), { _, service ->
            alarmBinder = (service as AlarmService.AlarmBinder?)?.apply {
                statusListeners.add(this@ColorSwitchFragment)
            }
        }, { _ ->
            alarmBinder?.run {
                removeStatusListener(this@ColorSwitchFragment)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before unbinding, so the service holds no reference to a
        // destroyed fragment.
        alarmBinder?.removeStatusListener(this)
        alarmBinder = null
        serviceConnection?.let {
            requireActivity().unbindService(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mColorType = DeviceTypeUtils.getInstant().getColorType(combineType)
        mColorMode = 2
        with(mViewBinding) {
            // Any color type other than "0", "1" or "2" makes none of these three controls visible
            // here.
            when (mColorType) {
                "0" -> {
                    colorWheelView.isVisible = true
                }

                "1" -> {
                    tempSeekBar.isVisible = true
                    mColorMode = 1
                }

                "2" -> {
                    colorWheelView.isVisible = true
                    changeBtn.isVisible = true
                }
            }
            colorWheelView.apply { setOnColorSelectedListener(ColorPickerListener(this@ColorSwitchFragment, this@with)) }
            changeBtn.clickWithTrigger(block = ColorTempToggleClick(this@ColorSwitchFragment, this@with))
            tempSeekBar.apply {
                progressListener = SliderCallbackRelay(NoOpFloatIntCallback, ColorTempSliderCallback(this@ColorSwitchFragment))
            }
            lightSeekBar.apply { setOnSeekBarChangeListener(OnOffSeekBarListener(this@ColorSwitchFragment)) }
            powerBtn.clickWithTrigger(block = OnOffClickListener(this@ColorSwitchFragment))
            atomBtn.clickWithTrigger(block = FanSwingMenuListener(this@ColorSwitchFragment))
        }
    }

    override fun getDetailView(): View {
        return mViewBinding.detailBtn
    }

    /**
     * Yields a JSON batch of two command strings. For example, checked = true puts "{01}" into the
     * write command, and deviceId is placed in braces in the send command.
     */
    fun buildPowerCommand(checked: Boolean): String {
        val value = if (checked) "01" else "00"
        val c = """
      {
        "commands": [
          {
            "command": "zcl global write 0xA000 0x0005 0x20 {$value}",
            "postDelayMs": 30
          },
          {
            "command": "plugin device-table send {$deviceId} 01",
            "postDelayMs": 10
          }
        ]
      }
    """.trimIndent()
        return c
    }

    override fun showDevice(device: Device) {
        this.device = device
        with(mViewBinding) {
            // Shows a placeholder brightness of 1% until the first state arrives.
            statusMsgTv.text = getString(R.string.device_control_switch_color_light_brightness, "1%")
            header.apply {
                deviceIconIv.setImageResource(device.logo())
                deviceNameTv.text = device.deviceName
                deviceAreaTv.text = device.areaName(requireActivity())
            }
        }
        lifecycleScope.launch {
            val id = this@ColorSwitchFragment.device?.hostId.orEmpty()
            // Keeps the first element of the lookup result as hostId.
            hostId = hostViewModel.hostRepository.fetchHostZigbeeInfo(id)[0]
        }
        val modelId = this.device?.modelId.orEmpty()
        // The swing button appears only for model ids that start with "ZH-".
        mViewBinding.atomBtn.isVisible = modelId.startsWith("ZH-")
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        mPowerOn = status.switchState()
        mViewBinding.powerBtn.isSelected = mPowerOn
        // Hue is scaled by 3.6, mapping 0–100 onto 0–360 degrees, and saturation is divided by
        // 100, while value stays at 1. For example, hue "50" and saturate "80" give HSV (180, 0.8,
        // 1.0). If either is missing, the wheel shows white.
        if (huePending && saturatePending) {
            mViewBinding.colorWheelView.setColor(
                if (!status.hue.isNullOrEmpty() && !status.saturate.isNullOrEmpty()) {
                    val hsv = floatArrayOf(
                        status.hue.toFloat() * 3.6f,
                        status.saturate.toFloat() / 100f,
                        100f / 100f
                    )
                    Color.HSVToColor(hsv)
                } else {
                    Color.WHITE
                }
            )
            huePending = false
            saturatePending = false
        }
        var max = status.colorTempMax?.toIntOrNull() ?: 500
        var min = status.colorTempMin?.toIntOrNull() ?: 0
        // The values are swapped if needed, so min ≤ max. For example, max "100" and min "400"
        // become min 100 and max 400.
        val temp = maxOf(max, min)
        min = minOf(max, min)
        max = temp
        val colorTemp = status.colorTemp?.toIntOrNull() ?: min
        // Progress is the fraction of the range. With min 100, max 400 and colorTemp 250, this
        // gives 0.5; a missing colorTemp gives 0.
        mViewBinding.tempSeekBar.progress = (colorTemp.toFloat() - min) / (max - min)
        mMaxColorTemp = max
        mMinColorTemp = min
        // Brightness is shifted down by one, so lumin "50" sets 49; if lumin is missing or not a
        // number, it sets 1.
        mViewBinding.lightSeekBar.setProgress(status.lumin?.toIntOrNull()?.let { it - 1 } ?: 1)

        // Types "1" and "2" add a second line with the color temperature.
        val statusStr = if (mColorType == "1" || mColorType == "2") {
            getString(
                R.string.device_control_switch_color_light_brightness, "${status.lumin}%"
            ) + '\n' + getString(R.string.device_control_switch_color_light_color_temp, status.colorTemp ?: "")
        } else {
            getString(R.string.device_control_switch_color_light_brightness, "${status.lumin}%")
        }
        mViewBinding.statusMsgTv.text = statusStr
    }

    override fun onStatusChanged(recv: DeviceStateRecv) {
        // Updates for other devices are ignored, and a null hue or saturation leaves the stored
        // value and its flag untouched.
        if (TextUtils.equals(deviceId, recv.id)) {
            recv.hue?.let { mHue = it }
            recv.saturate?.let { mSaturate = it }
        }
    }
}
