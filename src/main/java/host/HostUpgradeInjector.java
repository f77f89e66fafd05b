package host;

import com.alnonix.lmiotappv4.ui.host.HostUpdateActivity;

/**
 * Hilt injector for HostUpdateActivity: the application's component implements it.
 */
public interface HostUpgradeInjector {
    void injectHostUpgrade(HostUpdateActivity activity);
}
