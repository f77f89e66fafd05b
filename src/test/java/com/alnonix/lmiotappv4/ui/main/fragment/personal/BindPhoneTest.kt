package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.view.View
import android.widget.TextView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bind-phone screen shows the account's phone from the cloud; "unbind" there brings the bind form back and hands back no number. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {
    @Test
    fun unbindBringsTheBindFormBack() {
        HostTestSupport.connect()
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        HostTestSupport.until { activity.findViewById<TextView>(R.id.phone_unbind_tv).text.contains("13800000000") }
        activity.findViewById<View>(R.id.unbind_btn).performClick()
        HostTestSupport.until { activity.findViewById<View>(R.id.bind_linearLayout).visibility == View.VISIBLE }
        assertEquals("", shadowOf(activity).resultIntent.getStringExtra("phoneNumber"))
    }
}
