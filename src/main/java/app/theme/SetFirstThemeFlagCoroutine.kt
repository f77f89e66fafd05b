/*
 * Suspends while writing isChecked through DataStoreUtils under nightModeFollowSystem.
 */
package app.theme

import app.bell.DataStoreUtils

suspend fun setFirstThemeFlag(isChecked: Boolean) {
    DataStoreUtils.write(DataStoreUtils.nightModeFollowSystem, isChecked)
}
