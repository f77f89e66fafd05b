/*
 * Handles the switch on a device row. When checked, it sends a toggle command through the
 * repository and publishes the reply to the view model's search result flow. When unchecked, it
 * opens the device's control page.
 */
package app.devicelist.actions

import android.view.View
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.list.DeviceListActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class DeviceSwitchHandler(private val activity: DeviceListActivity) :
  (Int, View, TypedListItem, Boolean) -> Unit {
  override fun invoke(position: Int, view: View, item: TypedListItem, isChecked: Boolean) {
    val device = item as Device
    // The switch toggles the device directly; any other click opens its control page
    if (isChecked) {
      val model = activity.viewModel
      // The request runs in viewModelScope, so it outlives this click callback and is cancelled
      // when the view model is cleared.
      model.viewModelScope.launch {
        val emitter = model.mutableSearchResult
        val response = model.repository.controlDeviceByState(
          device.hostId, device.deviceId, device.deviceType, device.zoneId, "onoff", "toggle"
        )
        emitter.emit(response)
      }
    } else {
      DeviceControlActivity.start(
        activity,
        device.deviceId, device.combineType()
      )
    }
  }
}
