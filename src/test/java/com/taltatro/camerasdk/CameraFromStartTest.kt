/*
 * End-to-end Robolectric tests that reach the camera screens from the app's own entry points
 * instead of launching them alone. Each test first builds the state those screens read: a Device
 * row through the Hilt-generated AppComponent's database, values in DataStoreUtils, or shadowed
 * Wi-Fi info. Robolectric records started activities without creating them, so each test builds
 * the started intent into a real activity and hands results back with shadowOf(...).receiveResult.
 * The gateway test opens a GatewaySession, removes the camera it added from the host's device
 * list, and closes the session at the end.
 */
package com.taltatro.camerasdk

import android.app.Activity
import android.Manifest
import android.content.DialogInterface
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.mediatek.demo.smartconnection.JniLoader
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import vstc2.nativecaller.CameraInventory
import android.content.Intent
import android.os.Looper
import java.time.Duration
import app.automation.js.DeviceAddJs
import app.bell.DataStoreUtils
import app.di.AppComponent
import app.repository.AddDeviceRepository
import app.repository.fetchAddDeviceLocalHtmlVersion
import app.repository.GatewaySession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
import com.afollestad.materialdialogs.list.getListAdapter
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import com.taltatro.app.oem.taltatro.Hilt_TaltatroApplication
import com.taltatro.camerasdk.ui.CameraAddActivity
import com.taltatro.camerasdk.ui.CameraPlayActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.hosts.Hosts

/** The camera jobs as the program reaches them: device control -> CameraControlFragment -> play; device add -> camera add. */
@RunWith(RobolectricTestRunner::class)
class CameraFromStartTest {

    @After
    fun close() = CameraTestSupport.close()

    @Test
    fun deviceControlOpensThePlayerAndKeepsThePasswordItConnectedWith() {
        val app = RuntimeEnvironment.getApplication()
        // The generated component gives the test the database the control screen reads, so the
        // camera row inserted below is what DeviceControlActivity finds for
        // CameraTestSupport.CAMERA.
        val component = (app as Hilt_TaltatroApplication).generatedComponent() as AppComponent
        // The fourth and fifth arguments are the device type and zone, read back in the next test
        // as deviceType and zoneId; createIntent gets them joined, "camera" + "vst_camera" =
        // "cameravst_camera".
        val camera = Device(GatewaySession.HOST, CameraTestSupport.CAMERA, "Door", "camera", "vst_camera")
        runBlocking { component.database.get().deviceDao().insert(camera) }
        // The password stored under the camera's key is what the control screen is expected to put
        // into the player's cameraPwd extra.
        DataStoreUtils.writeSync(DataStoreUtils.cameraKey(CameraTestSupport.CAMERA), CameraTestSupport.PASSWORD)

        val intent = DeviceControlActivity.createIntent(app, CameraTestSupport.CAMERA, "cameravst_camera", 0)
        val control = CameraTestSupport.open(Robolectric.buildActivity(DeviceControlActivity::class.java, intent).setup())
        var started: Intent? = null
        // Reading the next started activity removes it from the shadow's queue, so the intent is
        // kept in started from inside the loop instead of being read a second time afterwards.
        CameraTestSupport.until { shadowOf(control).nextStartedActivityForResult?.intent?.also { started = it } != null }
        assertEquals(CameraPlayActivity::class.java.name, started!!.component!!.className)
        assertEquals(CameraTestSupport.PASSWORD, started!!.getStringExtra("cameraPwd"))

        // The captured intent is built into a real CameraPlayActivity, since the control screen's
        // start call only recorded it.
        val play = CameraTestSupport.open(Robolectric.buildActivity(CameraPlayActivity::class.java, started).setup())
        CameraTestSupport.until { play.cameraReady }
        assertEquals(100, shadowOf(play).resultCode)
        // the player's "connected" result closes the control screen (ListenerDispatcher kind 11)
        shadowOf(control).receiveResult(started, shadowOf(play).resultCode, null)
        assertTrue(control.isFinishing)
        // After the round trip the key still holds the same password, so connecting with it
        // neither cleared nor replaced it.
        assertEquals(CameraTestSupport.PASSWORD, DataStoreUtils.readSync(DataStoreUtils.cameraKey(CameraTestSupport.CAMERA)))
    }

