/*
 * Lets the fragment manager create panels whose constructors take a Device, which default
 * no-argument instantiation cannot do. Each listed class name maps to a constructor call that
 * receives the factory's device, while any other name falls back to the default FragmentFactory.
 * The factory must be set on the fragment manager before these panels are added or restored.
 */
package app.device.alarm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.alnonix.lmiotappv4.model.Device

class FunctionFragmentFactory(private val device: Device) : FragmentFactory() {
    /**
     * Branches match fully qualified class names, so a new panel class needs its own branch here;
     * otherwise super tries its no-argument constructor and fails.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        FunAirCleanerFragment::class.java.name -> FunAirCleanerFragment(device)
        AudibleAlarmFragment::class.java.name -> AudibleAlarmFragment(device)
        TimeSyncFragment::class.java.name -> TimeSyncFragment(device)
        CameraPanel::class.java.name -> CameraPanel(device)
        BlankPanel::class.java.name -> BlankPanel(device)
        CurtainPanel::class.java.name -> CurtainPanel(device)
        HistoryBindFragment::class.java.name -> HistoryBindFragment(device)
        MeterAddressFragment::class.java.name -> MeterAddressFragment(device)
        HumanPresenceSetting::class.java.name -> HumanPresenceSetting(device)
        LightColorSetting::class.java.name -> LightColorSetting(device)
        DeviceHistoryItem::class.java.name -> DeviceHistoryItem(device)
        GalriRixControlItem::class.java.name -> GalriRixControlItem(device)
        NbLockControlItem::class.java.name -> NbLockControlItem(device)
        MutualControlItem::class.java.name -> MutualControlItem(device)
        DeviceRecordItem::class.java.name -> DeviceRecordItem(device)
        FunSocketFragment::class.java.name -> FunSocketFragment(device)
        BindThermostatFragment::class.java.name -> BindThermostatFragment(device)
        else -> super.instantiate(classLoader, className)
    }
}
