package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.content.Intent
import android.view.View
import app.devicecontrol.DeviceTestSupport
import app.home.settleDataStore
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.hosts.Hosts

/**
 * The personal screens that the cloud answers: the host's message history and its push switches,
 * finding a user id by phone and binding a phone, each with a check code the cloud texts.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalCloudScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Logged into GW0001 and into the cloud, as the program is after its start (a request without user id is answered on the cloud session). */
    @Before
    fun connect() {
        HostTestSupport.connect()
        val login = java.util.concurrent.CompletableFuture<Unit>()
        com.taltatro.mqtt.sdk.api.CloudApi.login("", object : com.taltatro.mqtt.sdk.callback.IBaseCallback<com.taltatro.mqtt.sdk.bean.cloud.CloudLogin.Recv> {
            override fun onSuccess(t: com.taltatro.mqtt.sdk.bean.cloud.CloudLogin.Recv?, code: Int, msg: String?) { login.complete(Unit) }
            override fun onFailure(code: Int, msg: String?) { login.completeExceptionally(Exception("$code $msg")) }
        })
        HostTestSupport.until { login.isDone }
    }

    /** The cloud keeps messages, push settings and phones: back to the data file's; the next test starts without a cloud session. */
    @After
    fun reset() {
        settleDataStore()
        Hosts.gateway().reset()
        com.taltatro.mqtt.sdk.TaltatroMqtt.getInstance().cloudSessionId = ""
    }

    @Test
    fun messageHistoryListsTheGatewaysReportsAndMarksThemRead() {
        // the light's state report after a switch is a message of the host
        val repository = DeviceTestSupport.deviceRepository()
        val switched = java.util.concurrent.CompletableFuture.supplyAsync {
            runBlocking { repository.controlDeviceWithParams(HostTestSupport.HOST, DeviceTestSupport.LIGHT, "switch", "light_1", hashMapOf("onoff" to "on")) }
        }
        HostTestSupport.until { switched.isDone }
        val activity = Robolectric.buildActivity(MessageHistoryActivity::class.java,
            Intent(app, MessageHistoryActivity::class.java).putExtra("hostId", HostTestSupport.HOST)).setup().get()
        HostTestSupport.until { activity.messages.any { it.objId == DeviceTestSupport.LIGHT && it.config == "on" } }
        assertEquals("Ceiling light", activity.messages.first().objName)

        shadowOf(activity).clickMenuItem(R.id.msg_history_action_read)
        HostTestSupport.until { ShadowToast.showedToast(activity.getString(R.string.message_read_all_notice)) }
    }

    @Test
    fun pushSwitchIsOnAgainWhenTheScreenReopens() {
        val intent = Intent(app, MessagePushSettingsActivity::class.java).putExtra("hostId", HostTestSupport.HOST)
        val first = Robolectric.buildActivity(MessagePushSettingsActivity::class.java, intent).setup().get()
        val switch = first.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.host_settings_switchCompat)
        switch.performClick()
        assertTrue(switch.isChecked)
        HostTestSupport.until { ShadowToast.showedToast(first.getString(R.string.setting_success)) }

        val again = Robolectric.buildActivity(MessagePushSettingsActivity::class.java, intent).setup().get()
        HostTestSupport.until { again.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.host_settings_switchCompat).isChecked }
    }

    @Test
    fun findUserIdTakesTheTextedCodeAndShowsTheBoundUser() {
        val activity = Robolectric.buildActivity(FindUserIdActivity::class.java).setup().get()
        // the data file binds 13800000000 to U0000000009
        activity.findViewById<android.widget.EditText>(R.id.phone_et).setText("13800000000")
        activity.findViewById<View>(R.id.phone_btn).performClick()
        HostTestSupport.until { Hosts.gateway().checkCode("13800000000") != null }
        activity.findViewById<android.widget.EditText>(R.id.code_input_et).setText(Hosts.gateway().checkCode("13800000000"))
        HostTestSupport.until {
            activity.findViewById<View>(R.id.code_btn).performClick()
            activity.foundUserId != null
        }
        assertEquals("U0000000009", activity.foundUserId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.user_info_group).visibility)
        assertEquals("Phone 13800000000 belongs to user ID U0000000009", activity.findViewById<android.widget.TextView>(R.id.user_info_tv).text.toString())
    }

    /** A phone bound with the texted code is shown on the next visit; "unbind" there brings the bind form back and hands back no number. */
    @Test
    fun boundPhoneIsShownOnTheNextVisitAndUnbound() {
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        HostTestSupport.until { activity.findViewById<View>(R.id.bind_linearLayout).visibility == View.VISIBLE }
        activity.findViewById<android.widget.EditText>(R.id.phone_number_et).setText("13912345678")
        activity.findViewById<View>(R.id.next_btn).performClick()
        HostTestSupport.until { Hosts.gateway().checkCode("13912345678") != null }
        activity.findViewById<android.widget.EditText>(R.id.phone_code_et).setText(Hosts.gateway().checkCode("13912345678"))
        HostTestSupport.until {
            activity.findViewById<View>(R.id.complete_btn).performClick()
            shadowOf(activity).resultCode == android.app.Activity.RESULT_OK
        }

        val again = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        HostTestSupport.until { again.findViewById<android.widget.TextView>(R.id.phone_unbind_tv).text.contains("13912345678") }
        again.findViewById<View>(R.id.unbind_btn).performClick()
        HostTestSupport.until { again.findViewById<View>(R.id.bind_linearLayout).visibility == View.VISIBLE }
        assertEquals("", shadowOf(again).resultIntent.getStringExtra("phoneNumber"))
    }
}
