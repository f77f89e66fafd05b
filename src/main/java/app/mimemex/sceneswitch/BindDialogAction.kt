package app.mimemex.sceneswitch

import com.afollestad.materialdialogs.MaterialDialog

class BindDialogAction(private val fragment: MimemexSceneSwitchFragment, private val hostId: String, private val index: Int) : Function1<MaterialDialog, Unit> {
    override operator fun invoke(dialog: MaterialDialog) {
        fragment.showLoading()
        // The unbind is sent only when the device is loaded, and it carries that device's type and
        // zone.
        fragment.device?.let {
            fragment.sceneViewModel.unbindScene(
                hostId,
                index,
                fragment.deviceId,
                it.deviceType,
                it.zoneId
            )
        }
    }
}
