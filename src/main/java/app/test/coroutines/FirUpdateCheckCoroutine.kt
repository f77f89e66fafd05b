/*
 * Looks up a test app update for the configured Fir app id and emits any non-null result to
 * mutableAppUpdate.
 */
package app.test.coroutines

import com.alnonix.lmiotappv4.ui.test.TestViewModel
import app.device2.DeviceIdentity

/**
 * Fir 检查更新协程：有新版本时发送给观察者。
 */
suspend fun TestViewModel.checkFirAppUpdate() {
    val firAppId = DeviceIdentity.mOEM.getCompanyConfig().firAppId
    // An empty id skips the network call.
    if (firAppId.isEmpty()) return
    alnonixService.getFirTestAppUpdate(firAppId)?.let { mutableAppUpdate.emit(it) }
}
