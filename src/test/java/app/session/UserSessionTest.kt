/*
 * Tests that UserSession.getUserId returns the user id most recently set on the MQTT SDK
 * singleton. The earlier id is restored afterwards so other tests see it unchanged.
 */
package app.session

import com.taltatro.mqtt.sdk.TaltatroMqtt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    @Test
    fun userIdFollowsTheNextLogin() {
        val mqtt = TaltatroMqtt.getInstance()
        // If reading the id throws, before becomes null, and the finally block sets null back.
        val before = runCatching { mqtt.userId }.getOrNull()
        try {
            mqtt.setUserId("U-first")
            assertEquals("U-first", UserSession.getUserId())
            mqtt.setUserId("U-second")
            assertEquals("U-second", UserSession.getUserId())
        } finally {
            mqtt.setUserId(before)
        }
    }
}
