/*
 * Emits the last session's crash report into mutableResult, but only when App Center says that
 * session crashed.
 */
package app.test.coroutines

import com.alnonix.lmiotappv4.ui.test.TestViewModel
import com.microsoft.appcenter.crashes.Crashes

suspend fun TestViewModel.loadLastCrashReport() {
    val has = Crashes.hasCrashedInLastSession()
    if (has.get()) {
        val crash = Crashes.getLastSessionCrashReport()
        mutableResult.emit(crash.get())
    }
}
