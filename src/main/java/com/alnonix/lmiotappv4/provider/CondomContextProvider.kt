/*
 * Uses a ContentProvider only for its onCreate, which Android runs when the process starts, before
 * Application.onCreate. It installs Condom in the process so that location lookups are replaced
 * and device identifiers come back empty for code running in it. The provider serves no data: each
 * query, insert, update, delete and type call returns null or zero.
 */
package com.alnonix.lmiotappv4.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import com.oasisfeng.condom.CondomOptions
import com.oasisfeng.condom.CondomProcess
import com.oasisfeng.condom.kit.NullDeviceIdKit

import app.bell.LocationCondomKit

/**
 * 提供系统调用检测位置及标识的处理
 */
class CondomContextProvider: ContentProvider() {

    override fun onCreate(): Boolean {
        // If no context is attached yet, nothing is installed, but onCreate still reports success.
        context?.apply {
            CondomProcess.installInCurrentProcess(
                applicationContext as Application,
                "CondomContextProvider",
                CondomOptions()
                    .addKit(LocationCondomKit()) // 位置替换
                    .addKit(NullDeviceIdKit()) // 标识变空
            )
        }
        return true
    }

    /**
     * Returns no cursor, since the provider only exists for its startup hook.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
