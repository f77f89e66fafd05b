/*
 * Collects the personal vibrate setting and passes each value to VibrateEmitter.
 */
package app.bell

suspend fun vibrateShot() {
    DataStoreUtils.observe(DataStoreUtils.personalVibrate).collect(VibrateEmitter())
}
