/*
 * Filters a device list by search text and emits the result once to the given flow collector.
 */
package app.devicelist.actions

import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.utils.PinyinSearchHelper
import kotlinx.coroutines.flow.FlowCollector

class FilterSearchCoroutine(
  private val deviceList: List<Device>,
  private val searchText: String
) {
  suspend fun collect(collector: FlowCollector<List<Device>>) {
    val chineseList = PinyinSearchHelper.createPinyinList(deviceList)
    // Empty text passes the whole list through unchanged.
    val searchList = if (searchText.isEmpty()) deviceList
    else {
      // Results are added in this order: Chinese-text hits, first-letter hits, pinyin hits, then
      // devices whose id contains the text. The contains() checks keep each device only once, at
      // its first position.
      val list: ArrayList<Any> = arrayListOf()
      for (item in PinyinSearchHelper.matchChinese(chineseList, searchText)) {
        if (!list.contains(item.data)) list.add(item.data)
      }
      for (item in PinyinSearchHelper.matchFirst(chineseList, searchText)) {
        if (!list.contains(item.data)) list.add(item.data)
      }
      for (item in PinyinSearchHelper.matchPinyin(chineseList, searchText)) {
        if (!list.contains(item.data)) list.add(item.data)
      }
      for (item in deviceList) {
        if (searchText in item.deviceId && !list.contains(item)) list.add(item)
      }
      list
    }
    collector.emit(searchList as List<Device>)
  }
}
