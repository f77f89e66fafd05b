package log

import android.os.Build
import android.util.Log

/**
 * The app's log: a switch, and android.util.Log calls made only while it is on. A tag left out is
 * the simple name of the calling class.
 */
object AppLog {
    var enabled = true

    val tag: String
        get() = callerTag()

    /** The simple name of the first class on the stack outside AppLog (23 characters before API 24). */
    fun callerTag(): String {
        val caller = Throwable().stackTrace.firstOrNull { it.className != AppLog::class.java.name }
        var tag = caller?.className?.substringAfterLast('.')?.substringBefore('$') ?: "AppLog"
        if (tag.length >= 24 && Build.VERSION.SDK_INT < 24) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

    fun verbose(tag: String = callerTag(), msg: String) {
        if (enabled) Log.v(tag, msg)
    }

    fun error(tag: String = callerTag(), msg: String) {
        if (enabled) Log.e(tag, msg)
    }

    fun log(tag: String = callerTag(), throwable: Throwable? = null, msg: String) {
        if (enabled) Log.d(tag, msg, throwable)
    }
}
