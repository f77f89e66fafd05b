/*
 * Starts the program services as the process would, delivers one notification through
 * JPushInterface, and checks both outcomes. Exactly one notification must be posted, with the
 * app's JPush small icon. Exactly one broadcast must be sent, with the notification-received
 * action and the extra unchanged.
 */
package com.taltatro.app.business.jpush

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.start.ProgramServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushInitTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun providerStartsJPushInsideCondomAndPushesArriveAsBroadcasts() {
        // the app process makes the manifest's providers at its start
        ProgramServices.start(app)
        // deliverNotification returns a Boolean, which must be true here.
        assertTrue(JPushInterface.deliverNotification("Alarm", "Door open", "{\"MsgType\":\"{}\"}"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also fails the test if any other notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals(R.drawable.ic_jpush_notification, posted.smallIcon.resId)
        val sent: Intent = shadowOf(app).broadcastIntents.single()
        assertEquals(JPushInterface.ACTION_NOTIFICATION_RECEIVED, sent.action)
        assertEquals("{\"MsgType\":\"{}\"}", sent.getStringExtra(JPushInterface.EXTRA_EXTRA))
    }
}
