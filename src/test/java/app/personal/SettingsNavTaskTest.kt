package app.personal

import android.content.Intent
import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindHostsActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.HostSettingsMqttUrlActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.hosts.Hosts

/** The settings rows' helpers open the host search and the host's MQTT address screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsNavTaskTest {
    @Before
    fun connect() {
        Hosts.start()
    }

    @Test
    fun hostRowsOpenSearchAndMqttUrlForTheCurrentHost() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
            .putExtra("hostId", "GW0001")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()

        // Index 0 starts the host search screen.
        SettingsHostNavTask(activity, 0).run()
        // Robolectric removes each intent as it is read, so the next read below sees only the one
        // started after this.
        assertEquals(FindHostsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Index 1 starts the MQTT address screen and passes on the host id that SettingsActivity
        // was given.
        SettingsHostNavTask(activity, 1).run()
        val mqttUrl = shadowOf(activity).nextStartedActivity
        assertEquals(HostSettingsMqttUrlActivity::class.java.name, mqttUrl.component!!.className)
        assertEquals("GW0001", mqttUrl.getStringExtra("hostId"))
    }

    @Test
    fun mqttUrlScreenNamesTheHostItWasOpenedFor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HostSettingsMqttUrlActivity::class.java)
            .putExtra("hostId", "GW0001")
        val activity = Robolectric.buildActivity(HostSettingsMqttUrlActivity::class.java, intent).setup().get()
        val notice = activity.findViewById<android.widget.TextView>(com.alnonix.lmiotappv4.R.id.notice_tv)
        // The notice names the host as the id with the LMIOTOS- prefix, e.g. GW0001 becomes
        // LMIOTOS-GW0001.
        assertEquals(activity.getString(com.alnonix.lmiotappv4.R.string.main_personal_settings_item_host_mqtt_notice, "LMIOTOS-GW0001"),
            notice.text.toString())
    }
}
