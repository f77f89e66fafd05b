/*
 * Dialog OK callback in SlaveHostActivity. It shows the loading dialog, then launches resetGroup
 * for the activity's mHostId on the view model's viewModelScope.
 */
package app.host.actions

import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.ui.host.SlaveHostActivity
import app.host.coroutines.resetGroup
import kotlinx.coroutines.launch

internal class SlaveHostRefresh(
    private val activity: SlaveHostActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.showLoadingDialog()
        activity.obtainViewModel().run {
            val hostId = activity.mHostId
            viewModelScope.launch { resetGroup(hostId) }
        }
    }
}
