/*
 * Injects a SettingsActivity through its generated Hilt component when the activity's context
 * becomes available.
 */
package app.personal;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.main.fragment.personal.Hilt_SettingsActivity;
import com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity;

public class SettingsInjectListener implements OnContextAvailableListener {

    public final Hilt_SettingsActivity activity;

    public SettingsInjectListener(Hilt_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Setting the flag before injecting stops repeat injection; a component that does not
        // implement SettingsInjector fails the cast.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsInjector) activity.generatedComponent()).injectSettings((SettingsActivity) activity);
        }
    }
}
