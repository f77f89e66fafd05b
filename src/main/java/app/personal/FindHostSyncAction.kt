/*
 * Confirm callback that inserts the found host through insertHost in the view model's scope and
 * shows a sync-complete toast.
 */
package app.personal

import app.personal.coroutines.insertHost

import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindHostsActivity
import kotlinx.coroutines.launch

/**
 * 主机同步对话框确认回调：同步主机并提示同步完成。
 */
internal class FindHostSyncAction(
    private val activity: FindHostsActivity,
    private val host: Host
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            insertHost(viewModel, host)
        }
        // The toast shows at once, before the launched insert has finished and even if the insert
        // fails.
        activity.toast(R.string.main_personal_settings_item_find_host_sync_complete)
    }
}
