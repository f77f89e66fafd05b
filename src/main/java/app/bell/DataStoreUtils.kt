/*
 * Keeps app settings in one Jetpack DataStore of Preferences, with typed keys and helpers to
 * observe, read and write them. Set `application` before anything else, because the store
 * delegate, its migration and every helper read it. The first time the store is read, the file
 * "DataStorePreference" is opened on an IO scope, and the default SharedPreferences file (package
 * name + "_preferences") is imported through SharedPreferencesMigration. Callers can collect
 * values as a Flow with observe, block on them with readSync and writeSync, or suspend in write.
 */
package app.bell

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object DataStoreUtils {
    /**
     * With SupervisorJob, a failure in one child of the store's work does not cancel the scope for
     * later work.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    /**
     * This is a member extension, so code outside this object needs DataStoreUtils in scope to
     * call it. The delegate gives one store per process for this file name.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "DataStorePreference",
        produceMigrations = { context ->
            val sp = application.packageName + "_preferences"
            listOf(
                SharedPreferencesMigration(
                    context,
                    sp
                )
            )
        },
        scope = scope
    )

    /**
     * The name strings are what is stored on disk. Renaming one leaves existing values under the
     * old name, and reads of the new name return null.
     */
    val userId: Preferences.Key<String> = stringPreferencesKey(name = "USER_ID")
    val userIdNew: Preferences.Key<String> = stringPreferencesKey(name = "USER_ID_NEW")
    val languageSettings: Preferences.Key<Int> = intPreferencesKey(name = "LANGUAGE_SETTINGS")
    val deviceHtmlVersion: Preferences.Key<String> = stringPreferencesKey(name = "DEVICE_HTML_VERSION")
    val sceneHtmlVersion: Preferences.Key<String> = stringPreferencesKey(name = "SCENE_HTML_VERSION")
    val nightModeFollowSystem: Preferences.Key<Boolean> = booleanPreferencesKey(name = "NIGHT_MODE_FOLLOW_SYSTEM")
    val nightMode: Preferences.Key<Boolean> = booleanPreferencesKey(name = "NIGHT_MODE")
    val themeStyle: Preferences.Key<Int> = intPreferencesKey(name = "THEME_STYLE")
    val personalSound: Preferences.Key<Boolean> = booleanPreferencesKey(name = "PERSONAL_SOUND")
    val personalVibrate: Preferences.Key<Boolean> = booleanPreferencesKey(name = "PERSONAL_VIBRATE")
    val personalUserName: Preferences.Key<String> = stringPreferencesKey(name = "PERSONAL_USER_NAME")
    val mqttServerCloudRegistered: Preferences.Key<Boolean> = booleanPreferencesKey(name = "MQTT_SERVER_CLOUD_REGISTERED")
    val mqttServerUserCustom: Preferences.Key<Boolean> = booleanPreferencesKey(name = "MQTT_SERVER_USER_CUSTOM")
    val mqttServerIp: Preferences.Key<String> = stringPreferencesKey(name = "MQTT_SERVER_IP")
    val mqttServerUserId: Preferences.Key<String> = stringPreferencesKey(name = "MQTT_SERVER_USER_ID")
    val mqttServerUserPwd: Preferences.Key<String> = stringPreferencesKey(name = "MQTT_SERVER_USER_PWD")
    val hostMark: Preferences.Key<String> = stringPreferencesKey(name = "HOST_MARK")
    val showSecurity: Preferences.Key<Boolean> = booleanPreferencesKey(name = "SHOW_SECURITY")
    val homeShowSecurity: Preferences.Key<Boolean> = booleanPreferencesKey(name = "HOME_SHOW_SECURITY")
    val currentHostId: Preferences.Key<String> = stringPreferencesKey(name = "CURRENT_HOST_ID")

    val gestureLockEnable: Preferences.Key<Boolean> = booleanPreferencesKey(name = "GESTURE_LOCK_ENABLE")
    val gestureLockPassword: Preferences.Key<String> = stringPreferencesKey(name = "GESTURE_LOCK_PASSWORD")

    val agreeEveryThings: Preferences.Key<Boolean> = booleanPreferencesKey(name = "AGREE_EVERY_THINGS")
    val isFirstTimeSetTheme2: Preferences.Key<Boolean> = booleanPreferencesKey(name = "IS_FIRST_TIME_SET_THEME_2")
    val html5TestEnable: Preferences.Key<Boolean> = booleanPreferencesKey(name = "HTML_5_TEST_ENABLE")
    /**
     * The stored name does not match the property name; only the string is persisted.
     */
    val spExtraGalriRixList: Preferences.Key<String> = stringPreferencesKey(name = "SP_EXTRA_JD_LOCK_LIST")

    val keyH5TestUrlSceneAuto: Preferences.Key<String> = stringPreferencesKey(name = "KEY_H5_TEST_URL_SCENE_AUTO")
    val keyH5TestUrlDeviceAdd: Preferences.Key<String> = stringPreferencesKey(name = "KEY_H5_TEST_URL_DEVICE_ADD")

    /**
     * Builds one key per camera, e.g. "Front" gives "CAMERA_Front". Two cameras with the same name
     * share one entry.
     */
    fun cameraKey(cameraName: String): Preferences.Key<String> = stringPreferencesKey(name = "CAMERA_$cameraName")

    /**
     * Emits null while the key is absent. A change to any other key can emit the same value again,
     * because map does not filter out repeats.
     */
    fun <T> observe(key: Preferences.Key<T>): Flow<T?> = application.dataStore.data.map { it[key] }

    // Blocks the calling thread until the first stored snapshot has been read
    fun <T> readSync(key: Preferences.Key<T>): T? {
        var t: T? = null
        runBlocking {
            // The predicate always returns true, so this takes the first snapshot and stops
            // collecting. The value is saved inside the lambda because first returns the whole
            // Preferences.
            application.dataStore.data.first { t = it[key]; true }
        }
        return t
    }

    fun <T> writeSync(key: Preferences.Key<T>, value: T) {
        runBlocking {
            // edit suspends until the change is persisted, so the caller stays blocked until the
            // write is on disk.
            application.dataStore.edit { it[key] = value }
        }
    }

    suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        application.dataStore.edit { it[key] = value }
    }
}
