package app.devicecontrol;

/*
 * Hilt injector for MeterControlFragment.
 */
public interface MeterControlInjector {
    /**
     * Called from HiltDeviceControlFragment.inject, at most once per fragment instance.
     */
    void injectMeterControl(ElectricMeterFragment meterControlFragment);

}
