/*
 * Checks the read-timeout settings screen reached by tapping the gateway detail screen's
 * communication row seven times. Each test stores the host, builds the detail screen, taps the row
 * and takes the intent it starts. One test waits until the gateway's current value fills the
 * field, saves 5 and waits for the success toast. The other enters an eleven-digit count and
 * checks that the screen does not finish.
 */
package com.alnonix.lmiotappv4.ui.host

import android.view.View
import android.widget.EditText
import com.alnonix.lmiotappv4.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Seven taps on the gateway detail's communication row open the read-timeout settings, which the gateway takes. */
@RunWith(RobolectricTestRunner::class)
class HostReadAttrTimeoutTest {
    @Before
    fun connect() = HostTestSupport.connect()

    @Test
    fun sevenTapsOpenTheTimeoutSettingsAndTheGatewayTakesThem() {
        val started = sevenTapsOnTheCommunicationRow()
        assertEquals(HostReadAttrTimeoutSettingsActivity::class.java.name, started.component!!.className)
        // The settings screen receives the gateway's id as its hostId extra.
        assertEquals(HostTestSupport.HOST, started.getStringExtra("hostId"))

        val settings = Robolectric.buildActivity(HostReadAttrTimeoutSettingsActivity::class.java, started).setup().get()
        val count = settings.findViewById<EditText>(R.id.editText)
        // the gateway's current setting is read first
        HostTestSupport.until { count.text.isNotEmpty() }
        // 5 replaces the value read from the gateway; the success toast shows the gateway accepted
        // it.
        count.setText("5")
        settings.findViewById<View>(R.id.save_btn).performClick()
        HostTestSupport.until { ShadowToast.showedToast(settings.getString(R.string.setting_success)) }
    }

    @Test
    fun aCountTooLongForTheGatewayIsNotSaved() {
        val settings = Robolectric.buildActivity(HostReadAttrTimeoutSettingsActivity::class.java, sevenTapsOnTheCommunicationRow()).setup().get()
        val count = settings.findViewById<EditText>(R.id.editText)
        HostTestSupport.until { count.text.isNotEmpty() }
        // An eleven-digit count; after save the screen must still be open, so this value is not
        // taken.
        count.setText("99999999999")
        settings.findViewById<View>(R.id.save_btn).performClick()
        assertEquals(false, settings.isFinishing)
    }

    /** The gateway detail screen's communication row tapped seven times: the screen it starts. */
    private fun sevenTapsOnTheCommunicationRow(): android.content.Intent {
        // Stores the host before the intent is built, so the detail screen shows a stored gateway.
        val intent = HostDetailActivity.createIntent(RuntimeEnvironment.getApplication(), HostTestSupport.storeHost())
        val detail = Robolectric.buildActivity(HostDetailActivity::class.java, intent).setup().get()
        // Seven clicks in a row are the trigger; the screen the last of them starts is what the
        // helper returns.
        repeat(7) { detail.mViewBinding.communicationLayout.performClick() }
        return shadowOf(detail).nextStartedActivity
    }
}
