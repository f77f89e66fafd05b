/*
 * Supplies the app's device identity and connection settings. Company defaults come from a
 * ConfigProvider that must be assigned to mOEM before any other call, or the lateinit access
 * throws. Host mark and server address prefer values saved in DataStoreUtils and fall back to that
 * config. The device id is resolved once per process and cached: a saved new-format id wins, else
 * a legacy saved id is decrypted and migrated, else a fresh id is generated.
 */
package app.device2

import android.provider.Settings
import android.text.TextUtils
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.utils.Theme
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object DeviceIdentity {
    lateinit var mOEM: ConfigProvider

    private const val PWD: String = ""
    /**
     * Empty means not yet resolved; getCachedDeviceId fills it on its first call and returns it
     * afterwards.
     */
    private var cachedDeviceId: String = ""

    fun getConfig(): CompanyConfig {
        return mOEM.getCompanyConfig()
    }


    fun generateDeviceId(): String {
        var androidId: String? = Settings.Secure.getString(
            BaseApplication.instance.applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Without an ANDROID_ID, a random UUID with its 4 dashes removed (36 - 4 = 32 characters)
        // is used; either way the company's userIdSuffix is appended.
        if (TextUtils.isEmpty(androidId)) {
            androidId = UUID.randomUUID().toString().replace("-", "")
        }
        return androidId + this.getConfig().userIdSuffix
    }

    fun getHostMark(): String? {
        val storedValue: String? = DataStoreUtils.readSync(DataStoreUtils.hostMark)
        // An empty stored string counts as unset, just like null, so the config value is returned;
        // getServerIp follows the same rule.
        return if (storedValue == null || storedValue.isEmpty()) this.getConfig().hostMark else storedValue
    }

    fun getServerIp(): String? {
        val storedValue: String? = DataStoreUtils.readSync(DataStoreUtils.mqttServerIp)
        return if (storedValue == null || storedValue.isEmpty()) this.getConfig().serverIp else storedValue
    }

    fun getCachedDeviceId(): String {
        if (cachedDeviceId.isEmpty()) {
            val dataStoreUtils = DataStoreUtils
            val newUserId: String? = dataStoreUtils.readSync(DataStoreUtils.userIdNew)
            if (newUserId != null && !newUserId.isEmpty()) {
                cachedDeviceId = newUserId
            } else {
                val legacyUserId: String? = dataStoreUtils.readSync(DataStoreUtils.userId)
                // Only a missing legacy value leads here; an empty legacy string goes to
                // decryption, which then yields null.
                if (legacyUserId == null) {
                    cachedDeviceId = this.generateDeviceId()
                    // Persisting under the new key means later runs take the first branch and
                    // never decrypt again.
                    dataStoreUtils.writeSync(DataStoreUtils.userIdNew, cachedDeviceId)
                } else {
                    val decryptedId = decryptDeviceId(legacyUserId)
                    if (decryptedId != null) {
                        cachedDeviceId = decryptedId
                        dataStoreUtils.writeSync(DataStoreUtils.userIdNew, decryptedId)
                    } else {
                        // This generated id is not written to storage, so a later process start
                        // reads and tries the legacy value again.
                        cachedDeviceId = this.generateDeviceId()
                    }
                }
            }
        }
        return cachedDeviceId
    }

    private fun decryptDeviceId(ciphertext: String?): String? {
        try {
            val keyString = this.getConfig().hostMark
            // The DES key text is the host mark followed by its own hashCode in decimal;
            // DESKeySpec uses only its first 8 bytes.
            val desKeyString = keyString + keyString.hashCode()
            val ivSpec = IvParameterSpec(PWD.toByteArray())
            val keySpec = DESKeySpec(desKeyString.toByteArray())
            val key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec)
            val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
            cipher.init(2, key, ivSpec)
            // Any exception in this chain, including a null or unparsable ciphertext, is printed
            // and turned into a null result.
            return String(cipher.doFinal(hexToBytes(ciphertext!!)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Reads two hex digits per byte, high nibble first: "1f" gives 1*16+15 = 31, and "ff" gives
     * 255, which toByte wraps to -1. An odd trailing digit is ignored, and a non-hex digit throws
     * NumberFormatException.
     */
    private fun hexToBytes(hex: String): ByteArray? {
        if (hex.isEmpty()) {
            return null
        } else {
            val bytes = ByteArray(hex.length / 2)

            for (i in 0 until hex.length / 2) {
                val high = hex.substring(i * 2, i * 2 + 1).toInt(16)
                val low = hex.substring(i * 2 + 1, i * 2 + 2).toInt(16)
                bytes[i] = (high * 16 + low).toByte()
            }

            return bytes
        }
    }

    // 公司配置
    data class CompanyConfig(
        val hostMark: String,
        val manufacturer: String,
        val updateMark: String,
        val serverIp: String,
        val userIdSuffix: String,
        val homeBgResId: Int,
        val hasUserAgreementPage: Boolean,
        val defaultTheme: Theme,
        val extraInfo: String,
        val supportWiFiBleDevice: Boolean,
        val firAppId: String = ""
    ) {
        /**
         * Leaves out firAppId, and appends extraInfo directly after defaultTheme with no label or
         * separator.
         */
        override fun toString(): String {
            return "Company(hostMark=$hostMark, manufacturer=$manufacturer, updateMark=$updateMark" +
                ", serverIp=$serverIp, userIdSuffix=$userIdSuffix, homeBgResId=$homeBgResId" +
                ", hasUserAgreementPage=$hasUserAgreementPage, defaultTheme=$defaultTheme$extraInfo" +
                ", supportWiFiBleDevice=$supportWiFiBleDevice)"
        }
    }

    // 配置获取者
    interface ConfigProvider {
        fun getCompanyConfig(): CompanyConfig
    }
}
