/*
 * Turns the gesture lock on or off, updating the fragment flag and the stored settings.
 */
package app.home

import app.bell.DataStoreUtils

class SetGesturePasswordJob(
    private val fragment: PersonalFragment2,
    private val enable: Boolean,
    private val pattern: String
) {
    suspend fun run() {
        fragment.userIdHidden = enable
        DataStoreUtils.write(DataStoreUtils.gestureLockEnable, enable)
        // The pattern is written only when enabling, so disabling leaves any previously stored
        // pattern in place.
        if (enable)
            DataStoreUtils.write(DataStoreUtils.gestureLockPassword, pattern)
    }
}
