/*
 * Tests that a finished OTA report reaches both the listeners on the service's binder and the
 * notification manager. ProgramServices.start creates the program's providers and services and
 * registers their binders, so the bindService call here receives the AlarmService binder. The test
 * then adds a listener and pushes a report through the dispatcher singleton. Because delivery may
 * happen off the test thread, both checks poll the main looper up to 100 times, 20 ms apart (about
 * two seconds).
 */
package com.alnonix.lmiotappv4.service

import android.app.NotificationManager
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.alnonix.lmiotappv4.start.ProgramServices
import app.mqtt.dispatch.ReportDispatcher
import com.alnonix.lmiotappv4.R
import com.taltatro.mqtt.sdk.bean.device.DeviceOta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlarmServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aFinishedOtaReportPostsTheNotificationAndReachesBoundListeners() {
        // created as the program starts it, injected by the application's component, and bound
        // as the device screens bind it
        ProgramServices.start(app)
        assertTrue(AlarmService.isRunning)
        var binder: AlarmService.AlarmBinder? = null
        app.bindService(Intent(app, AlarmService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) { binder = service as AlarmService.AlarmBinder }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        // The connection callback runs on the main looper, so binder stays null until the looper
        // is idled.
        ShadowLooper.idleMainLooper()
        val heard = mutableListOf<String?>()
        binder!!.otaListeners.add(AlarmService.AlarmBinder.OtaListener { heard.add(it.status) })
        // the SDK hands a gateway's 0101D OTA report to the listener the service set
        val report = DeviceOta.Report().apply { id = "D1"; status = "otaSuccess" }
        // The report enters through the dispatcher's device report handler, the path a gateway's
        // report takes.
        ReportDispatcher.InstanceHolder.INSTANCE.deviceReport.onOta(report)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (heard.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Exactly one status must have arrived, and it must be the one sent.
        assertEquals(listOf<String?>("otaSuccess"), heard)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (shadowOf(manager).allNotifications.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Exactly one notification must be posted, and its text must be the finished-update
        // string.
        assertEquals(app.getString(R.string.device_ota_update_finished),
            shadowOf(shadowOf(manager).allNotifications.single()).contentText)
    }
}
