/*
 * Confirm handler that sends the phone's current time to the host through the view model's
 * settime.
 */
package app.host.actions

import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import java.util.Date
import kotlinx.coroutines.launch

class SystemTimeSyncAction(private val activity: HostDetailActivity) : (InputDialog) -> Unit {
    override fun invoke(it: InputDialog) {
        val model = activity.hostDetailViewModel
        val id = activity.mHost.id
        // The time is taken when OK is tapped, so it can be later than the time shown in the
        // dialog.
        val date = Date()
        model.viewModelScope.launch {
            model.settime(id, date)
        }
    }
}
