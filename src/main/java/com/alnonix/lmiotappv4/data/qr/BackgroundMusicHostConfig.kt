/*
 * Holds Java-Serializable host settings; only identifier is non-null, while ip, port, mode and
 * topic may be absent.
 */
package com.alnonix.lmiotappv4.data.qr

import java.io.Serializable

data class BackgroundMusicHostConfig(
    val identifier: String,
    val ip: String?,
    val port: Int?,
    val mode: String?,
    val topic: String?,
) : Serializable
{
    companion object
    {
        const val MODE_LAN = "lan"
        const val MODE_WAN = "wan"
    }
}
