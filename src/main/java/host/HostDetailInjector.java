package host;

import com.alnonix.lmiotappv4.ui.host.HostDetailActivity;

/**
 * Hilt injector for HostDetailActivity: the application's component implements it.
 */
public interface HostDetailInjector {
    void injectHostDetail(HostDetailActivity activity);
}
