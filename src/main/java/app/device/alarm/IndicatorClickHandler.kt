package app.device.alarm

import android.view.View

/**
 * Click action for the base fragment's indicator row: sends the toggled indicator_switch value
 * through the shared view model, and the row text changes only when a later status push arrives.
 */
class IndicatorClickHandler(private val fragment: BaseDeviceFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Send the opposite of the current indicator state
        val value = if (fragment.indicatorOn) "00" else "01"
        fragment.viewModel.changeDeviceAttribute(
            fragment.device.hostId,
            fragment.device.deviceId,
            fragment.device.deviceType,
            fragment.device.zoneId,
            "indicator_switch",
            value
        )
    }
}
