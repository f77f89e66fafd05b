/*
 * Collects voice execution results into a VoiceFragment, restarting collection each time its
 * lifecycle reaches the given state. Failures become toasts. Each success becomes a message built
 * from main_voice_execute_success. That message is added with type 2, spoken aloud and scrolled
 * into view.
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

internal suspend fun VoiceFragment.collectVoiceExecute(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Result<String>>
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect(VoiceExecuteResultEmitter(this@collectVoiceExecute))
    }
}

private class VoiceExecuteResultEmitter(
    private val fragment: VoiceFragment
) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        when (value) {
            is Result.Failure -> fragment.toast(value.errorMessage())
            is Result.Success -> {
                // The success value fills the placeholder in the execute-success string resource.
                val message = fragment.getString(R.string.main_voice_execute_success, value.value)
                fragment.addMessage(2, message)
                SpeechHelper.speak(message)
                // Scrolls to index itemCount - 1, the last item; for 3 items that is position 2.
                fragment.viewBinding.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
            }
        }
    }
}
