/*
 * Runs the custom voice command flow against the app's real screens and storage. It connects,
 * stores the host and fetches its scene list into the repository, then opens the custom list
 * screen and starts the add screen from its menu. There it picks the "Away" scene, types a phrase
 * and saves. The test then waits for the list adapter to show the command, checks its scene id,
 * long-presses the row and confirms the dialog, and finally reads the database until the host has
 * no voices left. Steps that depend on a later answer are polled with HostTestSupport.until rather
 * than asserted at once.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.voice

import android.content.Intent
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.ui.adapter.CustomVoiceAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.host.HostTestSupport
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 5: the voice tab's "custom voice" screen of GW0001: "add" names a phrase and one of the
 * gateway's scenes, the list shows the new command, a long press and OK delete it.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCustomTest {

    @Test
    fun customCommandIsAddedListedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        HostTestSupport.connect()
        HostTestSupport.storeHost()
        // Casting the application to Hilt's GeneratedComponentManager gives the application
        // component, so the test reaches the same repository and database the screens use.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // the gateway's scenes as the program's sync stores them (its answers come through the main looper)
        val sync = GlobalScope.async(Dispatchers.IO) { component.sceneRepository.get().getSceneList("GW0001") }
        // This waits only for completion, not for success, because the Deferred's result is never
        // read; a failed fetch shows up later as an "Away" button that never appears.
        HostTestSupport.until { sync.isCompleted }

        // The hostId "GW0001" must match the host whose scenes were fetched and whose voice table
        // is checked at the end.
        val custom = Robolectric.buildActivity(VoiceCustomActivity::class.java,
            Intent(app, VoiceCustomActivity::class.java).putExtra("hostId", "GW0001")).setup().get()
        shadowOf(custom).clickMenuItem(R.id.menu_add)
        // Robolectric records started activities instead of launching them, so the add screen is
        // built by hand from the recorded intent.
        val add = Robolectric.buildActivity(AddVoiceCommandActivity::class.java, shadowOf(custom).nextStartedActivity).setup().get()
        val scenes = add.findViewById<RadioGroup>(R.id.radioGroup)
        // The radio buttons are filled only after the scenes load, so the test polls for one
        // labelled "Away" before clicking it.
        HostTestSupport.until { (0 until scenes.childCount).any { (scenes.getChildAt(it) as RadioButton).text == "Away" } }
        (0 until scenes.childCount).map { scenes.getChildAt(it) as RadioButton }.first { it.text == "Away" }.performClick()
        add.findViewById<EditText>(R.id.editText).setText("离家")
        shadowOf(add).clickMenuItem(R.id.menu_complete)
        // A finishing add screen is the sign that the save went through.
        HostTestSupport.until { add.isFinishing }

        val list = custom.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as CustomVoiceAdapter
        // The first screen's adapter is refreshed from stored data, so its list is polled rather
        // than read once.
        HostTestSupport.until { adapter.voices.any { it.command == "离家" } }
        // single() also requires exactly one command in the list; "S2" is the scene id expected
        // for "Away".
        assertEquals("S2", adapter.voices.single().sceneId)
        // RecyclerView binds rows only after measure and layout, so without these two calls
        // findViewHolderForAdapterPosition(0) would be null and the !! would throw.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // The long press opens the delete confirmation MaterialDialog, whose positive button the
        // next line clicks.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Deletion is checked in the database rather than in the adapter, and the first emission
        // of the host's voice flow must be empty.
        HostTestSupport.until { runBlocking { component.database.get().voiceDao().observeVoices("GW0001").first() }.isEmpty() }
    }
}
