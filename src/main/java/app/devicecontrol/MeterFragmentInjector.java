package app.devicecontrol;

/**
 * The component from HiltDeviceFragment.g() is cast to this and called once per fragment.
 */
public interface MeterFragmentInjector {
    void inject(WaterMeterFragment rootFragment);
}
