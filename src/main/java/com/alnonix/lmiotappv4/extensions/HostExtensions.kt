package com.alnonix.lmiotappv4.extensions

import android.content.Context
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Host
import java.io.File

/**
 * A null host or a null homeName gives the localized home string. For an empty name, id
 * "abcdef123456" gives "home_123456".
 */
fun Host?.getHomeName(context: Context) = this?.let {
    when (val temp = it.homeName) {
        null -> null
        // An empty name falls back to the last six characters of the host id
        "" -> {
            val length = it.id.length
            if (length > 6) {
                "home_${it.id.substring(length - 6, length)}"
            } else {
                "home_${it.id}"
            }
        }
        else -> temp
    }
} ?: context.getString(R.string.home)

/**
 * This only builds the path. The file may not exist.
 */
fun Context.getHostBackgroundFile(hostId: String) =
    File(
        getExternalFilesDir(),
        "host_bg/$hostId.jpg"
    )

fun Host.isAdmin(): Boolean {
    // The match ignores case.
    return "admin".equals(this.userTypeCode, false) || "rental_admin".equals(this.userTypeCode, false)
}

/** Host.isAdmin in the form that takes the host as its argument. */
@JvmName("isAdminOf") fun isAdmin(host: Host): Boolean = host.isAdmin()
