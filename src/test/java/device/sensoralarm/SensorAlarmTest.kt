package device.sensoralarm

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

/** A door sensor's alarm report without overlay permission posts the permission notification; a record reads as text. */
@RunWith(RobolectricTestRunner::class)
class SensorAlarmTest {
    @Test
    fun alarmWithoutOverlayPermissionPostsANotification() {
        val app = RuntimeEnvironment.getApplication()
        DataStoreUtils.application = app
        val device = Device(hostId = "GW0001", deviceId = "D1003", deviceName = "Door sensor", deviceType = "sensor", zoneId = "door_0")
        // the door sensor's alarm report as the gateway sends it (zone_status: alarm bit set); door sensors raise alarms
        val report = com.google.gson.Gson().fromJson("""{"id":"D1003","zone_id":"door_0","zone_status":"01"}""",
            com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv::class.java)
        SensorAlarmNotifier.handleSensorReport(app, report, device)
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

    @Test
    fun aTemperatureBelowZeroReadsAsItsValue() {
        // -2.5 °C: -250 in two's complement, low byte first
        assertEquals("-2.5", SensorAlarmNotifier.formatSensorValue("06FF"))
    }
}
