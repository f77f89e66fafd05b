/*
 * Declares the single injection entry point for InfraredLearnChildFragment, which
 * HiltFragmentBaseU calls through its component.
 */
package app.device.infrared;

public interface DialogInjector {
    void injectDialog(InfraredLearnChildFragment station1);
}
