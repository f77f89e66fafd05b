/*
 * Dialog input callback that starts creating a mutual-control group named after the entered text,
 * running on the activity view model's viewModelScope.
 */
package injection

import androidx.lifecycle.viewModelScope
import app.devicesync.createMutualControlGroup
import com.alnonix.lmiotappv4.ui.device.detail.activity.MutualControlActivity
import kotlinx.coroutines.launch
import java.util.UUID
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

/**
 * 输入名称后创建互控组，并显示加载框
 */
class MutualControlRenameAction(
    private val activity: MutualControlActivity
) : Function2<InputDialog, CharSequence, Unit> {

    override fun invoke(dialog: InputDialog, text: CharSequence) {
        // A random UUID with its hyphens removed, that is 32 hex characters, becomes the new
        // group's id.
        val groupId = UUID.randomUUID().toString().replace("-", "")
        val viewModel = activity.getViewModel()
        viewModel.viewModelScope.launch { createMutualControlGroup(viewModel,
                activity.mDevice.hostId,
                groupId,
                text.toString()
            ) }
        // launch returns at once, so the id is stored and the loading dialog shown before the
        // group creation finishes.
        activity.groupId = groupId
        activity.showLoadingDialog()
    }
}
