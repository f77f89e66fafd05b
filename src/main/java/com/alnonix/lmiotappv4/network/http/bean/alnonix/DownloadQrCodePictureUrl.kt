package com.alnonix.lmiotappv4.network.http.bean.alnonix

/**
 * 二维码图片下载地址
 * */
data class DownloadQrCodePictureUrl(
    val message: String,
    val url: String,
    val date: String
)
