package host;

import com.alnonix.lmiotappv4.ui.host.SlaveHostActivity;

/**
 * Hilt injector for SlaveHostActivity: the application's component implements it.
 */
public interface SlaveHostInjector {
    void injectSlaveHost(SlaveHostActivity activity);
}
