package app.area.ui

import android.view.View
import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.ImportActivity

// Row clicks of the area list: a device switch toggles the device, a device row opens its control
// screen, a scene runs, and the import row below the devices opens the device import for this area.
class AreaItemClickListener(private val fragment: AreaItemFragment) : (Int, View, TypedListItem, Boolean) -> Unit {
    override fun invoke(position: Int, view: View, item: TypedListItem, isSwitchClick: Boolean) {
        when (item.viewHolderType) {
            HomeViewType.DEVICE -> {
                item as Device
                if (isSwitchClick) {
                    fragment.viewModel.controlDevice(item.hostId, item.deviceId, item.deviceType, item.zoneId, "onoff", "toggle")
                } else {
                    DeviceControlActivity.start(fragment.requireActivity(), item.deviceId, item.combineType())
                }
            }
            HomeViewType.SCENE -> fragment.viewModel.controlScene(item as Scene)
            HomeViewType.IMPORT -> ImportActivity.start(fragment.requireActivity(), fragment.area.hostId, 4, fragment.area)
            else -> {}
        }
    }
}
