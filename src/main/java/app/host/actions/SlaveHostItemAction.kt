/*
 * List item callback for SlaveHostActivity that removes the child host at the tapped position. It
 * launches removeChildHost with the parent mHostId, the childHostList entry and the position on
 * the view model's scope.
 */
package app.host.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.ui.host.SlaveHostActivity
import app.host.coroutines.removeChildHost
import kotlinx.coroutines.launch

internal class SlaveHostItemAction(
    private val activity: SlaveHostActivity
) : (View, Int) -> Unit {
    /**
     * The position indexes childHostList. An out-of-range position throws before removeChildHost
     * is launched.
     */
    override fun invoke(view: View, position: Int) {
        activity.obtainViewModel().run {
            val hostId = activity.mHostId
            // Looked up before the launch, so the coroutine gets the entry that was tapped even if
            // the list changes before it runs.
            val hostSlave = activity.childHostList[position]
            viewModelScope.launch {
                removeChildHost(hostId, hostSlave, position)
            }
        }
    }
}