    @Test
    fun deviceAddOffersTheLanSearchAndAddsThePickedCameraToTheGateway() {
        val app = RuntimeEnvironment.getApplication()
        // The session opened here is closed on the last line, after the camera has been taken out
        // of the host's device list again.
        val session = GatewaySession.open()
        // the add-device page here is the server's current one, so the screen offers no page update
        val api = ((app as Hilt_TaltatroApplication).generatedComponent() as AppComponent).alnonixService.get()
        // The !! makes the test fail at once if no version comes back, instead of storing a null
        // as the page version.
        val offered = runBlocking { AddDeviceRepository(api).fetchAddDeviceLocalHtmlVersion() }!!.version
        DataStoreUtils.writeSync(DataStoreUtils.deviceHtmlVersion, offered)
        val activity = CameraTestSupport.open(Robolectric.buildActivity(DeviceAddActivity::class.java,
            Intent(app, DeviceAddActivity::class.java).putExtra("hostId", GatewaySession.HOST)).setup())
        // the page's "camera" button
        DeviceAddJs(activity).jsAddCamera("{}")
        CameraTestSupport.until { ShadowDialog.getLatestDialog() is MaterialDialog }
        // The camera button opens a list of ways to add; clicking item 1 is expected to start
        // CameraAddActivity with flag 2, the LAN search.
        val means = (ShadowDialog.getLatestDialog() as MaterialDialog).getListAdapter() as PlainListDialogAdapter
        means.itemClicked(1)
        val search = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CameraAddActivity::class.java.name, search.component!!.className)
        // The flag differs by entry point: 2 here, 1 from the QR scan below, 0 in CameraAddTest's
        // Wi-Fi check.
        assertEquals(2, search.getIntExtra("flag", 0))

