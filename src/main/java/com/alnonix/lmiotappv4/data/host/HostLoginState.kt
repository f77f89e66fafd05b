/*
 * Pairs a host id, which may be null, with that host's HostState.
 */
package com.alnonix.lmiotappv4.data.host

import app.device2.HostState

data class HostLoginState(
    val hostId: String?,
    val state: HostState
)
