package host;

import com.alnonix.lmiotappv4.ui.host.HostListActivity;

/**
 * Hilt injector for HostListActivity: the application's component implements it.
 */
public interface HostListInjector {
    void injectHostList(HostListActivity activity);
}
