/*
 * Adds a reset item to the device screen that sends an "onoff"/"clear" control command through the
 * shared viewModel. It then shows a toast for each control result the viewModel emits. buildItems
 * and viewModel come from BaseDeviceFragment.
 */
package app.device.alarm

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import app.ui.Result
import app.ui.errorMessage
import kotlinx.coroutines.launch

class FunSocketFragment(device: Device) : BaseDeviceFragment(device) {

    override fun buildItems(layout: LinearLayout) {
        // The item view comes from the base class, and its text is read from the activity, so this
        // needs an attached activity.
        val clearView = createItemView()
        clearView.text = requireActivity().getText(R.string.device_socket_reset)
        clearView.clickWithTrigger {
            // The clear command names the target by this device's host, device, type and zone IDs.
            viewModel.controlDevice(
                device.hostId,
                device.deviceId,
                device.deviceType,
                device.zoneId,
                "onoff",
                "clear"
            )
        }
        layout.addView(clearView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.coroutineScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled when it
            // falls below that.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Every Success result gives the clear-success toast, whatever command it came
                // from. Other result types are ignored.
                viewModel.controlResult.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            toast(R.string.device_detail_socket_clear_electricity_success)
                        }
                        is Result.Failure -> {
                            toast(result.errorMessage())
                        }
                        else -> {
                        }
                    }
                }
            }
        }

    }

}
