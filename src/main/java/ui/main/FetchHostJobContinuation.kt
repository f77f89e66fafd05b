/*
 * Fetches one host by id from the host repository; the result may be null.
 */
package ui.main

import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.main.MainViewModel

/**
 * 获取网关信息
 */
private suspend fun MainViewModel.fetchHostJob(hostId: String): Host? {
    return hostRepository.getHost(hostId)
}
