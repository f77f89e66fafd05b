/*
 * Keeps an AreaFragment's screen in step with a stream of nullable hosts, but only while the
 * lifecycle is at least the given state. collect suspends in repeatOnLifecycle, which builds a
 * fresh HostFlowCollector each time that state is reached and cancels it when the state is left.
 * The collector passes each value to a HostReceiver. The receiver stores the host on the fragment,
 * swaps the empty group and the refresh layout, adds or clears the toolbar entry, and writes the
 * view model's selected key.
 */
package app.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.camera.ListenerDispatcher
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HostCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<Host?>,
    private val fragment: AreaFragment
) {
    class HostFlowCollector(
        private val flow: Flow<Host?>, private val fragment: AreaFragment
    ) {
        class HostReceiver(val fragment: AreaFragment) : FlowCollector<Host?> {
            override suspend fun emit(value: Host?) {
                fragment.apply {
                    host = value
                    val hasHost = host != null
                    binding.apply {
                        if (hasHost) {
                            emptyGroup.visibility = View.INVISIBLE
                            refreshLayout.visibility = View.VISIBLE
                            // Add the menu entry only once
                            if (!toolbar.menu.hasVisibleItems()) {
                                toolbar.menu.add(R.string.area_add).setShowAsAction()
                                toolbar.setOnMenuItemClickListener(
                                    ListenerDispatcher(fragment, 21)
                                )
                            }
                            // host was just set from value and hasHost checked it, so the id read
                            // here belongs to the emitted host.
                            areaViewModel.selectedKey.value = host!!.id
                        } else {
                            emptyGroup.visibility = View.VISIBLE
                            emptyBtn.clickWithTrigger(block = AddDeviceClickLambda(fragment))
                            refreshLayout.visibility = View.INVISIBLE
                            // Clearing the menu lets the hasVisibleItems check add the entry and
                            // its listener again when a host next arrives.
                            toolbar.menu.clear()
                            areaViewModel.selectedKey.value = ""
                        }
                    }
                }
            }
        }

        suspend fun collect() {
            flow.collect(HostReceiver(fragment))
        }
    }

    suspend fun collect() {
        // This call suspends until the lifecycle is destroyed, and each re-entry into state
        // collects the flow again from a new collector.
        this.lifecycle.repeatOnLifecycle(this.state) {
            HostFlowCollector(flow, fragment).collect()
        }
    }
}
