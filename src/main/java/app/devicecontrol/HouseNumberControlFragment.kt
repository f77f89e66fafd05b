/*
 * Shows a six-property device panel. Button taps send a property key ("0000" to "0005") and a
 * value code through the inherited sendCommand. Incoming DeviceStateRecv reports recolour the
 * matching buttons. Property 0000 has three choices; every other key is an on/off pair with "01"
 * for on and "00" for off.
 */
package app.devicecontrol

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlHouseNumberBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

/**
 * Works as the DeviceCallback for its own base fragment, so device data and state updates arrive
 * through the overrides below.
 */
class HouseNumberControlFragment : BaseDeviceFragment(R.layout.fragment_device_control_house_number), DeviceCallback {
    /**
     * Binds from requireView(), so any use of binding before the view exists or after it is
     * destroyed throws.
     */
    private val bindingDelegate: FragmentViewBindingDelegate<Fragment, FragmentDeviceControlHouseNumberBinding> =
        FragmentViewBindingDelegate { fragment: Fragment ->
            FragmentDeviceControlHouseNumberBinding.bind(fragment.requireView())
        }
    private val activeColor = Color.parseColor("#FFA729")
    private val inactiveColor = Color.LTGRAY
    private val binding: FragmentDeviceControlHouseNumberBinding by bindingDelegate

    /**
     * Makes this fragment the inherited controller during construction, before any lifecycle
     * callback runs.
     */
    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        binding.header.deviceNameTv.text = device.deviceName
    }

    /**
     * A null property becomes "" so that no button lights. Matching is exact and case-sensitive.
     * For example, _0001 = "01" tints disturbOn orange and greys disturbOff, while an unexpected
     * value such as "02" greys both.
     */
    override fun updateDeviceState(status: DeviceStateRecv) {
        tintButton(binding.lightWhiteBtn, "00".equals(status._0000 ?: "", ignoreCase = false))
        tintButton(binding.lightGreenBtn, "01".equals(status._0000 ?: "", ignoreCase = false))
        tintButton(binding.lightBlueBtn, "02".equals(status._0000 ?: "", ignoreCase = false))

        tintButton(binding.disturbOnBtn, "01".equals(status._0001 ?: "", ignoreCase = false))
        tintButton(binding.disturbOffBtn, "00".equals(status._0001 ?: "", ignoreCase = false))

        tintButton(binding.waitOnBtn, "01".equals(status._0002 ?: "", ignoreCase = false))
        tintButton(binding.waitOffBtn, "00".equals(status._0002 ?: "", ignoreCase = false))

        tintButton(binding.cleanOnBtn, "01".equals(status._0003 ?: "", ignoreCase = false))
        tintButton(binding.cleanOffBtn, "00".equals(status._0003 ?: "", ignoreCase = false))

        tintButton(binding.bellOnBtn, "01".equals(status._0004 ?: "", ignoreCase = false))
        tintButton(binding.bellOffBtn, "00".equals(status._0004 ?: "", ignoreCase = false))

        tintButton(binding.loadOnBtn, "01".equals(status._0005 ?: "", ignoreCase = false))
        tintButton(binding.loadOffBtn, "00".equals(status._0005 ?: "", ignoreCase = false))
    }

    /**
     * Returns the settings icon in the header as this device's detail view.
     */
    override fun getDetailView(): View = binding.header.settingsIv

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key and value pairs here match the codes checked in updateDeviceState, so a button
        // and its highlight refer to the same state.
        binding.lightWhiteBtn.clickWithTrigger { sendCommand("0000", "00") }
        binding.lightGreenBtn.clickWithTrigger { sendCommand("0000", "01") }
        binding.lightBlueBtn.clickWithTrigger { sendCommand("0000", "02") }

        binding.disturbOnBtn.clickWithTrigger { sendCommand("0001", "01") }
        binding.disturbOffBtn.clickWithTrigger { sendCommand("0001", "00") }

        binding.waitOnBtn.clickWithTrigger { sendCommand("0002", "01") }
        binding.waitOffBtn.clickWithTrigger { sendCommand("0002", "00") }

        binding.cleanOnBtn.clickWithTrigger { sendCommand("0003", "01") }
        binding.cleanOffBtn.clickWithTrigger { sendCommand("0003", "00") }

        binding.bellOnBtn.clickWithTrigger { sendCommand("0004", "01") }
        binding.bellOffBtn.clickWithTrigger { sendCommand("0004", "00") }

        binding.loadOnBtn.clickWithTrigger { sendCommand("0005", "01") }
        binding.loadOffBtn.clickWithTrigger { sendCommand("0005", "00") }
    }

    // Highlights a button when it matches the reported state, otherwise greys it out.
    private fun tintButton(button: Button, on: Boolean) {
        // valueOf gives a single colour for every state, so pressed and disabled looks get no
        // separate tint.
        button.backgroundTintList = ColorStateList.valueOf(if (on) activeColor else inactiveColor)
    }
}
