/*
 * Pushes each list emitted by a flow into the area fragment's views while the lifecycle is at
 * least the given state. Each list stops the pull-to-refresh spinner, switches between the list
 * and an empty-state group, and gives the area sections to the adapter. collect suspends until the
 * lifecycle is destroyed.
 */
package app.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.alnonix.lmiotappv4.data.area.AreaSection

class AreaListCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<ArrayList<*>>,
    private val fragment: AreaFragment
) {

    suspend fun collect() {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(AreaListUpdater(fragment))
        }
    }

    class AreaListUpdater(private val fragment: AreaFragment) :
        FlowCollector<ArrayList<*>> {
        override suspend fun emit(value: ArrayList<*>) {
            // This runs on every emission, empty or not, so a pull-to-refresh always ends once a
            // list arrives.
            fragment.binding.refreshLayout.isRefreshing = false
            fragment.binding.apply {
                if (value.isNotEmpty()) {
                    emptyGroup.visibility = View.GONE
                    refreshLayout.visibility = View.VISIBLE
                } else {
                    emptyGroup.visibility = View.VISIBLE
                    refreshLayout.visibility = View.GONE
                    emptyContentTv.setText(R.string.area_empty)
                    emptyBtn.apply {
                        setText(R.string.area_add)
                        // The click handler is attached again on every empty emission.
                        clickWithTrigger(block = ClickLambda(fragment))
                    }
                }
            }
            // Only AreaSection elements reach the adapter and any other element types are dropped.
            // An empty list still passes an empty list, and nothing happens while the adapter is
            // null.
            fragment.adapter?.setData(value.filterIsInstance<AreaSection>())
        }

    }
}
