/*
 * Reloads device records for the Auto picked in a list dialog by asking the view model for records
 * of the current host and that Auto's id.
 */
package app.test.coroutines

import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.model.Auto
import com.alnonix.lmiotappv4.ui.test.TestDeviceRecordsActivity
import kotlin.jvm.internal.Lambda

/**
 * Auto 选择回调：选中后刷新记录列表（走 VM）。
 */
class DeviceRecordsAutoPicker(
    private val activity: TestDeviceRecordsActivity,
    private val autos: List<Auto>
) : Lambda<Unit>(3), Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(dlg: MaterialDialog, idx: Int, text: CharSequence) {
        val vm = activity.viewModel
        // idx is used as-is on autos, so the dialog items must match the list order.
        vm.getRecords(activity.mHostId, autos[idx].id)
    }
}
