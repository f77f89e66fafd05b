/*
 * Maps one Data entry from the response list into a typed result by copying remark, serverAddr and
 * date, plus versionCode for app updates only; other Data fields are dropped.
 */
@file:JvmName("AlnonixDataKt")

package com.alnonix.lmiotappv4.network.http.bean.alnonix

fun data2AppUpdate(data: Data): AppUpdate = AppUpdate(
    message = data.remark,
    versionCode = data.versionCode,
    downloadUrl = data.serverAddr,
    date = data.date
)

fun data2DownloadQrCodePictureUrl(data: Data): DownloadQrCodePictureUrl = DownloadQrCodePictureUrl(
    message = data.remark,
    url = data.serverAddr,
    date = data.date
)

fun data2MqttServerUrl(data: Data): MqttServerUrl = MqttServerUrl(
    url = data.serverAddr,
    date = data.date
)
