/*
 * Filters scenes for a search text and emits the result into a flow. An empty text emits the input
 * list unchanged. Otherwise, matches by Chinese text, then first letters, then full pinyin are
 * merged in that order, without duplicates.
 */
package app.scenelist

import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.utils.PinyinSearchHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Scene>>.searchScenes(
    scenes: List<Scene>,
    searchText: String
) {
    val list = PinyinSearchHelper.createPinyinList(scenes)
    if (searchText.isEmpty()) {
        emit(scenes)
        return
    }
    val result = mutableListOf<Scene>()
    for (node in PinyinSearchHelper.matchChinese(list, searchText)) {
        // A scene found by several matchers keeps the position of its first match; for example, a
        // Chinese-text hit stays ahead of all first-letter hits.
        if (!result.contains(node.data)) {
            result.add(node.data)
        }
    }
    for (node in PinyinSearchHelper.matchFirst(list, searchText)) {
        if (!result.contains(node.data)) {
            result.add(node.data)
        }
    }
    for (node in PinyinSearchHelper.matchPinyin(list, searchText)) {
        if (!result.contains(node.data)) {
            result.add(node.data)
        }
    }
    emit(result)
}
