/*
 * Refreshes a host's detail, then devices, scenes and areas with 500 ms pauses. When
 * pendingConnect or ready is set, all lists are fetched and both flags cleared; otherwise each
 * list is fetched only when the local database has none for the host, while device states are
 * always requested.
 */
package ui.main

import com.alnonix.lmiotappv4.ui.main.MainViewModel
import kotlinx.coroutines.delay

suspend fun MainViewModel.syncData(hostId: String) {
    hostRepository.getHostDetail(hostId)
    if (pendingConnect || ready) {
        deviceRepository.syncDevices(hostId)
        delay(500)
        sceneRepository.getSceneList(hostId)
        delay(500)
        areaRepository.getAreaList(hostId)
        delay(500)
        pendingConnect = false
        ready = false
    } else {
        // 本地没有数据则同步
        if (deviceRepository.database.deviceDao().getDevicesByHome(hostId).isEmpty()) {
            deviceRepository.syncDevices(hostId)
        }
        deviceRepository.getAllHostDeviceStates(hostId, null)
        delay(500)
        if (sceneRepository.database.sceneDao().countScenes(hostId) == 0) {
            sceneRepository.getSceneList(hostId)
        }
        delay(500)
        // 同步区域列表
        if (areaRepository.database.areaDao().countAreas(hostId) == 0) {
            areaRepository.getAreaList(hostId)
        }
    }
}
