/*
 * Mirrors a flow of optional strings into the fragment's bindValueTv, substituting a placeholder
 * string for missing values. Collection runs only while the lifecycle is at least the given state,
 * and each re-entry restarts it with a fresh emitter.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersonalFlowCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<String?>,
    private val fragment: PersonalFragment2
) {
    class UnbindTextEmitter(private val fragment: PersonalFragment2) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // Null and empty values both show the placeholder; a null bindValueTv turns either
            // write into a no-op.
            if (value.isNullOrEmpty()) {
                // Show the "unbound" placeholder when there is no value
                val unbindText = fragment.getString(R.string.personal_unbind)
                fragment.bindValueTv?.text = unbindText
            } else {
                fragment.bindValueTv?.text = value
            }
        }
    }

    // Collects the flow each time the lifecycle reaches the given state
    suspend fun collect() {
        lifecycle.repeatOnLifecycle(state) {
            val emitter = UnbindTextEmitter(fragment)
            flow.collect(emitter)
        }
    }
}
