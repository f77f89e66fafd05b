/*
 * Dialog action that calls stopLearnKey in the view model's scope with the helper's host, parent,
 * parent type, zone and child IDs, plus its new key ID.
 */
package app.device.infrared

import app.galririx.task.stopLearnKey
import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredLearnKeyHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog

//对话框按钮的回调，在viewModelScope中启动协程
internal class LearnKeyStartLambda(private val helper:InfraredLearnKeyHelper) : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        // Unlike the dismiss action, no loading state is shown before the coroutine is launched.
        helper.infraredViewModel.viewModelScope.launch {
            stopLearnKey(
                helper.infraredViewModel, helper.hostId,
                helper.parentId,
                helper.parentDeviceType,
                helper.parentZoneId,
                helper.childId,
                helper.newKeyId,
                ""
            )
        }
    }
}
