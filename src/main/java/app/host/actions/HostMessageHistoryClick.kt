/*
 * Click handler that opens the message history for the current host by handing its id to
 * MessageHistoryActivity.start.
 */
package app.host.actions

import android.view.View
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.MessageHistoryActivity

internal class HostMessageHistoryClick(
    private val activity: HostDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        MessageHistoryActivity.start(activity, activity.mHost.id)
    }
}
