/*
 * Declares the single injection entry point for InfraredTransponderFragment, invoked by
 * HiltFragmentBaseH at attach time.
 */
package app.device.infrared;

public interface ServiceInjector {
    void injectService(InfraredTransponderFragment activity);
}
