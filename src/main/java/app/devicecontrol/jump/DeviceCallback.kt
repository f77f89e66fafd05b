/*
 * Interface for a receiver that takes device state updates, shows a device and may supply a
 * nullable detail view.
 */
package app.devicecontrol.jump

import android.view.View
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

interface DeviceCallback {
    fun updateDeviceState(deviceState: DeviceStateRecv)
    fun showDevice(current: Device)
    fun getDetailView(): View?
}
