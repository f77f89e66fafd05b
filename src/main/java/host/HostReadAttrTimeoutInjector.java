package host;

import com.alnonix.lmiotappv4.ui.host.HostReadAttrTimeoutSettingsActivity;

/**
 * Hilt injector for HostReadAttrTimeoutSettingsActivity: the application's component implements it.
 */
public interface HostReadAttrTimeoutInjector {
    void injectHostReadAttrTimeout(HostReadAttrTimeoutSettingsActivity activity);
}
