/*
 * Reloads device records for the Device picked in a list dialog by passing the current host id and
 * that device's deviceId to the view model.
 */
package app.test.coroutines

import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.test.TestDeviceRecordsActivity
import kotlin.jvm.internal.Lambda

/**
 * Device 选择回调：选中后刷新记录列表（走 VM）。
 */
class DeviceRecordsDevicePicker(
    private val activity: TestDeviceRecordsActivity,
    private val devices: List<Device>
) : Lambda<Unit>(3), Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(dlg: MaterialDialog, idx: Int, text: CharSequence) {
        val vm = activity.viewModel
        // idx is used as-is on devices, and the key here is deviceId rather than id, so the dialog
        // items must match the list order.
        vm.getRecords(activity.mHostId, devices[idx].deviceId)
    }
}
