package com.taltatro.camerasdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.automation.js.DeviceAddJs
import app.bell.DataStoreUtils
import app.di.AppComponent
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ble.WifiCloudStandIn
import standin.hosts.Hosts

/** The camera jobs as the program reaches them: device control -> CameraControlFragment -> play; device add -> camera add. */
@RunWith(RobolectricTestRunner::class)
class CameraFromStartTest {

    @Test
    fun deviceControlOpensThePlayerAndKeepsThePasswordItConnectedWith() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as Hilt_TaltatroApplication).generatedComponent() as AppComponent
        val camera = Device(GatewaySession.HOST, CameraTestSupport.CAMERA, "Door", "camera", "vst_camera")
        runBlocking { component.database.get().deviceDao().insert(camera) }
        DataStoreUtils.writeSync(DataStoreUtils.cameraKey(CameraTestSupport.CAMERA), CameraTestSupport.PASSWORD)

        val intent = DeviceControlActivity.createIntent(app, CameraTestSupport.CAMERA, "cameravst_camera", 0)
        val control = Robolectric.buildActivity(DeviceControlActivity::class.java, intent).setup().get()
        var started: Intent? = null
        CameraTestSupport.until { shadowOf(control).nextStartedActivityForResult?.intent?.also { started = it } != null }
        assertEquals(CameraPlayActivity::class.java.name, started!!.component!!.className)
        assertEquals(CameraTestSupport.PASSWORD, started!!.getStringExtra("cameraPwd"))

        val play = Robolectric.buildActivity(CameraPlayActivity::class.java, started).setup().get()
        CameraTestSupport.until { play.cameraReady }
        assertEquals(100, shadowOf(play).resultCode)
        // the player's "connected" result closes the control screen (ListenerDispatcher kind 11)
        shadowOf(control).receiveResult(started, shadowOf(play).resultCode, null)
        assertTrue(control.isFinishing)
        assertEquals(CameraTestSupport.PASSWORD, DataStoreUtils.readSync(DataStoreUtils.cameraKey(CameraTestSupport.CAMERA)))
    }

    @Test
    fun deviceAddOffersTheLanSearchAndAddsThePickedCameraToTheGateway() {
        val app = RuntimeEnvironment.getApplication()
        val session = GatewaySession.open()
        // the Wi-Fi cloud the device list read after the add asks too
        val wifiCloud = WifiCloudStandIn().start(System.getProperty("lmiot.mqtt.server"))
        val activity = Robolectric.buildActivity(DeviceAddActivity::class.java,
            Intent(app, DeviceAddActivity::class.java).putExtra("hostId", GatewaySession.HOST)).setup().get()
        // the page's "camera" button
        DeviceAddJs(activity).jsAddCamera("{}")
        CameraTestSupport.until { ShadowDialog.getLatestDialog() is MaterialDialog }
        val means = (ShadowDialog.getLatestDialog() as MaterialDialog).getListAdapter() as PlainListDialogAdapter
        means.itemClicked(1)
        val search = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CameraAddActivity::class.java.name, search.component!!.className)
        assertEquals(2, search.getIntExtra("flag", 0))

        // the picked camera comes back (ListenerDispatcher kind 19) and its add to the host starts
        activity.cameraPassword = "old"
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
            Intent().putExtra("cameraId", CameraTestSupport.CAMERA).putExtra("isPersonal", false))
        assertEquals(CameraTestSupport.CAMERA, activity.cameraId)
        assertEquals("", activity.cameraPassword)
        // the gateway takes it: success shown, the camera's password kept, the device list read after the add brings it into the database
        val success = app.getString(com.alnonix.lmiotappv4.R.string.device_add_add_successed)
        val end = System.currentTimeMillis() + 15_000
        while (ShadowToast.getTextOfLatestToast() != success || DataStoreUtils.readSync(DataStoreUtils.cameraKey(CameraTestSupport.CAMERA)) != "") {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val dao = ((app as Hilt_TaltatroApplication).generatedComponent() as AppComponent).database.get().deviceDao()
        val added = runBlocking { dao.getDevicesByHome(GatewaySession.HOST) }.single { it.deviceId == CameraTestSupport.CAMERA }
        assertEquals("camera", added.deviceType)
        // leave the stand-in gateway's list as the data file gives it
        Hosts.gateway().hosts()[GatewaySession.HOST]!!.getAsJsonArray("devices").removeAll { it.asJsonObject["device_id"].asString == CameraTestSupport.CAMERA }
        wifiCloud.stop()
        GatewaySession.close(session)
    }
}
