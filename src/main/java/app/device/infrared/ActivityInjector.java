/*
 * Declares the single injection entry point for AirConditioningCompanionFragment, which
 * HiltFragmentBaseV calls through its component.
 */
package app.device.infrared;

public interface ActivityInjector {
    void injectActivity(AirConditioningCompanionFragment activity);
}
