/*
 * Confirm action for a learned infrared key: it shows the fragment's loading state, then calls
 * removeLearnKey with the helper's host, parent and child IDs and the key ID captured at
 * construction.
 */
package app.device.infrared

import app.galririx.task.removeLearnKey
import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredLearnKeyHelper
import app.base.device.BaseLoadingFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog

//对话框按钮的回调，先显示加载，再在viewModelScope中启动协程
internal class LearnKeyDismissLambda(private val fragment:BaseLoadingFragment,private val helper:InfraredLearnKeyHelper, private val keyId:String) : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        fragment.showLoading()
        // Running in the view model's scope lets the call continue after the dialog closes, and
        // cancellation happens only when the view model is cleared.
        helper.infraredViewModel.viewModelScope.launch {
            removeLearnKey(
                helper.infraredViewModel, helper.hostId,
                helper.parentId,
                helper.childId,
                keyId
            )
        }
    }
}
