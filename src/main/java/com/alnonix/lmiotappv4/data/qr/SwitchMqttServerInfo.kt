/*
 * Holds MQTT server settings; the suspending saveInDataStore persists them through DataStoreUtils
 * as a user-custom server.
 */
package com.alnonix.lmiotappv4.data.qr

import app.bell.DataStoreUtils

/**
 * 切换mq服务器
 */
data class SwitchMqttServerInfo(
    val action: String,
    val ip: String,
    val port: Int,
    val account: String,
    val password: String,
    val company: String
)
{
    suspend fun saveInDataStore()
    {
        val dataStore = DataStoreUtils
        // Flags the server as user-custom rather than cloud-registered before storing its address
        // and credentials.
        dataStore.write(DataStoreUtils.mqttServerCloudRegistered, false)
        dataStore.write(DataStoreUtils.mqttServerUserCustom, true)
        dataStore.write(DataStoreUtils.mqttServerIp, "$ip:$port")
        dataStore.write(DataStoreUtils.mqttServerUserId, account)
        dataStore.write(DataStoreUtils.mqttServerUserPwd, password)
        dataStore.write(DataStoreUtils.hostMark, company)
    }
}
