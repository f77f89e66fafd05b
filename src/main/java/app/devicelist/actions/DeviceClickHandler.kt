/*
 * Handles a tap on a device row in the list activity. The row item is cast to Device, and its
 * subtype decides whether the detail page or the control page opens from that activity.
 */
package app.devicelist.actions

import android.view.View
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity
import com.alnonix.lmiotappv4.ui.device.list.DeviceListActivity

class DeviceClickHandler(private val activity: DeviceListActivity) :
  (Int, View, TypedListItem) -> Unit {
  override fun invoke(position: Int, view: View, item: TypedListItem) {
    val device = item as Device
    val appDeviceSubtype = device.appDeviceSubtype()
    // Cameras have no control page, so they open the detail page instead
    if ("vst_camera".equals(appDeviceSubtype, false)) {
      DeviceDetailActivity.start(activity, device)
    } else {
      DeviceControlActivity.start(
        activity,
        device.deviceId, device.combineType()
      )
    }
  }
}
