/*
 * Binds a Device to a TaltatroDeviceItemView row. It sets the icon, tints it gray by the cached
 * switch state, and then picks click and long-click handlers by whether direct control applies.
 * With direct control, a tap plays a sound and reports to onItemClick with true. It then shows a
 * spinner and posts resetProgressTask for 5000 ms later. A later bind that finds controlState 1
 * hides the spinner, cancels that task and clears the flag. Without direct control, a tap only
 * reports with false. The handler and the reset task belong to the holder, so they last across
 * rebinds.
 */
package app.ui.devices

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import app.adapter.ItemListAdapter
import app.bell.SoundPlayer
import app.camera.ProgressResetTask
import app.devicecontrol.ControlLongClickListener
import app.devicecontrol.RoomControlLongClickListener
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.isCanDirectControl
import com.alnonix.lmiotappv4.extensions.isCanUpdateStates
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.taltatro.app.oem.taltatro.ui.widget.compose.TaltatroDeviceItemView

class DeviceViewHolder(
    val onItemClick: ((Int, View, TypedListItem, Boolean) -> Unit)?,
    val onItemLongClick: ((Int, View, TypedListItem, Boolean) -> Boolean?)?,
    val deviceView: TaltatroDeviceItemView,
) : ItemListAdapter.ItemViewHolder(deviceView) {

    /**
     * Setting this false sends every device bound afterwards down the no-direct-control path, even
     * devices that allow it.
     */
    var directControlEnabled: Boolean = true
    /**
     * Main-looper handler, so the delayed reset runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * One instance per holder, because removeCallbacks can only cancel a pending reset if it is
     * given this same instance.
     */
    val resetProgressTask = ProgressResetTask(this, 16)

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindItemView(adapterItem: TypedListItem) {
        // An item that is not a Device makes this cast throw ClassCastException.
        val device = adapterItem as Device

        // 1. Basic UI Setup (Icon, Colors, Text)
        deviceView.deviceIconIv.setImageResource(device.logo())

        val stateMessage = DeviceStatusManager.getState(device.deviceId)

        // Handle Icon Tint based on state
        if (device.isCanUpdateStates) {
            // No cached state counts as off, so a device with no message yet shows a gray icon.
            val isSwitchedOn = stateMessage?.switchState() ?: false
            // A null tint keeps the drawable's own colors while the device is on.
            val tint = if (isSwitchedOn) null else ColorStateList.valueOf(Color.GRAY)
            deviceView.deviceIconIv.imageTintList = tint
        } else {
            deviceView.deviceIconIv.imageTintList = null
        }

        // 2. Control Logic Separation
        val canDirectControl = directControlEnabled && device.isCanDirectControl

        if (canDirectControl) {
            // --- SCENARIO A: Direct Control (Spinner) ---

            if (device.controlState == 1) {
                // controlState 1 means an earlier tap sent a command. Binding again ends the
                // spinner and drops the pending timeout.
                deviceView.progressBar.gone()
                handler.removeCallbacks(resetProgressTask)
                device.controlState = 0 // Reset state
            }

            // The lambda captures the device of this bind, and bindingAdapterPosition is read when
            // tapped.
            deviceView.clickWithTrigger {
                SoundPlayer.play()

                // Trigger the click callback
                onItemClick?.invoke(bindingAdapterPosition, deviceView, device, true)

                // Set after the callback, so the next bind knows a command is still pending.
                device.controlState = 1
                deviceView.progressBar.visible()
                deviceView.failedIv.gone()
                // If no rebind comes within 5000 ms, resetProgressTask runs instead.
                handler.postDelayed(resetProgressTask, 5000)
            }

            // Direct-control rows use RoomControlLongClickListener for long-clicks, and the other
            // rows use ControlLongClickListener.
            deviceView.setOnLongClickListener(RoomControlLongClickListener(this, device, 4))

        } else {
            // --- SCENARIO B: No direct control ---

            deviceView.clickWithTrigger {
                onItemClick?.invoke(bindingAdapterPosition, deviceView, device, false)
            }

            deviceView.setOnLongClickListener(ControlLongClickListener(this, device, 3))
        }

        // 3. Text Setup
        deviceView.deviceAreaTv.text = device.areaName(deviceView.context)
        deviceView.deviceNameTv.text = device.deviceName

        // 4. Touch Feedback
        deviceView.setOnTouchListener(TouchFeedbackListener.MODE_ZERO)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
