/*
 * Builds AlarmService by hand and checks that a cloud unlock request raises a notification. An
 * in-memory Room database holds a lock device, and Robolectric's bind table hands over the mesh
 * service's binder. The service's injected fields are set before onCreate. A MessageParseTask then
 * runs on a 6010 message, and the test polls the notification manager until the lock's
 * notification shows.
 */
package app.mqtt.dispatch

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.room.Room
import app.device2.CloudSessionProvider
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.alnonix.lmiotappv4.service.AlarmService
import com.taltatro.mivera.service.MqttMessageService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The cloud's reports (ReportMsgApi.setOnCloudReport), as AlarmService listens to them. */
@RunWith(RobolectricTestRunner::class)
class CloudReportTest {
    /**
     * A getter, so the application is fetched on every access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun nbLockUnlockRequestFromTheCloudNotifiesForTheLock() {
        // Room refuses queries on the main thread unless allowed, and here the service and the
        // test both touch the database there.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        runBlocking { db.deviceDao().insertDevices(listOf(Device(hostId = "GW0001", deviceId = "L1", deviceName = "Door", deviceType = "lock"))) }
        // the mesh service AlarmService binds when the company config enables it
        val mesh = Robolectric.buildService(MqttMessageService::class.java).get()
        // Any bindService for this intent is answered with this component name and a binder that
        // wraps the built mesh service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, MqttMessageService::class.java),
            ComponentName(app, MqttMessageService::class.java), MqttMessageService.MqttServiceBinder(mesh))
        // buildService does not call onCreate yet, which leaves room to set fields first.
        val controller = Robolectric.buildService(AlarmService::class.java)
        val service = controller.get()
        // what the component's injector fills
        service.injected = true
        service.mDatabase = db
        service.mMqtt = CloudSessionProvider()
        // onCreate runs only now, so it sees the test's database and cloud session and not empty
        // fields.
        controller.create()

        // a 6010 unlock request as it arrives on the cloud session topic
        MessageParseTask(RequestManager.InstanceHolder.INSTANCE, "127.0.0.1", "cloud-1",
            """{"head":{"cmd":"6010","time_stamp":"1"},"body":{"attributes":[{"status":{"errcode":"0"}}],""" +
                """"datas":[{"obj_id":"L1","obj_name":"Door","obj_type":"lock","oper_code":"001"}]}}""").run()

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification can come after run returns. Up to 250 rounds of idling plus 20 ms of
        // sleep give about five seconds before the assertion.
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            if (manager.allNotifications.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Exactly one notification must exist, titled with the lock's name.
        assertEquals(listOf("Door"), manager.allNotifications.map { shadowOf(it).contentTitle.toString() })
        // The service is destroyed before its database closes.
        controller.destroy()
        db.close()
    }
}
