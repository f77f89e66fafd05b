/*
 * Collects firmware version results into a VersionInfoResultCollector bound to this activity.
 */
package com.alnonix.lmiotappv4.ui.host

import kotlinx.coroutines.flow.Flow

suspend fun HostDetailActivity.versionInfoCollectJob(flow: Flow<Any?>) {
    flow.collect(VersionInfoResultCollector(this))
}
