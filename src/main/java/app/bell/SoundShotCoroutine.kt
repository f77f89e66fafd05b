/*
 * Collects the personal sound setting and passes each value to SoundPlayEmitter.
 */
package app.bell

suspend fun soundShot() {
    DataStoreUtils.observe(DataStoreUtils.personalSound).collect(SoundPlayEmitter())
}
