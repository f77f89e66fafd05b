/*
 * Drives an air purifier control screen. The fragment sets itself as controller, and showDevice
 * fills the header while updateDeviceState fills the mode, fan speed and PM2.5 readouts from each
 * reported state. The power, mode and speed buttons send commands through sendCommand. In both
 * popup menus, each item id serves as the value sent to the device and as the index into the
 * companion name arrays. switchOn comes from the latest state and decides both the next power
 * command and whether the fan animation runs. onPause and onResume stop or restart that animation
 * with the lifecycle.
 */
package app.devicecontrol

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlAirCleanerBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.screenWidth
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.widget.AirCleanerView
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

/**
 * 空气净化器控制
 */
class AirCleanerControlFragment : BaseDeviceFragment(R.layout.fragment_device_control_air_cleaner),
    DeviceCallback {

    private val mViewBinding: FragmentDeviceControlAirCleanerBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlAirCleanerBinding.bind(fragment.requireView())
    }

    /**
     * Built on the first mode tap; item ids 0..3 equal their positions in modeNameIds, so the
     * listener can send the id as the mode value and look up its label with it.
     */
    private val modeMenu by unsafeLazy {
        PopupMenu(mViewBinding.modelBtn.context, mViewBinding.modelBtn).apply {
            modeNameIds.forEachIndexed { i, nameId ->
                this.menu.add(0, i, i, getString(nameId))
            }
            setOnMenuItemClickListener(DeviceMenuClickListener(modeNameIds))
        }
    }
    /**
     * Uses menu group 1 with ids 0..2, matching the positions in both speedNameIds and
     * speedLevels.
     */
    private val speedMenu by unsafeLazy {
        PopupMenu(mViewBinding.modelBtn.context, mViewBinding.modelBtn).apply {
            speedNameIds.forEachIndexed { i, nameId ->
                this.menu.add(1, i, i, getString(nameId))
            }
            setOnMenuItemClickListener(FanMenuItemClickListener(speedNameIds))
        }
    }

    /**
     * Holds the last power state reported by the device; it stays false until the first update
     * arrives, so a power tap before then sends "on".
     */
    private var switchOn = false

    /**
     * Runs during construction, so controller is already set before any lifecycle callback.
     */
    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        mViewBinding.deviceControlHeader.apply {
            deviceIconIv.setImageResource(device.logo())
            deviceNameTv.text = device.deviceName
            deviceAreaTv.text = device.areaName(requireActivity())
        }
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        mViewBinding.apply {
            switchOn = status.switchState()
            // A missing or non-numeric value falls back to 0. An out-of-range value leaves the old
            // text in place: for example, model "5" fails the 0..3 check and modeTv is not
            // changed.
            val pmValue = status.model?.toIntOrNull() ?: 0
            val speedValue = status.windSpeed?.toIntOrNull() ?: 0
            if (pmValue in 0..3) {
                modeTv.text = getString(modeNameIds[pmValue])
            }
            if (speedValue in 0..2) {
                windSpeedLevelTv.text =
                    getString(R.string.device_control_air_cleaner_speed_value, getString(speedNameIds[speedValue]))
                airCleanerView.setSpeed(speedLevels[speedValue])
            }
            powerBtn.isSelected = switchOn
            modelBtn.isSelected = switchOn
            windSpeedBtn.isSelected = switchOn
            settingBtn.isSelected = switchOn
            // The start or pause is queued at the front of the view's draw handler. If drawHandler
            // is null, nothing is posted.
            if (switchOn) {
                airCleanerView.drawHandler?.postAtFrontOfQueue {
                    AirCleanerView.toggleProgressAnimation(airCleanerView)
                }
            } else {
                airCleanerView.drawHandler?.postAtFrontOfQueue {
                    AirCleanerView.pauseProgressAnimation(airCleanerView)
                }
            }
            status.pm25_1?.let { pmStr ->
                val pmValue = pmStr.toIntOrNull() ?: 0
                pmValueTv.text = pmStr
                // pmValueTv shows the raw string. For the description, 36..75 picks the second
                // text, anything above 75 picks the third, and anything else picks the first,
                // including unparsable input that became 0. For example, "80" gives pm_2_5_3.
                pmDescTv.text = if (pmValue in 36..75) {
                    getString(R.string.device_control_air_cleaner_pm_2_5_2)
                } else if (pmValue > 75) {
                    getString(R.string.device_control_air_cleaner_pm_2_5_3)
                } else {
                    getString(R.string.device_control_air_cleaner_pm_2_5_1)
                }
            }
        }
    }

    override fun getDetailView(): View = mViewBinding.settingBtn

    /**
     * Pauses whatever the power state is, while onResume restarts the animation only if the last
     * state was on.
     */
    override fun onPause() {
        super.onPause()
        val airCleanerView = mViewBinding.airCleanerView
        airCleanerView.drawHandler?.postAtFrontOfQueue {
            AirCleanerView.pauseProgressAnimation(airCleanerView)
        }
    }

    override fun onResume() {
        super.onResume()
        if (switchOn) {
            val airCleanerView = mViewBinding.airCleanerView
            airCleanerView.drawHandler?.postAtFrontOfQueue {
                AirCleanerView.toggleProgressAnimation(airCleanerView)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.apply {
            airCleanerView.apply {
                updateLayoutParams {
                    // Sizes the view to 68% of the screen width, e.g. a 1080 px screen gives (1080
                    // * 0.68).toInt() = 734.
                    width = (screenWidth * 0.68).toInt()
                }
            }
            powerBtn.clickWithTrigger {
                // The command is chosen from the cached switchOn, not from the button. The buttons
                // change only when the next state update arrives.
                sendCommand("onoff", if (switchOn) "off" else "on")
            }
            // 模式
            modelBtn.clickWithTrigger {
                modeMenu.show()
            }
            // 风速
            windSpeedBtn.clickWithTrigger {
                speedMenu.show()
            }
        }
    }

    private inner class DeviceMenuClickListener(private val texts: Array<Int>) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            // The label is set at once after sending, without waiting for the device; a later
            // updateDeviceState overwrites it.
            sendCommand(HeaderConstant.MODE, item.itemId.toString())
            mViewBinding.modeTv.text = getString(texts[item.itemId])
            return true
        }
    }

    private inner class FanMenuItemClickListener(private val texts: Array<Int>) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            sendCommand(HeaderConstant.WIND_SPEED, item.itemId.toString())
            mViewBinding.windSpeedLevelTv.text = getString(R.string.device_control_air_cleaner_speed_value,
                getString(texts[item.itemId]))
            return true
        }
    }


    /**
     * Array order matters, because the device's numeric mode and speed values are used directly as
     * indexes into these arrays.
     */
    companion object {
        private val modeNameIds = arrayOf(
            R.string.device_control_air_cleaner_menu_manual_mode,  // 手动模式
            R.string.device_control_air_cleaner_menu_auto_mode,  // 自动模式
            R.string.device_control_air_cleaner_menu_sleep_mode,  // 休眠模式
            R.string.device_control_air_cleaner_menu_speed_mode
        )
        private val speedNameIds = arrayOf(
            R.string.device_control_air_cleaner_menu_speed_level1,
            R.string.device_control_air_cleaner_menu_speed_level2,
            R.string.device_control_air_cleaner_menu_speed_level3
        )
        private val speedLevels = arrayOf(
            AirCleanerView.Speed.SLOW, AirCleanerView.Speed.MID, AirCleanerView.Speed.FAST
        )
    }

}
