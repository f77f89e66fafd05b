package otareport

import com.alnonix.lmiotappv4.ui.device.ota.DeviceOtaListActivity
import com.taltatro.mqtt.sdk.bean.device.DeviceOta

/**
 * Hands one OTA progress report from the alarm service to the OTA list screen, on the main thread.
 * Missing fields become "" (no status branch matches) and -1 percent, as for the polled reports.
 */
class OtaReportRunnable(
    private val report: DeviceOta.Report,
    private val activity: DeviceOtaListActivity
) : Runnable {
    override fun run() {
        activity.handleOtaMessage(
            DeviceOtaListActivity.OTAMessage(
                report.id ?: "",
                report.status ?: "",
                report.percent?.toIntOrNull() ?: -1
            )
        )
    }
}
