package app.area.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import com.alnonix.zigbee_four.R
import kotlinx.coroutines.launch

/**
 * Toolbar menu and pull-to-refresh of one area page. The add item adds a device to the area's
 * host; a refresh re-queries the state of the page's devices, whose replies reach the rows through
 * DeviceStatusManager.
 */
class TaltatroAreaMenuListener(private val fragment: AreaItemFragment) :
    Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_add) return false
        DeviceAddActivity.start(fragment.requireActivity(), fragment.area.hostId, "")
        return true
    }

    override fun onRefresh() {
        val viewModel = fragment.viewModel
        val devices = fragment.adapter.items.filterIsInstance<Device>()
        viewModel.viewModelScope.launch {
            viewModel.deviceRepository.getAllHostDeviceStates(fragment.area.hostId, devices)
        }
        // Stops the spinner without rebuilding the list.
        fragment.refreshList(false)
    }
}
