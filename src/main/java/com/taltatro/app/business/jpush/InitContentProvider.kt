/*
 * Initializes the JPush SDK when Android creates this content provider, which happens at process
 * start before Application.onCreate, so no app code has to call it. The SDK gets a Condom-wrapped
 * context rather than the raw one, and the default notification builder uses the app's status bar
 * icon. The provider serves no data, because every query and write method is a stub.
 */
package com.taltatro.app.business.jpush

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.bell.LocationCondomKit
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import com.alnonix.lmiotappv4.R
import com.oasisfeng.condom.CondomContext
import com.oasisfeng.condom.CondomOptions
import com.oasisfeng.condom.kit.NullDeviceIdKit

class InitContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        context?.let {
            val packageName = "JPushSDK"
            // The wrapped context carries the tag "JPushSDK" plus the LocationCondomKit and
            // NullDeviceIdKit kits, and every SDK call below receives this wrapper.
            val condomContext = CondomContext.wrap(it,packageName,CondomOptions().addKit(LocationCondomKit()).addKit(NullDeviceIdKit()))
            JPushInterface.setDebugMode(false)
            JPushInterface.init(condomContext)
            JPushInterface.setPowerSaveMode(condomContext, true)
            JPushInterface.stopCrashHandler(condomContext);
            val builder = BasicPushNotificationBuilder(condomContext)
            builder.statusBarDrawable = R.drawable.ic_jpush_notification
            JPushInterface.setDefaultPushNotificationBuilder(builder)
        }
        // Reports a successful load even when context was null and nothing was initialized.
        return true
    }

    override fun query(p0: Uri, p1: Array<out String>?, p2: String?, p3: Array<out String>?, p4: String?): Cursor? {
        return null
    }

    override fun getType(p0: Uri): String? {
       return null
    }

    override fun insert(p0: Uri, p1: ContentValues?): Uri? {
        return null
    }

    override fun delete(p0: Uri, p1: String?, p2: Array<out String>?): Int {
        return 0
    }

    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<out String>?): Int {
        return 0
    }
}
