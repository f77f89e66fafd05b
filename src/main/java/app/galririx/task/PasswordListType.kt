package app.galririx.task

import com.google.gson.reflect.TypeToken
import com.taltatro.device.ble.galririx.GalriRixBleRecv

/**
 * This named subclass keeps List<GalriRixBleRecv.Password> as a type argument readable at runtime.
 */
class PasswordListType : TypeToken<List<GalriRixBleRecv.Password>>()
