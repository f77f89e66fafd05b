package app.viewmodel.task

import app.di.AppComponent
import app.repository.VoiceStore
import com.alnonix.lmiotappv4.model.Voice
import com.alnonix.lmiotappv4.ui.main.fragment.vm.VoiceViewModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A spoken command matched against the custom commands VoiceStore saved, launched as VoiceFragment launches it. */
@RunWith(RobolectricTestRunner::class)
class ProcessCommandCoroutineTest {
    private val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val viewModel = VoiceViewModel(VoiceStore(component.database.get()), component.sceneRepository.get(), component.deviceRepository.get())

    /** The voice VoiceFragment's collector receives for the command. */
    private suspend fun spoken(command: String): Voice? = coroutineScope {
        val seen = async(start = CoroutineStart.UNDISPATCHED) { viewModel.voiceFlow.first() }
        ProcessCommandCoroutine(viewModel, command)()
        seen.await()
    }

    @Test
    fun commandOfTheSelectedHostIsFound() = runBlocking(Dispatchers.IO) {
        viewModel.voiceRepository.saveVoice(Voice("h1", "lights on", 1, "scene-1", true))
        viewModel.voiceRepository.saveVoice(Voice("h1", "lights off", 1, "scene-2", false))
        viewModel.selectedKey.value = "h1"
        assertEquals("scene-1", spoken("lights on")!!.sceneId)
        // a disabled command is handed on too (VoiceFragment's collector answers that it is off)
        assertEquals(false, spoken("lights off")!!.isEnable)
        // one of another host matches nothing
        viewModel.selectedKey.value = "h2"
        assertNull(spoken("lights on"))
        component.database.get().close()
    }
}
