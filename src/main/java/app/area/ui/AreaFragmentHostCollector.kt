/*
 * Collects host login states whenever the lifecycle is at least the given state, and clears the
 * area pager when a state arrives for another host.
 */
package app.area.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.data.host.HostLoginState
import kotlinx.coroutines.flow.collect

internal suspend fun AreaFragment.collectHostLoginState(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: kotlinx.coroutines.flow.Flow<HostLoginState>
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { loginState ->
            if (selectedHost != null && loginState.hostId != selectedHost?.id) {
                pagerAdapter?.run {
                    areaList.clear()
                    areas = areaList
                    notifyDataSetChanged()
                }
            }
            loginState.state
        }
    }
}
