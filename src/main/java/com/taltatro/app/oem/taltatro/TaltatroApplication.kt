/*
 * Configures the Taltatro variant at startup. It installs its OEM config, writes the default theme
 * on first launch, and registers Taltatro fragment and activity types alongside the shared ones.
 */
package com.taltatro.app.oem.taltatro

import app.area.ui.InfraredControlFragment
import app.area.ui.TaltatroHomeFragment
import app.bell.DataStoreUtils
import app.device2.DeviceIdentity
import app.home.AreaFragment
import app.area.ui.AreaFragment as TaltatroAreaFragment
import app.home.HomeFragment
import app.home.PersonalFragment
import app.oem.TaltatroOemConfig
import app.ui.ClassRegistry
import app.ui.ItemRegistry
import com.alnonix.lmiotappv4.ui.main.fragment.home.HomeSettingsActivity
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class TaltatroApplication : Hilt_TaltatroApplication() {
    override fun onCreate() {
        // Assigned before super.onCreate so that anything the base setup reads from
        // DeviceIdentity.mOEM already sees the Taltatro config.
        DeviceIdentity.mOEM = TaltatroOemConfig()
        super.onCreate()
        val currentTheme = DeviceIdentity.mOEM.getCompanyConfig().defaultTheme
        val isFirstTimeSetTheme = DataStoreUtils.readSync(DataStoreUtils.isFirstTimeSetTheme2)
        // Both null and true enter this block. On a fresh install the read gives null, null !=
        // false is true, and the default theme is saved; after that the stored false skips the
        // block.
        if (isFirstTimeSetTheme != false) {
            // 写入默认主题
            ThemeManager.currentTheme = currentTheme
            DataStoreUtils.writeSync(DataStoreUtils.themeStyle, currentTheme.id)
            DataStoreUtils.writeSync(DataStoreUtils.isFirstTimeSetTheme2, false) // 表示已设置过主题，下次不再进入此逻辑
        }
        // Each call pairs a shared type with a Taltatro type, for example PersonalFragment with
        // InfraredControlFragment.
        ItemRegistry.apply {
            putItem<HomeFragment,TaltatroHomeFragment>()
            putItem<AreaFragment,TaltatroAreaFragment>()
            putItem<PersonalFragment,InfraredControlFragment>()
        }
        ClassRegistry.apply {
            putClass<HomeSettingsActivity,TaltatroHomeSettingsActivity>()
        }
    }
}
