/*
 * Delivers JPush messages into the app and checks what they change once ProgramServices.start has
 * set up the program's services. The first test stores a device and delivers a notification whose
 * extra nests a device rename message, then polls the device table until the new name appears. The
 * second sends the alias broadcast straight to AliasTagSettingsReceiver and checks the single
 * entry logged under the JIGUANG tag.
 */
package com.taltatro.app.business.jpush

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.di.AppComponent
import cn.jpush.android.api.JPushInterface
import com.alnonix.lmiotappv4.start.ProgramServices
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.alnonix.lmiotappv4.model.Device as HomeDevice

/** Pushes from the JPush stand-in reach the manifest receivers and act on the program's data. */
@RunWith(RobolectricTestRunner::class)
class PushDeliveryTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The Hilt application component, reached by a cast, gives the same database the receivers
     * write to.
     */
    private val component get() = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    @Test
    fun aDeviceRenamePushRenamesTheStoredDevice() {
        ProgramServices.start(app)
        val dao = component.database.get().deviceDao()
        runBlocking { dao.insertDevices(listOf(HomeDevice(hostId = "H1", deviceId = "D-push-1", deviceName = "Old name"))) }
        // The payload names the device in obj_id and the new name in obj_name.
        val message = """{"msg_type":"device","oper_code":"002","obj_id":"D-push-1","obj_name":"Porch light"}"""
        // Gson turns the JSON text into a quoted, escaped string, so the extra reads
        // {"MsgType":"{...}"} with the message nested as a string, not as an object.
        JPushInterface.deliverNotification("Device", "renamed", "{\"MsgType\":" + com.google.gson.Gson().toJson(message) + "}")
        // Idling delivers the broadcast, but the database write may land later, hence the loop
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 5000
        // This polls for at most five seconds, and the !! fails if the device row is gone.
        while (runBlocking { dao.getDeviceById("D-push-1") }!!.deviceName != "Porch light" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("Porch light", runBlocking { dao.getDeviceById("D-push-1") }!!.deviceName)
    }

    @Test
    fun theHostAliasResultReachesMessageReceiver() {
        ProgramServices.start(app)
        // Clearing the log first lets single() demand exactly one JIGUANG entry caused by this
        // broadcast.
        ShadowLog.clear()
        // the broadcast MainViewModel sends after a host login
        app.sendBroadcast(Intent("com.alnonix.lmiotappv4.data.push.INTENT_FILTER").putExtra("alias", "host-0002")
            .setComponent(ComponentName(app.packageName, "com.alnonix.lmiotappv4.broadcast.AliasTagSettingsReceiver")))
        // Idling the main looper delivers the explicit broadcast to its receiver.
        shadowOf(Looper.getMainLooper()).idle()
        val logged = ShadowLog.getLogsForTag("JIGUANG").single().msg
        // Passing logged as the message shows the whole log entry if the check fails.
        assertTrue(logged, logged.startsWith("onAliasOperatorResult()") && logged.contains("alias='host-0002'"))
    }
}
