/*
 * Initializes MMKV storage and captures the application context at process start, using a content
 * provider only for its early onCreate; every query, insert, update, delete and type lookup is a
 * no-op that returns null or 0.
 */
package com.taltatro.mivera.provider

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.tencent.mmkv.MMKV

internal class BLEWiFiFileProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // context!! throws if the provider has no context, and appContext must not be read before
        // this line has run.
        appContext = context!!
        MMKV.initialize(context)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }
}
