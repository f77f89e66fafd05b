/*
 * Acts as a MaterialDialog list-selection callback for one pending-task item. The chosen position
 * picks an area from the activity, and the item's id finds the matching device or scene. The
 * update then goes through the activity's viewModel. Item types other than the two handled are
 * ignored.
 */
package app.home.inject

import app.ui.adapter.PendingTaskAdapter
import app.ui.adapter.MutualControlItemType
import com.alnonix.lmiotappv4.ui.main.fragment.home.PendingTaskActivity
import com.afollestad.materialdialogs.MaterialDialog

class PendingTaskSelectAction(
    private val item: PendingTaskAdapter.ListItem,
    private val activity: PendingTaskActivity,
) : Function3<MaterialDialog, @ParameterName(
    name = "position"
) Int, @ParameterName(name = "text") CharSequence, Unit> {
    override fun invoke(
        dialog: MaterialDialog,
        position: @ParameterName(
            name = "position"
        ) Int,
        text: @ParameterName(name = "text") CharSequence
    ) {
        // DEVICE_KEYBOARD assigns the picked area to a device, DEVICE_GATEWAY to a scene
        when (item.type) {
            MutualControlItemType.DEVICE_KEYBOARD -> {
                // position indexes activity.areas directly, so the dialog's list must follow that
                // order; a position outside it throws.
                val area = activity.areas[position]
                // If several devices share the id, the last one is used; if none match, nothing is
                // sent.
                val device = activity.devices.lastOrNull { it.deviceId == item.id }
                device?.let {
                    activity.viewModel.setDeviceArea(
                        activity.mHostId,
                        area.id,
                        area.parentId,
                        area.name,
                        it
                    )
                }
            }
            MutualControlItemType.DEVICE_GATEWAY -> {
                val area = activity.areas[position]
                // Scenes are matched on their own id; no match means no call.
                val scene = activity.scenes.lastOrNull { it.id == item.id }
                scene?.let {
                    activity.viewModel.setSceneArea(
                        activity.mHostId,
                        it,
                        area.id,
                        area.parentId,
                        area.name
                    )
                }
            }
            else -> {}
        }
    }
}
