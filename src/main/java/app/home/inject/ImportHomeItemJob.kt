/*
 * Suspends while DataStoreUtils writes true under homeShowSecurity.
 */
package app.home.inject

import app.bell.DataStoreUtils

suspend fun importHomeItemJob() {
    DataStoreUtils.write(DataStoreUtils.homeShowSecurity, true)
}
