/*
 * Turns a selected key into a flat list of floor entries, each followed by its areas, and carries
 * load and save outcomes as events. Nothing is emitted until selectedKey is set, and a new key
 * drops the previous key's observation.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.vm

import androidx.lifecycle.ViewModel
import app.repository.AreaRepository
import app.ui.Result
import com.alnonix.lmiotappv4.data.area.AreaSection
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Area
import kotlinx.coroutines.flow.*

/**
 * 切换 key→areas
 * 发出 loadResult/saveResult
 */
class AreaViewModel(
    val repository: AreaRepository
) : ViewModel() {
    val selectedKey = MutableStateFlow<String?>(null)

    // Cleared and refilled on every emission; floors come out in HashMap iteration order, not in
    // the order the areas arrive.
    val areasByKey : HashMap<String,ArrayList<Area>> = HashMap()

    val sections: ArrayList<AreaSection> = ArrayList()

    // Emits the same sections instance each time, refilled in place. Example: A and C on 1F and B
    // on 2F give a 1F entry, A, C, then a 2F entry, B.
    val sectionsFlow: Flow<ArrayList<AreaSection>> = selectedKey.filterNotNull().flatMapLatest { key ->
        repository.observeAreas(key).map { areas ->
            // 按楼层分组，重建 section 列表
            areasByKey.clear()
            sections.clear()
            for (area in areas) {
                areasByKey.getOrPut(area.parentName) { ArrayList() }.add(area)
            }
            for ((floor, floorAreas) in areasByKey) {
                sections.add(AreaSection(true, floor))
                floorAreas.forEach { sections.add(AreaSection(area = it)) }
            }
            sections
        }
    }

    val loadResultEvents = MutableSharedFlow<Result<Unit>>()
    val loadResultFlow = loadResultEvents.asRepositoryResultSharedFlow()

    val saveResultEvents = MutableSharedFlow<Result<Unit>>()
    val saveResultFlow = saveResultEvents.asRepositoryResultSharedFlow()

}
