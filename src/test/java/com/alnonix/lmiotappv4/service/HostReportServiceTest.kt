/*
 * Tests HostReportService from creation to destruction. A gateway update report dispatched under
 * 1025 must reach the progress listeners on the binder and post a notification whose id is the
 * host id's hash. Before create, the test fills the fields injection would fill and gives the SDK
 * a single-thread executor for its messages. Because delivery then happens on that thread, the
 * test polls for the notification. Destroying the service must clear isRunning.
 */
package com.alnonix.lmiotappv4.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.device2.CloudSessionProvider
import app.mqtt.dispatch.ReportDispatcher
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Collections
import java.util.concurrent.Executors
import com.taltatro.mqtt.sdk.TaltatroMqtt

@RunWith(RobolectricTestRunner::class)
class HostReportServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun gatewayUpdateReportReachesBoundListenersAndPostsTheFinishedNotification() {
        // the SDK message thread, as the other SDK tests set it (nothing in the program sets one yet)
        TaltatroMqtt.getInstance().setMqttMessageThreadHandler(Executors.newSingleThreadExecutor()::execute)
        val controller = Robolectric.buildService(HostReportService::class.java)
        val service = controller.get()
        // what the component's injectHostReportService fills
        service.injected = true
        service.mMqtt = CloudSessionProvider()
        controller.create()
        assertTrue(HostReportService.isRunning)
        val binder = service.onBind(Intent()) as HostReportService.HostReportBinder
        // The list is synchronized because the listener is called on the SDK's message thread
        // while the test thread reads the list.
        val events = Collections.synchronizedList(ArrayList<String>())
        binder.addOnHostUpdateProgressListener(object : HostReportService.HostReportBinder.HostUpdateProgressListener {
            override fun onUpdateProgress(hostId: String, progress: Int) { events.add("$hostId $progress") }
        })
        // a gateway's 1025 update report, as the SDK dispatches it
        ReportDispatcher.InstanceHolder.INSTANCE.reportProgress("1025", JsonObject().apply {
            addProperty("host_id", "h1")
            // The listener must receive the host id and this progress value unchanged.
            addProperty("progress", 106)
        })
        // listeners first, then the notification, both on the SDK's message thread
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            // The notification id is "h1".hashCode(), so the post is looked up by host id.
            if (shadowOf(manager).getNotification("h1".hashCode()) != null) break
            Thread.sleep(20)
        }
        assertEquals(listOf("h1 106"), events.toList())
        val posted = shadowOf(manager).getNotification("h1".hashCode())
        assertEquals(app.getString(com.alnonix.lmiotappv4.R.string.host_update_notification_update_success),
            shadowOf(posted).contentText)
        controller.destroy()
        assertTrue(!HostReportService.isRunning)
    }
}
