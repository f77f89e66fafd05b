package com.alnonix.lmiotappv4.ui.main

import androidx.lifecycle.ViewModelProvider
import app.bell.DataStoreUtils
import app.device2.ConnectionState
import app.device2.HostState
import app.home.settleDataStore
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.start.ProgramServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.hosts.Hosts
import com.taltatro.mqtt.sdk.TaltatroMqtt
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** The app's DataStore edits under way finish before the main looper goes. */
    @After
    fun settle() = settleDataStore()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun mainScreenLocksFirstConnectsAndLogsInThroughTheStandInsAndSwitchesItsFiveTabs() {
        Hosts.start()
        // the setting that points the program's MQTT server at this machine's broker
        DataStoreUtils.writeSync(DataStoreUtils.mqttServerIp, System.getProperty("lmiot.mqtt.server"))
        DataStoreUtils.writeSync(DataStoreUtils.gestureLockEnable, true)
        ProgramServices.start(app)
        // a fresh process has no main session (an earlier test's may still be open in this JVM)
        TaltatroMqtt.getInstance().disconnectMainServer()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // LockLifecycleCallbacks opens the gesture lock over the first main screen
        assertEquals(LockActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            if (viewModel.cloudLoginStateFlow.value == HostState.LOGGED_CLOUD) break
            Thread.sleep(50)
        }
        assertEquals(ConnectionState.CONNECTED, viewModel.connectionStateFlow.value)
        assertEquals(HostState.LOGGED_CLOUD, viewModel.cloudLoginStateFlow.value)

        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val tabs = mapOf(R.id.navigation_area to main.mAreaFragment, R.id.navigation_auto to main.mAutoFragment,
            R.id.navigation_voice to main.mVoiceFragment, R.id.navigation_personal to main.mPersonalFragment,
            R.id.navigation_home to main.mHomeFragment)
        for ((item, fragment) in tabs) {
            nav.selectedItemId = item
            assertFalse(fragment.isHidden)
            assertEquals(1, tabs.values.count { !it.isHidden })
        }
        assertEquals("home", main.mCurrentFragmentName)

        // one back press only arms the exit for two seconds; the screen stays
        main.onBackPressed()
        assertFalse(main.isFinishing)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        DataStoreUtils.writeSync(DataStoreUtils.gestureLockEnable, false)
        // closing the screen closes the MQTT sessions and stops the two services
        controller.pause().stop().destroy()
        assertEquals(com.alnonix.lmiotappv4.service.AlarmService::class.java.name,
            shadowOf(main).nextStoppedService.component!!.className)
    }
}
