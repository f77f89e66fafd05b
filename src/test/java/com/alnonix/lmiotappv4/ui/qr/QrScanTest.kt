package com.alnonix.lmiotappv4.ui.qr

import android.widget.TextView
import app.device2.DeviceIdentity
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.taltatro.mqtt.sdk.TaltatroMqtt
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A scanned "#Host#<id>" code of a gateway this phone doesn't hold registers it under the program's own user id and stores it. */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {
    /** The user id the program made at its start from the phone's ANDROID_ID, on a session of its own. */
    @Before
    fun connect() {
        TaltatroMqtt.getInstance().disconnectMainServer()
        HostTestSupport.connect(DeviceIdentity.getCachedDeviceId())
    }

    /** The session under the phone's user id goes too: the next test's is the test user's. */
    @After
    fun close() = TaltatroMqtt.getInstance().disconnectMainServer()

    @Test
    fun hostCodeRegistersAndStoresTheGateway() {
        val activity = Robolectric.buildActivity(
            QrScanActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), QrScanActivity::class.java).putExtra("hostId", "")
        ).create().get()
        activity.onScanResultCallback(Result("#Host#${HostTestSupport.HOST}", null, null, BarcodeFormat.QR_CODE))
        // the stand-in gateway answers the registration; the screen says so once the host is saved
        HostTestSupport.until {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)
                ?.text?.toString() == activity.getString(R.string.host_add_host_success)
        }
        val stored = runBlocking { HostTestSupport.database().hostDao().findHost(HostTestSupport.HOST) }
        assertEquals("网关_${HostTestSupport.HOST}", stored?.name)
    }

    /** A scanned "#Zha#<mac>#<endpoints>#<ep>#<type>..." code asks the gateway to add the device it names. */
    @Test
    fun zigbeeCodeAddsTheDeviceAtTheGateway() {
        val activity = Robolectric.buildActivity(
            QrScanActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), QrScanActivity::class.java).putExtra("hostId", HostTestSupport.HOST)
        ).create().get()
        activity.onScanResultCallback(Result("#Zha#00124B0000003001#1#1#switch", null, null, BarcodeFormat.QR_CODE))
        HostTestSupport.until {
            standin.hosts.Hosts.gateway().hosts().getValue(HostTestSupport.HOST).getAsJsonArray("devices")
                .any { it.asJsonObject.get("device_id").asString == "00124B00000030011" }
        }
    }

    /** A scanned code in braces that is no JSON, such as "{Wi-Fi}", is shown as one the app can't handle. */
    @Test
    fun bracedCodeThatIsNoJsonIsShownAsNotHandled() {
        val activity = Robolectric.buildActivity(
            QrScanActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), QrScanActivity::class.java).putExtra("hostId", HostTestSupport.HOST)
        ).create().get()
        activity.onScanResultCallback(Result("{Wi-Fi}", null, null, BarcodeFormat.QR_CODE))
        HostTestSupport.until {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)
                ?.text?.toString() == activity.getString(R.string.qr_parse_cant_handle, "{Wi-Fi}")
        }
    }
}
