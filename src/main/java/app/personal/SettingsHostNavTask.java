package app.personal;

import android.content.Intent;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindHostsActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.HostSettingsMqttUrlActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity;

/**
 * Opens the host search (0) or the MQTT url settings of the current host (otherwise).
 */
public final class SettingsHostNavTask implements Runnable {

    public final int index;
    public final SettingsActivity activity;

    public SettingsHostNavTask(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 opens the host search. Every other index opens the MQTT url settings.
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, FindHostsActivity.class));
                break;
            default: {
                // The host id is read when the task runs, not when it is built, so a later change
                // to hostId is picked up.
                String hostId = activity.hostId;
                Intent intent = new Intent(activity, HostSettingsMqttUrlActivity.class);
                // The receiving activity must read the same "hostId" key. A null id is passed
                // through as a null extra.
                intent.putExtra("hostId", hostId);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
