package com.alnonix.lmiotappv4.data.qr

/**
 * 来自二维码
 * 切换mqtt服务器
 */
data class SwitchMqttServer(
    val identifier: String,
    val alg: String,
    val content: String,
)
