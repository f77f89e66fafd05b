/*
 * Stores the MD5 of a dot-index string as the gesture password, opens LockActivity and feeds a
 * synthetic top-row swipe into its PatternLockView. The top row is dots 0, 1 and 2, so a stored
 * "012" must finish the activity. A stored "345" must show the incorrect-pattern label and WRONG
 * mode, then clear both the label and the pattern after one second while the lock stays open.
 */
package com.alnonix.lmiotappv4.ui.main

import android.os.SystemClock
import android.view.MotionEvent
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.R
import com.andrognito.patternlockview.PatternLockView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    /**
     * A getter, so the application is read fresh on every access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Draws the top row, left to right, in one touch gesture. */
    private fun drawTopRow(view: PatternLockView) {
        // measure(0, 0) passes UNSPECIFIED specs, so the view takes its preferred size; layout
        // then gives it a non-zero width to split into cells.
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // One cell of the 3x3 grid: a width of 300 gives a cell of 100, so the touches land at x
        // 50, 150 and 250 with y 50, the centres of the top row.
        val cell = view.width / 3f
        // One timestamp serves as down time and event time for all three events, so they form one
        // gesture.
        val t = SystemClock.uptimeMillis()
        val actions = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
        actions.forEachIndexed { i, action ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (i + 0.5f) * cell, cell / 2, 0))
        }
    }

    // the gesture settings store the MD5 of the drawn dots' indices
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        .joinToString("") { "%02x".format(it) }

    /**
     * The hash is stored before the activity is built, so it is in place when the activity
     * compares a drawn pattern.
     */
    private fun lockWithPassword(pattern: String): LockActivity {
        DataStoreUtils.writeSync(DataStoreUtils.gestureLockPassword, md5(pattern))
        return Robolectric.buildActivity(LockActivity::class.java).setup().get()
    }

    @Test
    fun theStoredPatternClosesTheLock() {
        val lock = lockWithPassword("012")
        drawTopRow(lock.findViewById(R.id.pattern_lock_view))
        // One second of looper time runs any delayed finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(lock.isFinishing)
    }

    @Test
    fun anotherPatternShowsTheErrorForOneSecondAndKeepsTheLock() {
        // 345 is the middle row, so the drawn top row does not match.
        val lock = lockWithPassword("345")
        val view = lock.findViewById<PatternLockView>(R.id.pattern_lock_view)
        drawTopRow(view)
        // Checked right after the gesture, before any looper time has passed.
        assertEquals(app.getString(R.string.personal_pattern_incorrect),
            lock.findViewById<android.widget.TextView>(R.id.lock_label_tv).text.toString())
        assertEquals(PatternLockView.PatternViewMode.WRONG, view.patternViewMode)
        // One second of looper time runs the delayed reset checked below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("", lock.findViewById<android.widget.TextView>(R.id.lock_label_tv).text.toString())
        assertTrue(view.pattern.isEmpty())
        assertFalse(lock.isFinishing)
    }
}
