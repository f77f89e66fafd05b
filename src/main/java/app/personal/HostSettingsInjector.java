/*
 * The component from HostSettingsInjectListener is cast to this type, and injectHostSettingsMqtt
 * is called on the activity.
 */
package app.personal;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.HostSettingsMqttUrlActivity;

/**
 * Hilt injector for HostSettingsMqttUrlActivity.
 */
public interface HostSettingsInjector {
    void injectHostSettingsMqtt(HostSettingsMqttUrlActivity hostSettingsMqttUrlActivity);

}
