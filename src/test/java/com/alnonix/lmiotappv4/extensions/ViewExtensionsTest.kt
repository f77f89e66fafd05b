/*
 * Tests two click helpers against Robolectric's controllable clock. clickWithTrigger ignores
 * clicks that come within its interval after a click it ran. sevenClicks runs its action on the
 * seventh click in a row, as long as the clicks stay close together.
 */
package com.alnonix.lmiotappv4.extensions

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    private fun view() = View(RuntimeEnvironment.getApplication())

    @Test
    fun clickWithTriggerDropsRepeatClicksWithinTheTime() {
        val view = view()
        var runs = 0
        // With 1000 ms: the click at 0 runs, the click at 300 is dropped, and the click at 1000
        // runs because the full interval has passed since the last run.
        view.clickWithTrigger(1000) { runs++ }
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        view.performClick()
        assertEquals(1, runs)
        ShadowSystemClock.advanceBy(Duration.ofMillis(700))
        view.performClick()
        assertEquals(2, runs)
    }

    @Test
    fun sevenClicksRunsOnTheSeventhClickInARow() {
        val view = view()
        var runs = 0
        view.sevenClicks { runs++ }
        // Six clicks 200 ms apart do not fire; the seventh, 1200 ms after the first, does.
        repeat(6) { view.performClick(); ShadowSystemClock.advanceBy(Duration.ofMillis(200)) }
        assertEquals(0, runs)
        view.performClick()
        assertEquals(1, runs)
        // a pause longer than a second starts the count again
        repeat(3) { view.performClick(); ShadowSystemClock.advanceBy(Duration.ofMillis(200)) }
        // The 1500 ms gap after three clicks discards them, so six more clicks still do not fire
        // and only the seventh after the gap does.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        repeat(6) { view.performClick(); ShadowSystemClock.advanceBy(Duration.ofMillis(200)) }
        assertEquals(1, runs)
        view.performClick()
        assertEquals(2, runs)
    }
}
