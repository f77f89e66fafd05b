/*
 * Injects a HostSettingsMqttUrlActivity from its generated Hilt component once the activity's
 * context is available.
 */
package app.personal;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_HostSettingsMqttUrlActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.HostSettingsMqttUrlActivity;

public class HostSettingsInjectListener implements OnContextAvailableListener {

    public final Hilt_HostSettingsMqttUrlActivity activity;

    public HostSettingsInjectListener(Hilt_HostSettingsMqttUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Setting injected first makes later callbacks no-ops; the component must implement
        // HostSettingsInjector and the activity must be a HostSettingsMqttUrlActivity, or a cast
        // fails.
        if (!activity.injected) {
            activity.injected = true;
            ((HostSettingsInjector) activity.generatedComponent()).injectHostSettingsMqtt((HostSettingsMqttUrlActivity) activity);
        }
    }
}
