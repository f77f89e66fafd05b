/*
 * String checks built on regular expressions, plus containment shorthands for strings, lists and
 * maps. Also a lazy delegate without locking and lookups for the download directory and the screen
 * width.
 */
package com.alnonix.lmiotappv4.extensions

import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.WindowManager
import com.alnonix.lmiotappv4.BaseApplication
import java.util.regex.Pattern

/**
 * 校验手机号
 */
fun String.isMobileNumber(): Boolean {
    // Matches exactly 11 digits starting with 1, so "13800000000" passes and "23800000000" fails.
    return Pattern.matches("^[1]\\d{10}\$", this)
}

/**
 * 校验数字
 */
fun String.isNumber(): Boolean {
    // An empty string fails because + needs at least one digit.
    return Pattern.matches("^[0-9]+$", this)
}

/**
 * 校验纯中文
 */
fun String.isOnlyChinese(): Boolean = Pattern.matches("^[\\w\\u4e00-\\u9fa5]*", this)

/**
 * 是否包含目标
 */
fun String.has(that: String): Boolean {
    return contains(that)
}
/**
 * 是否未包含目标
 */
fun String.notHas(that: String): Boolean {
    return !contains(that)
}
/**
 * 是否包含目标
 */
fun <A> List<A>.has(o: A): Boolean {
    return o in this
}
/**
 * 是否未包含目标
 */
fun <A> List<A>.notHas(o: A): Boolean {
    return o !in this
}
/**
 * Map是否可以获取 Key = o
 */
fun <A, B> Map<A, B>.hasKey(o: A): Boolean {
    return containsKey(o)
}
/**
 * Map是否可以获取 Value = o
 */
fun <A, B> Map<A, B>.hasValue(o: B): Boolean {
    return containsValue(o)
}
/**
 * 非线程安全的lazy委托
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> {
    // Skips synchronization, so the value must be read from one thread only.
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

/**
 * 获取 ExternalFilesDir 目录
 */
fun Context.getExternalFilesDir(): String =
    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        ?: this.filesDir.absolutePath

/**
 * 获取屏幕宽度
 */
@Suppress("DEPRECATION")
val screenWidth: Int
    get() {
        val app = BaseApplication.instance
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // API 30 and above use window metrics because defaultDisplay is deprecated there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.width
        }
    }
