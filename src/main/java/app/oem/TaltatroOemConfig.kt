package app.oem

import app.device2.DeviceIdentity
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.utils.Theme

/**
 * The company configuration of the taltatro OEM build (set as DeviceIdentity.mOEM by
 * TaltatroApplication). The MQTT server is this machine unless the user stores another one.
 */
class TaltatroOemConfig : DeviceIdentity.ConfigProvider {
    override fun getCompanyConfig(): DeviceIdentity.CompanyConfig = DeviceIdentity.CompanyConfig(
        hostMark = "taltatro",
        manufacturer = "Taltatro",
        updateMark = "taltatro",
        serverIp = "127.0.0.1:1883",
        userIdSuffix = "taltatro",
        homeBgResId = R.drawable.default_bg,
        hasUserAgreementPage = true,
        defaultTheme = Theme.DEFAULT,
        extraInfo = "",
        supportWiFiBleDevice = true
    )
}
