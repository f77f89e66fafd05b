/*
 * Keeps an AutoFragment's screen in step with the current Host. collectHostState collects the flow
 * only while the lifecycle is at or above the given state. Each emitted value goes to
 * HostStateEmitter, which stores it in fragment.host and switches the view binding between the
 * host view and the no-host empty state. The toolbar menu is added and cleared across emissions,
 * so its state carries from one value to the next.
 */
package app.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.camera.ListenerDispatcher
import app.device2.HostState
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HostStateCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<Host?>,
    private val fragment: AutoFragment,

    ) {
    /**
     * Suspends until the lifecycle is destroyed. repeatOnLifecycle cancels collection when the
     * lifecycle drops below state. It starts a fresh collect, with a new emitter, each time the
     * lifecycle returns to that state.
     */
    suspend fun collectHostState() {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(HostStateEmitter(fragment))
        }
    }

    private class HostStateEmitter(private val fragment: AutoFragment) : FlowCollector<Host?> {
        override suspend fun emit(value: Host?) {
            val host = value
            fragment.host = host
            val hasHost = host != null
            fragment.mViewBinding.apply {
                if (hasHost) {
                    this.emptyGroup.setVisibility(View.GONE)
                    this.refreshLayout.setVisibility(View.GONE)
                    // Repeated host emissions add the menu item only once. The no-host branch
                    // clears the menu, so the item is added again after a host reappears.
                    if (!toolbar.menu.hasVisibleItems()) {
                        toolbar.menu.add(R.string.auto_add).apply {
                            setShowAsAction()
                        }
                        toolbar.setOnMenuItemClickListener(ListenerDispatcher(fragment, 22))
                    }
                    // Autos are loaded only in LOGGED_HOST. Any other login state shows an empty
                    // list instead.
                    if (fragment.loginState == HostState.LOGGED_HOST) {
                        fragment.getAuto()
                    } else {
                        fragment.showAutos(emptyList())
                    }
                } else {
                    this.emptyGroup.setVisibility(View.VISIBLE)
                    this.refreshLayout.setVisibility(View.GONE)
                    // adapter is nullable, so the list is cleared only when an adapter exists.
                    fragment.adapter?.setData(emptyList())
                    this.emptyContentTv.setText(R.string.auto_no_host_desc)
                    this.emptyBtn.setText(R.string.auto_no_host_bind)
                    this.emptyBtn.clickWithTrigger(block = AddDeviceClickListener(fragment))
                    toolbar.menu.clear()
                }
            }
        }
    }
}
