/*
 * Declares the single injection entry point for InfraredNormalChildFragment, invoked by
 * HiltFragmentBaseC at attach time.
 */
package app.device.infrared;

public interface ViewInjector {
    void injectView(InfraredNormalChildFragment channel);
}
