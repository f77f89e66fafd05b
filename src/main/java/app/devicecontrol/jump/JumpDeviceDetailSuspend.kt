/*
 * While the lifecycle is at least the given state, each device emitted by the flow opens the
 * detail screen and finishes the control activity.
 */
package app.devicecontrol.jump

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity
import kotlinx.coroutines.flow.Flow

suspend fun JumpDeviceDetailSuspend(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Device>,
    activity: DeviceControlActivity
) {
    // Collection starts when the lifecycle reaches the given state, is cancelled when it drops
    // below it, and restarts when it returns.
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { data ->
            activity.startActivity(
                Intent(activity, DeviceDetailActivity::class.java).apply {
                    // The detail screen must read the device under this same key.
                    putExtra("EXTRA_DEVICE", data)
                }
            )
            activity.finish()
        }
    }
}
