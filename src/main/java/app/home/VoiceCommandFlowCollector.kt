/*
 * Collects voice command results into a VoiceFragment while its lifecycle is at least the given
 * state. A failure shows its error message as a toast. A success is formatted into a message,
 * added to the fragment's list with type 2 and spoken aloud. The list is then scrolled to its end.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import app.voice.SpeechHelper
import app.ui.errorMessage
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun VoiceFragment.collectVoiceCommand(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Result<String>>
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect(VoiceCommandResultEmitter(this@collectVoiceCommand))
    }
}

private class VoiceCommandResultEmitter(
    private val fragment: VoiceFragment
) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        when (value) {
            is Result.Failure -> fragment.toast(value.errorMessage())
            is Result.Success -> {
                // The success value fills the placeholder in main_voice_command_success.
                val message = fragment.getString(R.string.main_voice_command_success, value.value)
                fragment.addMessage(2, message)
                SpeechHelper.speak(message)
                // Scrolls to the last index, itemCount - 1; with 5 items that is position 4.
                fragment.viewBinding.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
            }
        }
    }
}
