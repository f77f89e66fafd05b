package app.mimemex.sceneswitch

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.functions.Function1

class BindDialogAction(private val fragment: MimemexSceneSwitchFragment, private val hostId: String, private val index: Int) : Function1<MaterialDialog, Unit> {
    override operator fun invoke(dialog: MaterialDialog) {
        fragment.clearSelection()
        // The bind is sent only when a device is selected, and it carries that device's type and
        // zone.
        fragment.selectedDevice?.let {
            fragment.sceneViewModel.bindScene(
                hostId,
                index,
                fragment.deviceId,
                it.deviceType,
                it.zoneId
            )
        }
    }
}
