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
import com.taltatro.mqtt.sdk.TaltatroMqtt
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment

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

    /** Polls until the condition holds (10 s at most). */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
