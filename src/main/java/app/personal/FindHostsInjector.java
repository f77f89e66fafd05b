/*
 * Cast target for the generated component in FindHostsInjectListener, used to inject the activity.
 */
package app.personal;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindHostsActivity;

/**
 * Hilt injector for FindHostsActivity.
 */
public interface FindHostsInjector {
    void injectFindHosts(FindHostsActivity findHostsActivity);

}
