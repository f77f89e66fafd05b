/*
 * Dialog callback that calls searchChildHost with false for the activity's host directly rather
 * than in a coroutine, then shows the stop-search toast.
 */
package app.host.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.host.SlaveHostActivity

internal class SlaveHostStopSearch(
    private val activity: SlaveHostActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.obtainViewModel().run {
            searchChildHost(activity.mHostId, false)
        }
        activity.toast(R.string.stop_search)
    }
}
