package app.repository2

/**
 * Returns whatever the DAO lookup returns; the result type is inferred from getDeviceById.
 */
suspend fun LocalRepository.findDevice(deviceId: String?) =
    database.dao().getDeviceById(deviceId)
