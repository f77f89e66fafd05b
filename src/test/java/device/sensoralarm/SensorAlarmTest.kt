package device.sensoralarm

import android.content.Intent
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.NotificationManager
import android.content.Context

/** Job 6: a sensor alarm without overlay permission posts the permission notification; a record reads as text. */
@RunWith(RobolectricTestRunner::class)
class SensorAlarmTest {
    @Test
    fun alarmWithoutOverlayPermissionPostsANotification() {
        val app = RuntimeEnvironment.getApplication()
        DataStoreUtils.application = app
        val device = Device(hostId = "GW0001", deviceId = "D1003", deviceName = "Door sensor", deviceType = "sensor", zoneId = "door_0")
        SensorAlarmNotifier.showSensorAlarm(app, device, "Door opened", Intent(), "", false)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.device_control_sensor_alarm_overly_permission), posted.extras.getString("android.title"))
    }

    @Test
    fun heartbeatRecordReadsAsItsType() {
        val record = SensorAlarmNotifier.SensorRecord("sensordoor_0", sensorValueType = "heartbeat")
        assertNotNull(record)
        assertEquals("heartbeat", record.describe(RuntimeEnvironment.getApplication()))
    }
}
