/*
 * Cast target for the generated component used by SettingsInjectListener to inject the activity.
 */
package app.personal;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity;

/**
 * Hilt injector for SettingsActivity.
 */
public interface SettingsInjector {
    void injectSettings(SettingsActivity settingsActivity);

}
