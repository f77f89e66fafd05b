/*
 * Wraps a downstream collector and forwards each emitted list with every item of itemType 3 or 1
 * removed, keeping order.
 */
package homeitem

import com.alnonix.lmiotappv4.model.HomeItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * 移除类型为3和1的项
 */
class HostDeviceItemsFilter(private val upstream: FlowCollector<List<HomeItem>>) :
    FlowCollector<List<HomeItem>> {
    override suspend fun emit(value: List<HomeItem>) {
        val result = mutableListOf<HomeItem>()
        for (item in value) {
            if (item.itemType != 3 && item.itemType != 1) {
                result.add(item)
            }
        }
        // Always forwards a new list, which is empty when every item was removed.
        upstream.emit(result)
    }
}