        // the picked camera comes back (ListenerDispatcher kind 19) and its add to the host starts
        activity.cameraPassword = "old"
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
            Intent().putExtra("cameraId", CameraTestSupport.CAMERA).putExtra("isPersonal", false))
        assertEquals(CameraTestSupport.CAMERA, activity.cameraId)
        assertEquals("", activity.cameraPassword)
        // the gateway takes it: success shown, the camera's password kept, the device list read after the add brings it into the database
        val success = app.getString(com.alnonix.lmiotappv4.R.string.device_add_add_successed)
        // The add completes asynchronously, so the loop drains the main looper every 50 ms until
        // the success toast is the latest one and the camera key holds "", failing after 15 000
        // ms.
        val end = System.currentTimeMillis() + 15_000
        while (ShadowToast.getTextOfLatestToast() != success || DataStoreUtils.readSync(DataStoreUtils.cameraKey(CameraTestSupport.CAMERA)) != "") {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val dao = ((app as Hilt_TaltatroApplication).generatedComponent() as AppComponent).database.get().deviceDao()
        // single throws unless exactly one device with the camera's id is under the host, so a
        // duplicate row after the add fails here too.
        val added = runBlocking { dao.getDevicesByHome(GatewaySession.HOST) }.single { it.deviceId == CameraTestSupport.CAMERA }
        assertEquals("camera", added.deviceType)
        // a camera sent without a zone gets the one its panel is keyed on, so its row opens live view
        assertEquals("vst_camera", added.zoneId)
        // leave the stand-in gateway's list as the data file gives it
        Hosts.gateway().hosts()[GatewaySession.HOST]!!.getAsJsonArray("devices").removeAll { it.asJsonObject["device_id"].asString == CameraTestSupport.CAMERA }
        GatewaySession.close(session)
    }

    @Test
    fun qrCodeOfACameraOffTheNetworkSendsTheWifiAndTakesTheCameraTheSearchThenFinds() {
        val app = RuntimeEnvironment.getApplication()
        // Resets CameraInventory so the search after the Wi-Fi setup starts from the inventory's
        // initial cameras.
        CameraInventory.reset()
        // the phone is on a 2.4 GHz WPA2 network; its BSSID's last octet tells it from the other one in range
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("home-2.4G"); shadowOf(it).setBSSID("aa:bb:cc:00:00:01")
            // 2437 MHz is in the 2.4 GHz band, the band the existing comment above says the phone
            // is on.
            shadowOf(it).setSupplicantState(SupplicantState.COMPLETED); shadowOf(it).setFrequency(2437)
        })
        // Only the first scan result shares the connection's BSSID; the office network on 2462 MHz
        // with WPA-PSK-TKIP is the one in range that must not be picked.
        shadowOf(wifi).setScanResults(listOf(
            ShadowScanResult.newInstance("home-2.4G", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45, 2437),
            ShadowScanResult.newInstance("office", "aa:bb:cc:00:00:02", "[WPA-PSK-TKIP][ESS]", -70, 2462)))
        // Android ties access to Wi-Fi scan results and the connected SSID to location permission,
        // so both permissions are granted before any screen looks at the network.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        val scan = CameraTestSupport.open(Robolectric.buildActivity(QrScanActivity::class.java,
            Intent(app, QrScanActivity::class.java).putExtra("hostId", GatewaySession.HOST)).create().start())
        // A zxing Result whose text is the camera id, with no raw bytes or result points, is
        // passed straight to the callback in place of a decoded camera image.
        scan.onScanResultCallback(Result(CameraTestSupport.CAMERA, null, null, BarcodeFormat.QR_CODE))
        // "is the camera on the network?" - no: the camera add screen sets its Wi-Fi up
        CameraTestSupport.until { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        // Declining starts CameraAddActivity for a result with flag 1, and this same intent later
        // routes the add screen's result back to the scan screen.
        val setup = shadowOf(scan).nextStartedActivityForResult.intent
        assertEquals(1, setup.getIntExtra("flag", 0))
        val add = CameraTestSupport.open(Robolectric.buildActivity(CameraAddActivity::class.java, setup).setup())

        // the Wi-Fi password asked for the phone's network goes out by smart connection (BSSID fragment "01") and sound wave
        CameraTestSupport.until {
            // Each poll moves the main looper's clock on by 100 ms, so posts delayed by the add
            // screen can run; a plain idle would leave them pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowDialog.getLatestDialog()?.findViewById<EditText>(com.alnonix.camerasdk.R.id.edit_text) != null
        }
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.findViewById<EditText>(com.alnonix.camerasdk.R.id.edit_text)!!.setText("wifi-secret")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        CameraTestSupport.settle()
        // The BSSID aa:bb:cc:00:00:01 ends in 01, and that last octet is what the screen encodes.
        assertEquals("01", add.encodedWifiInfo)
        // JniLoader.sending() exposes what smart connection was last given, here the SSID rather
        // than a BSSID, together with the typed password.
        assertEquals("home-2.4G", JniLoader.sending().ssidOrBssid())
        assertEquals("wifi-secret", JniLoader.sending().password())
        // A non-empty last PCM buffer shows the sound-wave path produced audio as well.
        assertTrue(add.voicePlayer.lastPcm().isNotEmpty())

        // the search that follows lists the camera; picking it returns it to the scan screen, which closes
        CameraTestSupport.until { add.adapter.items.contains(CameraTestSupport.CAMERA) }
        val addIcon = View(add).apply { id = com.alnonix.camerasdk.R.id.camera_item_rv_add_wifi_add_iv }
        // The row index is looked up rather than assumed, since the search may list other cameras
        // before this one.
        add.adapter.itemClickListener.onItemClick(addIcon, add.adapter.items.indexOf(CameraTestSupport.CAMERA))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        CameraTestSupport.settle()
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The add screen's code and intent are handed back under the intent the scan screen
        // started it with, and that result makes the scan screen finish.
        shadowOf(scan).receiveResult(setup, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        assertTrue(scan.isFinishing)
    }
}
