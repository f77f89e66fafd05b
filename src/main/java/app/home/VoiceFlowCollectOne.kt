/*
 * Watches string results while the lifecycle is at least the given state; failures toast their
 * error text, and each success becomes a message that is added, spoken and scrolled to.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.errorMessage
import app.ui.Result
import app.voice.SpeechHelper
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow

/**
 * Toast, strings, binding and adapter come from the receiver, while the message is added through
 * host.
 */
suspend fun VoiceFragment.VoiceFlowCollectOne(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Result<String>>,
    host: VoiceFragment
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { r ->
            if (r is Result.Failure<*>) {
                toast(r.errorMessage())
            } else if (r is Result.Success<*>) {
                val value = r.value as String
                val message = getString(R.string.main_voice_off_success, value)
                //add the message
                host.addMessage(2, message)

                //speak the message
                SpeechHelper.speak(message)

                //scroll to the end
                viewBinding.recyclerView.scrollToPosition(adapter.itemCount - 1)

            }
        }
    }
}
