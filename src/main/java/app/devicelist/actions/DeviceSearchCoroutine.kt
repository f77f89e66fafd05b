/*
 * Handles a device state report that arrives during a search in the list activity. It looks up the
 * reported device id in the local database, and if the report shows the device answered, it opens
 * the control page and ends the search.
 */
package app.devicelist.actions

import com.alnonix.lmiotappv4.extensions.appDeviceType
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.list.DeviceListActivity
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class DeviceSearchCoroutine(
  private val activity: DeviceListActivity,
  private val deviceId: String,
  private val deviceStateRecv: DeviceStateRecv
) {
  suspend fun run() {
    val model = activity.viewModel
    val dao = model.repository.database.deviceDao()
    // If the id is not in the database, the run ends with no effect.
    val targetDevice = dao.getDeviceById(deviceId) ?: return
    val deviceType = targetDevice.appDeviceType()
    // Open the control page only for types whose reported state shows the device answered
    val shouldStartControl = when (deviceType) {
      "sceneSwitch" -> true
      "socket", "switch", "powerCtl" -> deviceStateRecv.onOrOff != null
      "curtain" -> deviceStateRecv.onOrOff != null || deviceStateRecv.percent != null
      else -> false
    }
    if (shouldStartControl) {
      DeviceControlActivity.start(activity, targetDevice.deviceId, targetDevice.combineType())
      // The flag is cleared and the dialog dismissed only after a match, so a report that does not
      // qualify leaves the search running.
      activity.finding = false
      activity.findDialog.dismiss()
    }
  }
}
