/*
 * Injection entry point that takes a ColorSwitchFragment to inject.
 */
package app.devicecontrol;

public interface DeviceInjector {
    void inject(ColorSwitchFragment fragment);
}
