/*
 * Checks that the background picker returns the last tapped image. Two backgrounds are tapped and
 * the complete item is selected. The screen must then finish with RESULT_OK and RETURN_POSITION 3.
 */
package com.taltatro.app.oem.taltatro

import android.app.Activity
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.ui.activity.DefaultBackgroundSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class DefaultBackgroundSelectTest {

    @Test
    fun theTappedBackgroundIsReturnedUnderTheOneExtraTheSettingsScreensRead() {
        val activity = Robolectric.buildActivity(DefaultBackgroundSelectActivity::class.java).setup().get()
        // the layout's android:onClick="onClick" on each background
        activity.findViewById<android.view.View>(R.id.image_1).performClick()
        // The second tap replaces the first, so 3 is expected, not 1.
        activity.findViewById<android.view.View>(R.id.image_3).performClick()
        // RoboMenuItem lets the test call onOptionsItemSelected directly without inflating a menu.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_complete))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default of -1 makes a missing extra fail the check.
        assertEquals(3, shadowOf(activity).resultIntent.getIntExtra(DefaultBackgroundSelectActivity.RETURN_POSITION, -1))
    }
}
