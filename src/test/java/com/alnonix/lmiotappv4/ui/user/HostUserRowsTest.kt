/*
 * Checks how HostUserAdapter binds each user row without any screen. Three users with different
 * rights, sspen states and user types are bound into a RecyclerView that is measured and laid out
 * by hand. The view bindings of the rows are then inspected. Button clicks go to the lambda given
 * to the adapter, which records the view id and the user id.
 */
package com.alnonix.lmiotappv4.ui.user

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.HostUserType
import app.ui.adapter.HostUserAdapter
import com.alnonix.lmiotappv4.R
import com.taltatro.mqtt.sdk.bean.host.HostUserList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rows of the host user list: the administrator gets no actions, a waiting user only agree and
 * refuse, a third-party speaker user "copy" instead of "transfer"; a button reports its row's user.
 */
@RunWith(RobolectricTestRunner::class)
class HostUserRowsTest {

    /**
     * phoneOs gets "name-<id>", and the waiting row's text is expected to hold that value, so here
     * it serves as the name a row shows.
     */
    private fun user(id: String, rights: String, sspen: String, type: String) = HostUserList.Recv.User().apply {
        this.id = id
        userRights = rights
        // In this test sspen "0" marks the waiting user and "1" the accepted ones.
        this.sspen = sspen
        userType = type
        phoneOs = "name-$id"
    }

    @Test
    fun rowsFollowRightsStateAndType() {
        val clicks = mutableListOf<Pair<Int, String>>()
        val adapter = HostUserAdapter { view, _, user -> clicks.add(view.id to user.id) }
        adapter.setData(listOf(
            user("A", "admin", "1", HostUserType.phone.name),
            user("W", "user", "0", HostUserType.phone.name),
            user("T", "user", "1", HostUserType.tm.name),
        ))
        // The rows are inflated under the app theme, as they would be inside a screen.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Alnonix)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        FrameLayout(context).addView(list)
        // An exact 1080×4000 space leaves room for all three rows. A row that was not laid out
        // would have no view holder, and row(i) would fail on the cast.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The cast to the adapter's own view holder gives access to the row's view binding.
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as HostUserAdapter.HostUserViewHolder).binding

        assertEquals(View.GONE, row(0).authorizationSettingsGroup.visibility)
        assertEquals(View.GONE, row(0).userSettingsGroup.visibility)
        assertEquals(View.VISIBLE, row(1).authorizationSettingsGroup.visibility)
        assertEquals(context.getString(R.string.host_users_item_authorization_wait, "name-W"), row(1).userNameTv.text.toString())
        assertEquals(View.VISIBLE, row(2).userSettingsGroup.visibility)
        // The speaker user's transfer button is told apart only by its tag "copy".
        assertEquals("copy", row(2).transferBtn.tag)

        row(1).agreeBtn.performClick()
        // The callback got the agree button's id and "W"; the middle argument is ignored and not
        // checked.
        assertEquals(listOf(row(1).agreeBtn.id to "W"), clicks)
    }
}
