package app.galririx.task

import com.taltatro.device.ble.galririx.GalriRixBleRecv

/**
 * This named subclass keeps List<GalriRixBleRecv.Password> as a type argument readable at runtime.
 */
class PasswordListType : e5.a<List<GalriRixBleRecv.Password>>()
