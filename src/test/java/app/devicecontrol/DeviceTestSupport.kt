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

    private var opened: Pair<android.app.Application, AppDatabase>? = null

    /** The app's database file of the running test's Application (each test class gets its own). */
    val database: AppDatabase
        get() = RuntimeEnvironment.getApplication().let { app ->
            opened?.takeIf { it.first === app }?.second ?: AppDatabase.create(app).also { opened = app to it }
        }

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
        com.alnonix.lmiotappv4.start.ProgramServices.start(RuntimeEnvironment.getApplication())
    }

    /** Polls until the condition holds (20 s at most, for a slow machine). */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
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

    /** GW0001's device [id] as the gateway stand-in holds it. */
    fun gatewayDevice(id: String): com.google.gson.JsonObject = standin.hosts.Hosts.gateway().hosts().getValue(HOST).getAsJsonArray("devices")
        .map { it.asJsonObject }.single { it.get("device_id").asString == id }

    /** The panel DeviceControlActivity shows for the device, once the device is loaded. */
    fun panel(intent: android.content.Intent): app.base.device.BaseDeviceFragment {
        val activity = org.robolectric.Robolectric.buildActivity(com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity::class.java, intent).setup().get()
        val panel = activity.supportFragmentManager.fragments.single() as app.base.device.BaseDeviceFragment
        until { panel.device != null }
        return panel
    }

    /** The panel for [id] of [combineType], started as the home item starts it. */
    fun panel(id: String, combineType: String) = panel(com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity.createIntent(RuntimeEnvironment.getApplication(), id, combineType, 0))
}
