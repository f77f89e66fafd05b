/*
 * Writes the user ID to DataStoreUtils under userIdNew, then restarts the app once the write has
 * returned.
 */
package app.personal

import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.BaseApplication

/**
 * 将用户 ID 写入 DataStore 并重启应用。
 */
internal class FindUserIdSaveCoroutine(
    private val userId: String
) {
    suspend fun run() {
        DataStoreUtils.write(DataStoreUtils.userIdNew, userId)
        BaseApplication.instance.restartApp()
    }
}
