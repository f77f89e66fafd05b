package app.test.coroutines

import android.webkit.WebView
import app.bell.DataStoreUtils

/**
 * 写入 H5 调试开关 + 同步 WebView 调试标志。
 */
suspend fun setWebDebugEnabled(isChecked: Boolean) {
    // Persist the setting first, then apply the app-wide WebView debugging flag.
    DataStoreUtils.write(DataStoreUtils.html5TestEnable, isChecked)
    WebView.setWebContentsDebuggingEnabled(isChecked)
}
