package app.viewmodel.task

import com.alnonix.lmiotappv4.model.Voice
import com.alnonix.lmiotappv4.ui.main.fragment.vm.VoiceViewModel
import kotlinx.coroutines.flow.first

/**
 * Looks the spoken command up among the custom commands of the selected host and hands the match,
 * or null when there is none, to voiceState, whose collector runs it (or, when disabled, says so).
 */
class ProcessCommandCoroutine(private val viewModel: VoiceViewModel, private val command: String) {
    suspend operator fun invoke() {
        val hostId = viewModel.selectedKey.value
        val voice: Voice? = if (hostId.isNullOrEmpty()) {
            null
        } else {
            viewModel.voiceRepository.database.voiceDao().observeVoices(hostId).first()
                .firstOrNull { it.command == command }
        }
        viewModel.voiceState.emit(voice)
    }
}
