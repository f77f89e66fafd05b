/*
 * Opens the gateway detail screen for a host stored with a chosen user type and checks what the
 * reboot button does. Each test connects first through HostTestSupport. An admin gets a
 * confirmation dialog; confirming it sends the reboot, and the test waits for a toast. Any other
 * user type gets the permission message instead.
 */
package com.alnonix.lmiotappv4.ui.host

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alnonix.lmiotappv4.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The gateway detail screen, its admin-only reboot and the gateway's answer. */
@RunWith(RobolectricTestRunner::class)
class HostDetailTest {
    @Before
    fun connect() = HostTestSupport.connect()

    /**
     * Stores the host with the given user type first, so the screen opens on a host row that
     * already exists.
     */
    private fun open(userTypeCode: String): HostDetailActivity {
        val host = HostTestSupport.storeHost(userTypeCode)
        val intent = HostDetailActivity.createIntent(RuntimeEnvironment.getApplication(), host)
        return Robolectric.buildActivity(HostDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the message view of the latest MaterialDialog by the library's own view id; it throws
     * when no dialog with that view has been shown.
     */
    private fun latestMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()

    @Test
    fun adminRebootIsConfirmedAndSentToTheGateway() {
        val activity = open("admin")
        assertEquals(HostTestSupport.HOST, activity.mViewBinding.hostIdTv.text.toString())
        assertEquals("Living room gateway", activity.mViewBinding.hostNameTv.text.toString())

        activity.mViewBinding.rebootBtn.performClick()
        // Idling the main looper lets the dialog show before its message is read.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.host_detail_reboot_confirm), latestMessage())
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // the stand-in gateway acknowledges the reboot; the screen reports the result
        HostTestSupport.until { ShadowToast.shownToastCount() > 0 }
    }

    @Test
    fun othersOnlyGetThePermissionMessage() {
        // With user type user, the same click shows the permission message instead of the reboot
        // confirmation.
        val activity = open("user")
        activity.mViewBinding.rebootBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.host_detail_permission), latestMessage())
    }
}
