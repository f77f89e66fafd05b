/*
 * Collects voice results for a VoiceFragment while the lifecycle is at least the given state. A
 * failure is toasted. A success is formatted into a message, which is added to the list, spoken
 * aloud and scrolled into view.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import app.ui.errorMessage
import app.voice.SpeechHelper
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow

suspend fun Lifecycle.collectVoiceResults(
    fragment: VoiceFragment,
    state: Lifecycle.State,
    flow: Flow<Result<String>>
) {
    repeatOnLifecycle(state) {
        flow.collect {
            when (it) {
                is Result.Failure -> fragment.toast(it.errorMessage())
                is Result.Success -> {
                    val text = it.value as String
                    val msg = fragment.getString(R.string.main_voice_on_success, text)
                    fragment.addMessage(2, msg)
                    SpeechHelper.speak(msg)
                    // Scrolls to itemCount - 1, the message just added. With 3 items this is
                    // position 2.
                    fragment.viewBinding.recyclerView.scrollToPosition(fragment.adapter.itemCount - 1)
                }
                else -> {}
            }
        }
    }
}
