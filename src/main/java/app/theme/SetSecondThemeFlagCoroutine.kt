/*
 * Suspends while writing isChecked through DataStoreUtils under nightMode.
 */
package app.theme

import app.bell.DataStoreUtils

suspend fun setSecondThemeFlag(isChecked: Boolean) {
    DataStoreUtils.write(DataStoreUtils.nightMode, isChecked)
}
