/*
 * Declares the injection entry point for InfraredChildCreateActivity, reached through
 * ActivityInjectCallback once the activity's context is ready.
 */
package app.device.infrared;

import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredChildCreateActivity;

public interface InfraredChildCreateInjector {
    void injectInfraredChild(InfraredChildCreateActivity holder);
}
