package app.home.inject

import app.ui.adapter.MutualControlAdapter2
import com.alnonix.lmiotappv4.ui.main.fragment.home.PendingTaskActivity
import com.afollestad.materialdialogs.MaterialDialog as f_2

class PendingTaskSelectAction(
    private val item: MutualControlAdapter2.ListItem,
    private val activity: PendingTaskActivity,
) : Function3<f_2, @ParameterName(
    name = "position"
) Int, @ParameterName(name = "text") CharSequence, Unit> {
    override fun invoke(
        dialog: f_2,
        position: @ParameterName(
            name = "position"
        ) Int,
        text: @ParameterName(name = "text") CharSequence
    ) {
        // Type 1 assigns the picked area to a device, type 2 to a scene
        when (item.type) {
            0b00000001 -> {
                // Throws if position is outside areas, so the dialog list must match areas.
                val area = activity.areas[position]
                // If several devices share the id, the last one wins; no match means nothing is
                // updated.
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
            0b00000010 -> {
                val area = activity.areas[position]
                // Same rule as devices: the last matching scene is used, and a missing scene is
                // skipped.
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
        }
    }
}
