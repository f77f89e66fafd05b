/*
 * Binds a Device into a DeviceItemView for the home list. When control is enabled and the device
 * allows direct control, a tap plays a sound, reports the device with flag true and shows progress
 * through its controlState; otherwise a tap reports flag false over a selectable background. Live
 * state from DeviceStatusManager sets the icon tint, an offline or weak-signal badge, and an extra
 * view picked from DeviceExtraViewFactory by type and subtype. A long press reports the whole item
 * view.
 */
package app.ui.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import app.bell.SoundPlayer
import app.device.view.DeviceExtraViewFactory
import app.ui.adapter.HomeListAdapter
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.extensions.appDeviceType
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.isCanDirectControl
import com.alnonix.lmiotappv4.extensions.isCanUpdateStates
import com.alnonix.lmiotappv4.extensions.isOnline
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.rssiIsGood
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.widget.compose.DeviceItemView
import com.taltatro.mqtt.sdk.DeviceTypeUtils

class DeviceViewHolder(
    private val onClick: (Int, View, TypedListItem, Boolean) -> Unit,
    @JvmField val onLongClick: (Int, View, TypedListItem) -> Unit,
    private val controlEnabled: Boolean,
    private val deviceItemView: DeviceItemView
) : HomeListAdapter.BaseViewHolder(deviceItemView) {

    /**
     * Resolved once per holder on first use; only its resourceId is read, to restore the ripple
     * background in the non-control branch.
     */
    private val selectableBackground by unsafeLazy {
        TypedValue().apply {
            deviceItemView.context.theme.resolveAttribute(
                R.attr.selectableItemBackground,
                this,
                true
            )
        }
    }

    override fun bind(data: TypedListItem, position: Int) {
        val device = data as Device
        deviceItemView.apply {
            if (controlEnabled && device.isCanDirectControl) {
                // Background is cleared for control items and set again in the other branch, which
                // matters because holders are reused for other devices.
                deviceItemView.background = null
                controlProgress.visibility = View.VISIBLE
                // State 1 (tapped since the last bind) completes the bar and resets to 0; state 0
                // sets progress to -2; any other value leaves progress as it was.
                if (device.controlState == 1) {
                    controlProgress.progress = 100
                    device.controlState = 0
                }else if (device.controlState == 0) {
                    this.controlProgress.progress = -2
                }
                item.clickWithTrigger {
                    SoundPlayer.play()
                    onClick(position, item, device, true)
                    device.controlState = 1
                    controlProgress.progress = (85..95).random()
                }
            } else {
                controlProgress.visibility = View.GONE
                deviceItemView.setBackgroundResource(selectableBackground.resourceId)
                item.clickWithTrigger {
                    onClick(position, item, device, false)
                }
            }
            iconIv.setImageResource(device.logo())
            val recv = DeviceStatusManager.getState(device.deviceId)
            // Only devices whose states can update are tinted: gray when no state is known or the
            // switch reads off, untinted when it reads on.
            if (device.isCanUpdateStates) {
                val switchOn = recv?.switchState() ?: false
                iconIv.imageTintList = if (!switchOn) ColorStateList.valueOf(Color.GRAY) else null
            } else {
                iconIv.imageTintList = null
            }
            // Case-insensitive match; for these four communication modes the status badge stays
            // hidden whatever the live state says.
            if (device.communicationMode.equals(
                    "wifi_cloud",
                    true
                ) ||
                device.communicationMode.equals(
                    "wifi",
                    true
                ) ||
                device.communicationMode.equals(
                    "infrared_child",
                    true
                ) ||
                device.communicationMode.equals(
                    "485",
                    true
                )
            ) {
                stateTv.visibility = View.GONE
            } else {
                // Hidden first so a reused holder keeps no stale badge; it also stays hidden when
                // no state is known.
                stateTv.visibility = View.GONE
                DeviceStatusManager.getState(device.deviceId)?.also {
                    // Offline is checked before signal strength, so a device that is both offline
                    // and weak shows only the offline badge.
                    if (!it.isOnline) {
                        stateTv.visibility = View.VISIBLE
                        stateTv.setImageResource(R.drawable.ic_device_state_offline)
                    } else if (!it.rssiIsGood()) {
                        stateTv.visibility = View.VISIBLE
                        stateTv.setImageResource(R.drawable.ic_device_state_rssi_weak)
                    } else {
                        stateTv.visibility = View.GONE
                    }
                }
            }

            // Emptied and hidden on each bind so an extra view from a previously bound device does
            // not remain.
            extraLayout.removeAllViews()
            extraLayout.visibility = View.GONE
            // With no live state no extra view is built. Otherwise the first matching branch wins:
            // a device matching a type branch never reaches the subtype checks, even when that
            // branch yields NullViewFactory.
            val viewCreator = when (val viewRecv = DeviceStatusManager.getState(device.deviceId)) {
                null -> DeviceExtraViewFactory.NullViewFactory
                else -> when {
                    device.appDeviceType() == "infraredTransponder" -> if (DeviceTypeUtils.getInstant()
                            .supportPower(device.combineType())
                    ) {
                        DeviceExtraViewFactory.PowerViewFactory(viewRecv)
                    } else {
                        DeviceExtraViewFactory.NullViewFactory
                    }

                    device.appDeviceType() == "sceneSwitch" || device.appDeviceType() == "sensor" -> {
                        if (DeviceTypeUtils.getInstant()
                                .supportElectricity(device.combineType())
                        ) {
                            DeviceExtraViewFactory.BatteryViewFactory(
                                viewRecv,
                                device.combineType()
                            )
                        } else {
                            DeviceExtraViewFactory.NullViewFactory
                        }
                    }

                    device.appDeviceSubtype() == "485AC_0" -> {
                        DeviceExtraViewFactory.AirControllerViewFactory(viewRecv)
                    }

                    device.appDeviceSubtype() == "485AC_1" -> {
                        DeviceExtraViewFactory.AirControllerModelViewFactory(viewRecv)
                    }

                    else -> DeviceExtraViewFactory.NullViewFactory
                }
            }
            // The layout is shown only when the factory returns a view; a null result leaves it
            // gone.
            viewCreator.createView(item.context)?.also {
                extraLayout.addView(it)
                extraLayout.visibility = View.VISIBLE
            }
            titleTv.text = device.deviceName
            subtitleTv.text = device.areaName(item.context)
            // Set on the whole item view, not on item, and always consumes the long press.
            setOnLongClickListener {
                onLongClick(
                    position,
                    this,
                    device
                )
                return@setOnLongClickListener true
            }
        }
    }

}
