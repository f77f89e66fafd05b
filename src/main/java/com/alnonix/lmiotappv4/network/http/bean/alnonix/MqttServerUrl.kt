package com.alnonix.lmiotappv4.network.http.bean.alnonix

/**
 * MQTT服务器地址
 * */
data class MqttServerUrl(
    val url: String,
    val date: String
)
