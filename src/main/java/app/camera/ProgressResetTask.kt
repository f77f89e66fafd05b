package app.camera

import app.ui.devices.DeviceViewHolder
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.visible

/**
 * Posted by DeviceViewHolder 5000 ms after a direct-control click; when no state update cancelled
 * it by then, the spinner is hidden and the failure icon shown.
 */
class ProgressResetTask(private val holder: DeviceViewHolder, private val type: Int) : Runnable {
    override fun run() {
        holder.deviceView.progressBar.gone()
        holder.deviceView.failedIv.visible()
    }
}
