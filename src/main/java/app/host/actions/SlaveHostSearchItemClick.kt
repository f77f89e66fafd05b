/*
 * Search result callback that adds the tapped searchResults entry under the activity's host. It
 * launches addChildHost with mHostId, that entry and its position on the view model's scope.
 */
package app.host.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.ui.host.SlaveHostActivity
import app.host.coroutines.addChildHost
import kotlinx.coroutines.launch

internal class SlaveHostSearchItemClick(
    private val activity: SlaveHostActivity
) : (View, Int) -> Unit {
    /**
     * The position indexes searchResults. An out-of-range position throws before any coroutine
     * starts.
     */
    override fun invoke(view: View, position: Int) {
        activity.obtainViewModel().run {
            val hostId = activity.mHostId
            // Read synchronously, so the coroutine gets the entry that was tapped.
            val hostSlave = activity.searchResults[position]
            viewModelScope.launch {
                addChildHost(hostId, hostSlave, position)
            }
        }
    }
}
