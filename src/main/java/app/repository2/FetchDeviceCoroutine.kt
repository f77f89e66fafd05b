/*
 * Loads a device by id through the repository's database DAO.
 */
package app.repository2

suspend fun fetchDeviceCoroutine(repository: LocalRepository, deviceId: String) =
    repository.database.dao().getDeviceById(deviceId)
