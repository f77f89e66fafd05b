/*
 * Holds an optional BaseDeviceFragment reference; the constructor's context is not kept as a
 * property.
 */
package app.devicedetail

import android.content.Context
import app.device.alarm.BaseDeviceFragment

class DeviceDetailHelper(context: Context) {
    var helper: BaseDeviceFragment? = null
}
