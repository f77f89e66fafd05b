/*
 * Holds app update info; checkUpdate compares the server version with the running one and stores
 * it for getUpdateMessage, so call checkUpdate first.
 */
package com.alnonix.lmiotappv4.network.http.bean.alnonix

/**
 * App升级信息
 * */
data class AppUpdate(
    val message: String,
    val versionCode: String,
    val downloadUrl: String,
    val date: String
) {
    private var currentAppVersionCode: Int = 0
    /**
     * 检查是否需要升级
     * */
    fun checkUpdate(currentAppVersionCode: Int): Boolean {
        return try {
            this.currentAppVersionCode = currentAppVersionCode
            // E.g. "12" against 10 gives true; non-numeric text throws and yields false.
            versionCode.toInt() > currentAppVersionCode
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 获取更新日志
     * */
    fun getUpdateMessage(): String {
        return "当前版本号: $currentAppVersionCode" + "\n最新版本号: $versionCode" + "\n\n更新内容: \n$message"
    }
}
