package com.taltatro.mivera

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.room.Room
import app.repository2.LocalRepository
import app.repository2.WifiDeviceAdder
import app.wifi.cloud.WifiDeviceCloudApi
import ble.BluetoothHelper
import com.taltatro.mivera.data.database.DataBase
import com.taltatro.mivera.service.BluetoothService
import com.taltatro.mivera.vm.ConfigDeviceWiFiViewModel
import com.taltatro.mivera.vm.DeviceInfoViewModel
import com.taltatro.mivera.vm.DeviceViewModel
import com.taltatro.mqtt.sdk.TaltatroMqtt
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What a BLE-Wi-Fi switch screen reaches, made as the program's component makes it: the switch
 * service (its BLE client filled as injection fills it) answering the screen's bind, and the switch
 * screens' view models over a fresh device database and the SDK's MQTT session.
 */
class SwitchScreens {
    private val app = RuntimeEnvironment.getApplication()
    val service: BluetoothService = Robolectric.buildService(BluetoothService::class.java).get().also {
        it.injected = true
        it.taltatroBluetoothClient = BluetoothHelper(app)
        it.onCreate()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, BluetoothService::class.java),
            ComponentName(app, BluetoothService::class.java), it.onBind(null))
    }
    private val db = Room.inMemoryDatabaseBuilder(app, DataBase::class.java).allowMainThreadQueries().build()
    private val adder = WifiDeviceAdder(WifiDeviceCloudApi(TaltatroMqtt.getInstance(), db))
    private val models = ViewModelsForTests(app, mapOf(
        DeviceViewModel::class.java.name to { DeviceViewModel(adder, LocalRepository(db)) },
        ConfigDeviceWiFiViewModel::class.java.name to { ConfigDeviceWiFiViewModel(adder, LocalRepository(db)) },
        DeviceInfoViewModel::class.java.name to { DeviceInfoViewModel(adder) }))

    /** Opens [screen] for [intent] (created, started, resumed) on these view models. */
    fun <A : Activity> open(screen: Class<A>, intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(screen, intent).also { models.install(it.get()) }.setup()
}
