/*
 * Queries the database by getHostId() for trigger devices, action devices, trigger sensors and
 * scenes, then maps each result to its H5 form and stores it on the receiver; being suspend, it
 * needs a coroutine.
 */
package app.automation.js

import com.alnonix.lmiotappv4.model.mapper.toH5Device
import com.alnonix.lmiotappv4.model.mapper.toH5Scene

/** Loads the host's trigger devices, action devices, trigger sensors and scenes into their H5 forms. */
internal suspend fun AddAutoAndroidJs.loadDevicesAndScenes() {
    val deviceDao = database.deviceDao()
    val ccd = deviceDao.getAutoTriggerDevices(getHostId())
    // A null query result becomes an empty list, so this field is set to an empty list rather than
    // null.
    ccdDevices = ccd.orEmpty().map { it.toH5Device() }
    val action = deviceDao.getAutoActionDevices(getHostId())
    // Null entries are dropped before mapping.
    actionDevices = action.orEmpty().filterNotNull().map { it.toH5Device() }
    val sensor = deviceDao.getAutoTriggerSensors(getHostId())
    sensorDevices = sensor.orEmpty().filterNotNull().map { it.toH5Device() }
    val scene = database.sceneDao().loadScenes(getHostId())
    scenes = scene.map { it.toH5Scene() }
}
