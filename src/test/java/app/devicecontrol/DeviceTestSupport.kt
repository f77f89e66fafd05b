package app.devicecontrol

import androidx.room.Room
import app.alnonix.client.AlnonixClient
import app.device2.CloudSessionProvider
import app.repository.AreaRepository
import app.repository.DeviceRepository
import app.repository.GatewaySession
import app.wifi.cloud.WifiDeviceCloudApi
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.taltatro.mivera.data.database.DataBase
import com.taltatro.mivera.service.MqttMessageService
import com.taltatro.mqtt.sdk.TaltatroMqtt
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The device part's objects as the app component builds them, against the gateway stand-in GW0001. */
object DeviceTestSupport {
    const val HOST = GatewaySession.HOST
    const val LIGHT = "D1001"
    const val CURTAIN = "D1002"
    const val DOOR_SENSOR = "D1003"

    val database: AppDatabase by lazy { AppDatabase.create(RuntimeEnvironment.getApplication()) }

    fun deviceRepository(): DeviceRepository {
        val app = RuntimeEnvironment.getApplication()
        val wifiDb = Room.inMemoryDatabaseBuilder(app, DataBase::class.java).allowMainThreadQueries().build()
        return DeviceRepository(
            database, CloudSessionProvider(), AlnonixClient(OkHttpClient()),
            WifiDeviceCloudApi(TaltatroMqtt.getInstance(), wifiDb)
        )
    }

    fun areaRepository() = AreaRepository(database, CloudSessionProvider())

    /** Starts the app's AlarmService (it hands the gateway's state reports to DeviceStatusManager) with the MQTT message service it binds. */
    fun startAlarmService() {
        val app = RuntimeEnvironment.getApplication()
        val mqttService = org.robolectric.Robolectric.buildService(MqttMessageService::class.java).create().get()
        val intent = android.content.Intent(app, MqttMessageService::class.java)
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, android.content.ComponentName(app, MqttMessageService::class.java), mqttService.onBind(intent))
        org.robolectric.Robolectric.buildService(com.alnonix.lmiotappv4.service.AlarmService::class.java).create()
    }

    /** Polls until the condition holds (10 s at most). */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /** The first value [flow] gives after [action]; the main looper runs meanwhile, as view models launch on it. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T> first(flow: Flow<T>, action: () -> Unit): T {
        val result = GlobalScope.async(Dispatchers.Unconfined) { flow.first() }
        action()
        until { result.isCompleted }
        return result.getCompleted()
    }
}
