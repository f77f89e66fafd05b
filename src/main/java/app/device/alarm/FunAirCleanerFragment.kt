/*
 * Shows anion and child-lock items for an air cleaner, plus a timer item for one combined type,
 * and sends each change through the view model's controlDevice. Status reports arriving in
 * onStatusReceived refresh the cached on/off flags and the label texts, and those flags decide
 * what the next toggle sends. buildItems wires the items and then asks for the current state.
 * onCreate collects controlResult and uses pendingCommand to tell a timer result from the others.
 */
package app.device.alarm

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R
import app.ui.Result
import app.ui.errorMessage
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.launch

class FunAirCleanerFragment(device: Device) : BaseDeviceFragment(device) {

    // 1: anion, 2: child lock, 3: timer
    private var pendingCommand: Int = -1

    /**
     * Cached from the latest status report. Toggles are only sent while this is true, so before
     * the first report every toggle just shows a toast.
     */
    private var powerOn: Boolean = false
    private var anionOn: Boolean = false
    private var childLockOn: Boolean = false
    /**
     * Timer dialog index last picked, kept so the success handler can show the chosen duration in
     * minutes.
     */
    private var timerHours: Int = 0

    /**
     * Despite its name, this view is the anion item. The three views are created lazily so that
     * onStatusReceived and buildItems share the same instances.
     */
    private val powerLabel by unsafeLazy { createItemView() }
    private val childLockLabel by unsafeLazy { createItemView() }
    private val timerLabel by unsafeLazy { createItemView() }


    override fun onStatusReceived(recv: DeviceStateRecv) {
        powerOn = (recv.onOrOff ?: "") == "on"
        anionOn = (recv.anion ?: "") == "on"
        childLockOn = (recv.childLock ?: "") == "on"
        // A missing or empty countdown shows as 0; otherwise the reported value is printed
        // unchanged as minutes.
        val timer = if (recv.countDownTime.isNullOrEmpty()) 0 else recv.countDownTime
        powerLabel.text = "负离子: ${if (anionOn) "开" else "关"}"
        childLockLabel.text = "童锁: ${if (childLockOn) "开" else "关"}"
        timerLabel.text = String.format("设置定时 剩余时间: %s分钟", timer)
    }

    override fun buildItems(layout: LinearLayout) {
        // 负离子
        powerLabel.text = "设置负离子"
        powerLabel.clickWithTrigger {
            when (powerOn) {
                true -> {
                    pendingCommand = 1
                    // The requested state is the inverse of the last reported one and isn't
                    // updated locally, so it only changes once a new status report arrives.
                    val state = if (anionOn) "off" else "on"
                    viewModel.controlDevice(
                        device.hostId,
                        device.deviceId,
                        device.deviceType,
                        device.zoneId,
                        "anion",
                        state
                    )
                }

                false -> {
                    toast(R.string.plz_open_device_power)
                }
            }
        }
        layout.addView(powerLabel)
        // 童锁
        childLockLabel.text = "设置童锁"
        childLockLabel.clickWithTrigger {
            when (powerOn) {
                true -> {
                    pendingCommand = 2
                    val state = if (childLockOn) "off" else "on"
                    viewModel.controlDevice(
                        device.hostId,
                        device.deviceId,
                        device.deviceType,
                        device.zoneId,
                        "child_lock",
                        state
                    )
                }

                false -> {
                    toast(R.string.plz_open_device_power)
                }
            }
        }
        layout.addView(childLockLabel)
        // 定时
        if (device.combineType() == "airCleaner_1") {
            timerLabel.text = "设置定时"
            timerLabel.clickWithTrigger {
                // The list position doubles as the command value: index 0 cancels the timer and
                // index n means n hours.
                val data = listOf(
                    "取消定时",
                    "1小时",
                    "2小时",
                    "3小时",
                    "4小时",
                    "5小时",
                    "6小时",
                    "7小时",
                    "8小时",
                    "9小时",
                    "10小时",
                    "11小时",
                    "12小时"
                )
                MaterialDialog(requireActivity(), ModalDialog).apply {
                    title(text = "设置定时时长")
                    listItems(items = data) { _, index, _ ->
                        pendingCommand = 3
                        timerHours = index
                        viewModel.controlDevice(
                            device.hostId,
                            device.deviceId,
                            device.deviceType,
                            device.zoneId,
                            "work_timing",
                            index.toString()
                        )
                    }
                }.show()
            }
            layout.addView(timerLabel)
        }

        // Requested after the items exist so that the status reply can fill their labels.
        viewModel.getDeviceState(device.hostId, device.deviceId, device.deviceType, device.zoneId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ec = viewModel.controlResult
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches CREATED again and stops when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                ec.collect {
                    when (it) {
                        is Result.Success -> {
                            when (pendingCommand) {
                                3 -> {
                                    // Shows the picked hours converted to minutes: picking 3小时
                                    // (index 3) gives 180, and cancelling (index 0) gives 0.
                                    timerLabel.text = String.format("设置定时 剩余: %s分钟", timerHours * 60)
                                    toast(R.string.setting_success)
                                }

                                else -> {
                                    toast(R.string.setting_success)
                                }
                            }
                        }

                        is Result.Failure -> toast(it.errorMessage())
                    }
                }
            }
        }
    }
}
