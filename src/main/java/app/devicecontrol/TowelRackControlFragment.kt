/*
 * Towel rack control screen that shows the device header, reflects each reported state as one
 * checked mode button plus temperature and timer text, and sends mode changes as "onoff" values
 * through the view model. In its initializer it sets itself as the base fragment's controller. One
 * state string stands for off, standby or a mode, and the companion's value lists split the mode
 * values into AI, disinfect, drying and air ranges. The timer menu's item ids reuse those same
 * state values.
 */
package app.devicecontrol

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlTowelRackBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.state
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback

class TowelRackControlFragment : BaseDeviceFragment(R.layout.fragment_device_control_towel_rack),
    DeviceCallback {

    /**
     * The ranges are disjoint, so any state falls in at most one list. updateDeviceState uses them
     * to pick the checked button, and each mode button sends the first entry of its list.
     */
    companion object {
        // State values reported for each working mode
        val aiModeValues = (3..6).map { it.toString() }
        val disinfectModeValues = (7..9).map { it.toString() }
        val dryingModeValues = (10..13).map { it.toString() }
        val airModeValues = (14..17).map { it.toString() }
    }

    private val mViewBinding: FragmentDeviceControlTowelRackBinding by FragmentViewBindingDelegate(TowelRackBindingFactory())

    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
        mViewBinding.header.deviceAreaTv.text = device.areaName(requireActivity())
        mViewBinding.header.deviceIconIv.setImageResource(device.logo())
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        mViewBinding.tempTv.text = "${status.settingTemp}℃"
        mViewBinding.timerTv.text = getString(R.string.min, status.modelTimer)
        val value = status.state()

        // Every mode button is cleared first, so exactly one stays checked for a state from "1" to
        // "17" and none for any other value, such as null or "0".
        mViewBinding.standbyBtn.check = false
        mViewBinding.turnOffBtn.check = false
        mViewBinding.aiBtn.check = false
        mViewBinding.disinfectBtn.check = false
        mViewBinding.airBtn.check = false
        mViewBinding.dryingBtn.check = false

        // "1" is off and "2" is standby, the same values that turnOffBtn and standbyBtn send. For
        // example, state "8" lies in 7..9 and checks disinfectBtn.
        when (value) {
            "1" -> {
                mViewBinding.turnOffBtn.check = true
            }
            "2" -> {
                mViewBinding.standbyBtn.check = true
            }
            in aiModeValues -> {
                mViewBinding.aiBtn.check = true
            }
            in disinfectModeValues -> {
                mViewBinding.disinfectBtn.check = true
            }
            in airModeValues -> {
                mViewBinding.airBtn.check = true
            }
            in dryingModeValues -> {
                mViewBinding.dryingBtn.check = true
            }
        }
    }

    override fun getDetailView(): View = mViewBinding.detailBtn

    /**
     * Nothing is sent while device is null. Otherwise hostId, deviceType and zoneId come from the
     * Device receiver, while the qualifier takes deviceId from the fragment.
     */
    fun sendOnOff(value: String) {
        device?.run {
            viewModel.controlDevice(hostId, this@TowelRackControlFragment.deviceId, deviceType, zoneId, "onoff", value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding.tempTv.text = getString(R.string.min, "0")
        // The click handlers only send commands and never set the check marks themselves; the
        // buttons change only when a new status reaches updateDeviceState.
        mViewBinding.standbyBtn.clickWithTrigger {
            sendOnOff("2")
        }
        mViewBinding.turnOffBtn.clickWithTrigger {
            sendOnOff("1")
        }
        mViewBinding.timerBtn.clickWithTrigger {
            // The menu is built from the state cached in DeviceStatusManager; if nothing is
            // cached, or the state is null or empty, the click does nothing.
            DeviceStatusManager.getState(deviceId)?.run {
                val value = state()
                if (value.isNullOrEmpty()) return@clickWithTrigger
                // The popup is anchored to the tapped timer button, and its items depend on which
                // mode's list holds the current state.
                PopupMenu(requireActivity(), it).apply {
                    when {
                        value in aiModeValues -> {
                            // The arguments are group, item id, order and title. The group numbers
                            // the mode, the item id is a state value from that mode's list, and
                            // the order equals the duration in minutes, so 2 hours in AI mode is
                            // item 4 with order 120.
                            menu.add(1, 3, 60, R.string.device_control_towel_rack_fun_time_1_hour)
                            menu.add(1, 4, 120, R.string.device_control_towel_rack_fun_time_2_hour)
                            menu.add(1, 5, 180, R.string.device_control_towel_rack_fun_time_3_hour)
                            menu.add(1, 6, 240, R.string.device_control_towel_rack_fun_time_4_hour)
                        }
                        value in disinfectModeValues -> {
                            menu.add(2, 7, 30, R.string.device_control_towel_rack_fun_time_30_min)
                            menu.add(2, 8, 45, R.string.device_control_towel_rack_fun_time_45_min)
                            menu.add(2, 9, 60, R.string.device_control_towel_rack_fun_time_60_min)
                        }
                        value in dryingModeValues -> {
                            menu.add(3, 10, 60, R.string.device_control_towel_rack_fun_time_1_hour)
                            menu.add(3, 11, 120, R.string.device_control_towel_rack_fun_time_2_hour)
                            menu.add(3, 12, 180, R.string.device_control_towel_rack_fun_time_3_hour)
                            menu.add(3, 13, 240, R.string.device_control_towel_rack_fun_time_4_hour)
                        }
                        value in airModeValues -> {
                            menu.add(4, 14, 60, R.string.device_control_towel_rack_fun_time_1_hour)
                            menu.add(4, 15, 120, R.string.device_control_towel_rack_fun_time_2_hour)
                            menu.add(4, 16, 180, R.string.device_control_towel_rack_fun_time_3_hour)
                            menu.add(4, 17, 240, R.string.device_control_towel_rack_fun_time_4_hour)
                        }
                    }
                    setOnMenuItemClickListener(DeviceMenuClickListener(this@TowelRackControlFragment, 3))
                    show()
                }
            }
        }
        // Each mode starts at the first value of its list: AI sends "3", disinfect "7", air "14"
        // and drying "10".
        mViewBinding.aiBtn.clickWithTrigger {
            sendOnOff(aiModeValues[0])
        }
        mViewBinding.disinfectBtn.clickWithTrigger {
            sendOnOff(disinfectModeValues[0])
        }
        mViewBinding.airBtn.clickWithTrigger {
            sendOnOff(airModeValues[0])
        }
        mViewBinding.dryingBtn.clickWithTrigger {
            sendOnOff(dryingModeValues[0])
        }
    }
}
