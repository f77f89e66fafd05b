/*
 * Dialog callback that turns the advertisement data of one BLE scan result into a WifiDevice and
 * adds it through the activity's view model.
 */
package taltatro.blewifi.devicelambdas

import android.bluetooth.le.ScanResult
import ble.BleAdvParser
import com.taltatro.mivera.ui.activity.AddDeviceActivity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import app.device.coroutine.addDeviceCoroutine
import app.session.UserSession
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale

class BleScanResultHandler(
    private val activity: AddDeviceActivity, private val scanResult: ScanResult
) : (InputDialog) -> Unit {
    override fun invoke(dialog: InputDialog) {
        // Manufacturer-specific advertisement record (type "ff")
        val suffix = scanResult.scanRecord?.bytes?.let { bytes ->
            BleAdvParser.parse(bytes).firstOrNull { it.type == "ff" }
        } ?: return
        // The earlier return means nothing happens when there is no scan record or no entry of
        // that type. hexValue needs at least six characters. The first six form the name suffix
        // and the fifth constructor argument, and the rest form the MAC. For example, 18
        // characters give a 12-character MAC.
        val mac = suffix.hexValue.substring(6)
        val device = WifiDevice(
            UserSession.getUserId(), "", mac, "Lumora-" + suffix.hexValue.substring(0, 6),
            suffix.hexValue.substring(0, 6)
        )
        // The constructor receives the MAC in its original case. Only deviceMac is upper-cased.
        device.deviceMac = mac.uppercase(Locale.getDefault())
        device.accountTypeCode = "admin"
        (activity.viewModel).apply {
            // The coroutine runs in viewModelScope, so it is tied to the view model rather than to
            // the dialog.
            viewModelScope.launch { addDeviceCoroutine(device) }
        }
    }
}
