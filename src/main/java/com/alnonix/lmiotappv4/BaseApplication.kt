/*
 * Application subclass that sets up process-wide state at startup. It records itself as the
 * singleton, points the key-value cache at a file under filesDir, and starts loading the device
 * status cache in the background. It then configures the MQTT SDK and applies the saved night-mode
 * and theme choices. It also gives WorkManager a configuration whose workers come from the
 * injected factory. restartApp relaunches the launcher activity in a fresh task and ends the
 * current process.
 */
package com.alnonix.lmiotappv4

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.device2.DeviceIdentity
import app.ui.callback.CallbackDispatcher
import com.taltatro.mqtt.sdk.TaltatroMqtt
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import executor.AppExecutors
import java.io.File
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import app.ui.LockLifecycleCallbacks
import app.bell.DataStoreUtils
import app.bell.PropertyFile as KvCache
import app.device2.LoadCacheCoroutine
import androidx.hilt.work.HiltWorkerFactory as AppWorkerFactory

open class BaseApplication: Application(), Configuration.Provider {

    var settingsStore: InputDialog? = null

    @Inject
    lateinit var mWorkerFactory: AppWorkerFactory

    /**
     * Reads the lateinit injected factory, so this must not be called before injection has
     * happened, or it throws.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(mWorkerFactory)
            .build()
    companion object {

        // Reading this before onCreate assigns it throws IllegalStateException, as
        // Delegates.notNull does for unset values.
        var instance: BaseApplication by Delegates.notNull()
            private set
    }

    lateinit var activityLifecycleCallback: LockLifecycleCallbacks

    fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // With no launch intent the method does nothing, and the process keeps running.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            // The process exits right after the start request, so the relaunched task begins in a
            // new process with fresh static state.
            Runtime.getRuntime().exit(0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        activityLifecycleCallback = LockLifecycleCallbacks(this)
        // The cache location is set before anything below builds or reads the key-value store.
        KvCache.cachedPath =
            filesDir.absolutePath + File.separator + "KVCache" +
                    File.separator + "kv.cache"
        // 预加载
        val store = KvCache.PropertyFileBuilder()
        store.combinePath(DeviceStatusManager.cachePath, "device_state_cache.cache")
        // The load runs in DeviceStatusManager.scope, so onCreate does not wait for the device
        // state cache to finish loading.
        DeviceStatusManager.scope.launch {
            LoadCacheCoroutine.load(store)
        }
        DataStoreUtils.application = this
        // MQTT SDK set-up: replies and reports run on the main thread (CallbackDispatcher.execute
        // posts to the handler whatever the kind); the client names itself by the stored device
        // id, the host mark and "android"; the device type table lives in filesDir.
        TaltatroMqtt.getInstance().apply {
            setMqttMessageThreadHandler(CallbackDispatcher(Handler(Looper.getMainLooper()), 0))
            setUserId(DeviceIdentity.getCachedDeviceId())
            setCompany(DeviceIdentity.getHostMark())
            setOs("android")
            initDeviceTypeUtils(filesDir.absolutePath)
        }

        // A missing stored value counts as false, so a fresh install starts in light mode.
        val isDarkMode: Boolean =
            DataStoreUtils.readSync(DataStoreUtils.nightMode) ?: false
        val isSystemMode: Boolean =
            DataStoreUtils.readSync(DataStoreUtils.nightModeFollowSystem) ?: false

        // Follow-system is checked first and wins over dark mode: with both flags true, the app
        // follows the system.
        when {
            isSystemMode -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            isDarkMode -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            else -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        // A null or unknown stored id matches no branch, so the theme stays DEFAULT.
        val themeStyle: Int? = DataStoreUtils.readSync(DataStoreUtils.themeStyle)
        var theme = Theme.DEFAULT
        when {
            (themeStyle == Theme.DEFAULT.id) -> {
                theme = Theme.DEFAULT
            }
            (themeStyle == Theme.THEME_2.id) -> {
                theme = Theme.THEME_2
            }
            (themeStyle == Theme.THEME_3.id) -> {
                theme = Theme.THEME_3
            }
            (themeStyle == Theme.THEME_4.id) -> {
                theme = Theme.THEME_4
            }
            (themeStyle == Theme.THEME_5.id) -> {
                theme = Theme.THEME_5
            }
            (themeStyle == Theme.THEME_6.id) -> {
                theme = Theme.THEME_6
            }
            (themeStyle == Theme.THEME_7.id) -> {
                theme = Theme.THEME_7
            }
        }
        ThemeManager.currentTheme = theme
        // This takes the resource from the theme just assigned, so it must run after currentTheme
        // is set.
        AppExecutors.getInstance().themeRes = ThemeManager.currentTheme.res
    }

}
