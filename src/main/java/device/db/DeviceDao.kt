package device.db

import com.taltatro.mivera.data.bean.Device
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the BLE/Wi-Fi device cache (DataBase); implemented by DeviceDaoImpl.
 */
abstract class DeviceDao {

    abstract suspend fun insertDevices(devices: List<@JvmWildcard Device>)

    abstract suspend fun deleteAllDevices()

    abstract fun getDeviceById(deviceId: String): Device?

    abstract fun getAllDevices(): Flow<List<Device>>
}
