/*
 * While the lifecycle is at least the given state, each non-null host IP is stored on the
 * fragment's host and shown in a web URL dialog; a null IP shows an error toast.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow

suspend fun hostIpRepeatJob(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<String?>,
    fragment: HomeHostFragment
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { ip ->
            if (ip != null) {
                // A null host skips storing the IP, but the dialog still opens.
                fragment.host?.apply {
                    hostIp = ip
                }
                fragment.showWebUrlDialog(ip)
            } else {
                fragment.toast(R.string.main_home_web_error)
            }
        }
    }
}
